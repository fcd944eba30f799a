/*
 * Result page that shows a success or fail icon, a title and a description taken from the
 * arguments; the title bar text and the back button are set from the arguments too. When
 * UserConstant holds a nonempty mobile and isSearchUser is set, the page also looks the user up
 * through LoginPresenter under a loading dialog. A successful lookup opens MainActivity and
 * finishes the host activity; a failed one only closes the dialog. The dialog that both callbacks
 * dismiss is created only on that lookup path.
 */
package com.valteno.market.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valteno.market.R;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.UserConstant;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.view.IView;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

@Page(anim = CoreAnim.none)
public class FailFragment extends BaseFragment implements IView {

    @BindView(R.id.status)
    ImageView ivStatus;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.desc)
    TextView tvDesc;

    LoginPresenter loginPresenter;

    MiniLoadingDialog mMiniLoadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fail;
    }

    @Override
    protected void initViews() {
        // init runs first, so the page content is already shown while the lookup is pending.
        init();
        String mobile = UserConstant.mobile;
        // Both conditions are required; an empty or null mobile skips the lookup even when
        // isSearchUser is true.
        if (!StringUtils.isEmpty(mobile) && UserConstant.isSearchUser) {
            loginPresenter = new LoginPresenter(this);
            mMiniLoadingDialog =
                WidgetUtils.getMiniLoadingDialog(getContext(), "信息查询中");
            mMiniLoadingDialog.show();
            loginPresenter.searchUser(mobile);
        }
    }

    private void init() {
        String title = getArguments().getString("title");
        String desc = getArguments().getString("desc");
        // getBoolean gives false for a missing key, so the fail icon is the default.
        boolean isSuccess = getArguments().getBoolean("isSuccess");
        if (isSuccess) {
            ivStatus.setImageResource(R.drawable.success);
        } else {
            ivStatus.setImageResource(R.drawable.fail);
        }
        tvTitle.setText(title);
        tvDesc.setText(desc);
    }

    @Override
    public void success(int status) {
        mMiniLoadingDialog.dismiss();
        ActivityUtils.startActivity(MainActivity.class);
        // Finishing the host activity means the back button does not return to this result page
        // after MainActivity opens.
        getActivity().finish();
    }

    @Override
    public void failed(String msg) {
        mMiniLoadingDialog.dismiss();
    }

    @Override
    protected TitleBar initTitle() {
        String barTitle = getArguments().getString("barTitle");
        // When isBack is false or missing, the left icon is cleared and the left view disabled, so
        // the title bar offers no way back.
        boolean isBack = getArguments().getBoolean("isBack");
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText(barTitle);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageDrawable(isBack ? getResources().getDrawable(R.drawable.back) : null);
        if (!isBack) {
            titleBar.disableLeftView();
        }
        return titleBar;
    }
}
