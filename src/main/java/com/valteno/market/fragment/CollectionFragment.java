/*
 * Shows the item count and amount of a pending sale taken from the fragment arguments, and lets
 * the cashier confirm a cash payment. Tapping cashPay opens a yes/no dialog. On yes, a loading
 * dialog is shown and SaleInventoryPresenter.cashPay is called with the shared
 * DataLink.tradeRecordId. The presenter answers through success or failed, and both close the
 * loading dialog; success also starts MainActivity. initViews must run before any click, because
 * it creates the presenter and the dialog that the click path uses.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;

@Page(anim = CoreAnim.none)
public class CollectionFragment extends BaseFragment implements ISaleInventoryView {

    @BindView(R.id.totalNum)
    TextView tvTotalNum;
    @BindView(R.id.totalAmount)
    TextView tvTotalAmount;

    private SaleInventoryPresenter saleInventoryPresenter;

    MiniLoadingDialog mMiniLoadingDialog;

    private int totalNum;

    private String totalAmount;

    @Override
    protected void initViews() {
        saleInventoryPresenter = new SaleInventoryPresenter(this);
        // The arguments must carry "totalNum" as an int and "totalAmount" as a string; getInt
        // gives 0 when the key is missing.
        totalNum = getArguments().getInt("totalNum");
        totalAmount = getArguments().getString("totalAmount");
        // For example, totalNum 3 shows "3件" and totalAmount "12.50" shows "￥12.50".
        tvTotalNum.setText(totalNum + "件");
        tvTotalAmount.setText("￥" + totalAmount);
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "收款中");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @SingleClick
    @OnClick({R.id.cashPay})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cashPay) {
            // Only the yes button starts the payment; the no button just closes the dialog with
            // nothing sent.
            DialogLoader.getInstance().showConfirmDialog(
                    getContext(),
                    "确认使用现金收款",
                    getString(R.string.lab_yes),
                    (dialog, which) -> {
                        dialog.dismiss();
                        mMiniLoadingDialog.show();
                        // The trade id is read from the static DataLink field, not from this
                        // page's arguments, so it must already have been set when this page opens.
                        saleInventoryPresenter.cashPay(DataLink.tradeRecordId);
                    },
                    getString(R.string.lab_no),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
        }
    }

    @Override
    public void success(Object object) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.success("收款成功!");
        // The loading dialog is dismissed before MainActivity is started, so it is not left
        // showing on this page.
        ActivityUtils.startActivity(MainActivity.class);
    }

    @Override
    public void failed(String msg) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(msg);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("订单确认");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
