/*
 * Adds or renames a catalog, depending on the type argument. Type 2 prefills the catalog id and
 * current name from the arguments. On save, the typed name and the id go to
 * SaleInventoryPresenter.saveCatalog, and the presenter answers through success or failed. Success
 * sets the shared flag DataLink.catalogSaveState to true and pops back; failure only shows the
 * message. The loading dialog is shown just before the save call and dismissed in either callback.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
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
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.StringUtils;

/**
 * 添加/修改类目fragment
 */
@Page(anim = CoreAnim.none)
public class SaveCatalogFragment extends BaseFragment implements ISaleInventoryView {

    @BindView(R.id.catalogName)
    EditText etCatalogName;

    private SaleInventoryPresenter saleInventoryPresenter;

    private String catalogName;

    MiniLoadingDialog mMiniLoadingDialog;
    /**
     * Set only when type is 2, so an add passes the default 0 to saveCatalog.
     */
    private int id;
    /**
     * Read in both initTitle and initViews. Only 2 prefills the field, while any value other than
     * 1 gets the edit wording in the title and toast.
     */
    private int type;

    @Override
    protected void initViews() {
        type = getArguments().getInt("type");
        if (2 == type) {
            id = getArguments().getInt("id");
            catalogName = getArguments().getString("name");
            etCatalogName.setText(catalogName);
        }
        saleInventoryPresenter = new SaleInventoryPresenter(this);
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "执行中");
    }

    @SingleClick
    @OnClick({R.id.cancel, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                popToBack();
                break;
            case R.id.save:
                // Re-read on every save so the edited text, not the prefilled one, is sent. An
                // empty name stops here with an error toast and no loading dialog.
                catalogName = etCatalogName.getText().toString();
                if (StringUtils.isEmpty(catalogName)) {
                    XToastUtils.error("请输入类目名称");
                    return;
                }
                // Dismissed only in success or failed.
                mMiniLoadingDialog.show();
                saleInventoryPresenter.saveCatalog(id, catalogName);
                break;
        }
    }

    @Override
    public void success(Object data) {
        mMiniLoadingDialog.dismiss();

        XToastUtils.success(1 == type ? "添加成功" : "修改成功");
        DataLink.catalogSaveState = true;
        popToBack();
    }

    @Override
    public void failed(String msg) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_save_catalog;
    }

    @Override
    protected TitleBar initTitle() {
        // Read here as well because the title text depends on it.
        type = getArguments().getInt("type");
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText(1 == type ? "添加类目" : "修改类目");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
