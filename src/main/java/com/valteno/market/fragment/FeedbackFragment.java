/*
 * Feedback page with a description box and a submit button. Submitting clears the box, pops this
 * page off the stack and shows a success toast. initViews prepares a loading dialog.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

@Page(anim = CoreAnim.none)
public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.desc)
    EditText desc;
    @BindView(R.id.feedback_sub)
    Button sub;

    MiniLoadingDialog mMiniLoadingDialog;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        // Unlike the other pages here, no left image is set, so the base title bar's own left view
        // is kept.
        titleBar.getCenterText().setText("意见反馈");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected void initViews() {
        mMiniLoadingDialog =
                WidgetUtils.getMiniLoadingDialog(getContext(), "提交中");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @SingleClick
    @OnClick({R.id.feedback_sub})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.feedback_sub) {
            // The box is cleared before the page is popped, so an instance that is shown again
            // starts empty.
            desc.setText("");
            popToBack();
            // The toast is raised after popToBack, so it appears over the page underneath.
            XToastUtils.success("提交成功,等待工作人员为您联系!");
        }
    }
}
