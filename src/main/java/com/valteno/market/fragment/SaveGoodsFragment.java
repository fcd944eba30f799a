/*
 * Adds or edits a goods item. Type 1 shows an opening-stock list whose rows come from the lease
 * infos SaleInventoryPresenter returns; any other type prefills the form and up to three images
 * from the arguments. On submit the form is checked, a StockGoods is built and the selected image
 * paths go to OssUploadPresenter. uploadSuccess then writes the returned URLs into the image
 * fields, adds per-booth inventory for type 1 and calls saveGoods. Both presenter replies reach
 * success, which tells them apart by type: a List for lease rows, an Integer for a finished save.
 */
package com.valteno.market.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.adapter.ImageSelectGridAdapter;
import com.valteno.market.adapter.StockInitAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.LeaseInfo;
import com.valteno.market.entity.StockAddGoodBooth;
import com.valteno.market.entity.StockGoods;
import com.valteno.market.entity.StockGoodsBooth;
import com.valteno.market.entity.StockGoodsCatalog;
import com.valteno.market.presenter.OssUploadPresenter;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.view.IOssUploadView;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.utils.Utils;
import com.valteno.market.utils.XToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品添加/修改fragment
 */
@Page(anim = CoreAnim.none)
public class SaveGoodsFragment extends BaseFragment implements ImageSelectGridAdapter.OnAddPicClickListener, ISaleInventoryView, IOssUploadView
{

    @BindView(R.id.goodsImgs)
    RecyclerView goodsImgs;

    @BindView(R.id.name)
    TextView tvName;

    @BindView(R.id.spc)
    TextView tvSpc;

    @BindView(R.id.unit)
    TextView tvUnit;

    @BindView(R.id.catalog)
    TextView tvCatalog;

    @BindView(R.id.code)
    TextView tvCode;

    @BindView(R.id.subGoods)
    Button btnSubGoods;

    @BindView(R.id.stock)
    LinearLayout stockLayout;

    @BindView(R.id.stockInitList)
    RecyclerView stockInitList;

    /**
     * Holds one editable row per lease, each starting at inventory text "0". uploadSuccess reads
     * these rows back as the opening stock.
     */
    StockInitAdapter stockInitAdapter;

    private SaleInventoryPresenter saleInventoryPresenter;

    private ImageSelectGridAdapter mAdapter;

    MiniLoadingDialog mMiniLoadingDialog;

    private OssUploadPresenter ossUploadPresenter;

    private String goodsName;

    private String goodsSpc;

    private String goodsUnit;

    private String goodsCode;

    private String catalogName;

    /**
     * imgA to imgC come from the arguments when editing. Each non-empty one becomes a LocalMedia
     * in mSelectList, in A, B, C order.
     */
    private String imgA;

    private String imgB;

    private String imgC;

    private int goodsId;

    /**
     * Taken from the arguments when editing, otherwise 0 until a catalog is picked. The picker
     * sets it by matching the chosen name.
     */
    private int catalogId;

    private int type;
    //当前选择的类目
    private int catalogSelectOption = 0;

    /**
     * Built on each submit and completed by uploadSuccess, which ignores upload results while this
     * is still null.
     */
    private StockGoods goods;

    /**
     * Images shown in the grid. A picker result replaces this list object, so the adapter is
     * handed the new list again.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * Same order as DataLink.catalogList, so a picker option index maps straight to a name. An
     * empty catalog list gives an empty picker.
     */
    private List<String> catalogNames;

    @Override
    protected void initViews()
    {
        saleInventoryPresenter = new SaleInventoryPresenter(this);
        ossUploadPresenter = new OssUploadPresenter(this);
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "执行中");
        type = getArguments().getInt("type");
        if (1 == type)
        {
            stockLayout.setVisibility(View.VISIBLE);
            btnSubGoods.setText("确认添加");
            WidgetUtils.initRecyclerView(stockInitList, 0);
            stockInitAdapter = new StockInitAdapter();
            stockInitList.setAdapter(stockInitAdapter);
            // The rows arrive later through success as a List.
            saleInventoryPresenter.getLeaseInfos();
        }
        else
        {
            stockLayout.setVisibility(View.GONE);
            btnSubGoods.setText("确认修改");
            //商品修改操作
            goodsId = getArguments().getInt("goodsId");
            catalogId = getArguments().getInt("catalogId");
            goodsName = getArguments().getString("goodsName");
            goodsSpc = getArguments().getString("goodsSpc");
            goodsUnit = getArguments().getString("goodsUnit");
            goodsCode = getArguments().getString("goodsCode");
            catalogName = getArguments().getString("catalogName");
            imgA = getArguments().getString("imgA");
            imgB = getArguments().getString("imgB");
            imgC = getArguments().getString("imgC");

            tvName.setText(goodsName);
            tvSpc.setText(goodsSpc);
            tvUnit.setText(goodsUnit);
            tvCatalog.setText(catalogName);
            tvCode.setText(goodsCode);

            if (!StringUtils.isEmpty(imgA))
            {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgA);
                mSelectList.add(localMedia);
            }
            if (!StringUtils.isEmpty(imgB))
            {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgB);
                mSelectList.add(localMedia);
            }
            if (!StringUtils.isEmpty(imgC))
            {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgC);
                mSelectList.add(localMedia);
            }
        }
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        goodsImgs.setLayoutManager(manager);
        goodsImgs.setAdapter(mAdapter = new ImageSelectGridAdapter(getContext(), this));
        mAdapter.setSelectList(mSelectList);
        // Three images at most, one for each of the image slots imgA, imgB and imgC.
        mAdapter.setSelectMax(3);
        // Tapping a thumbnail previews the whole current selection, starting at that position.
        mAdapter.setOnItemClickListener((position, v) ->
        {
            PictureSelector.create(this).themeStyle(R.style.XUIPictureStyle).openExternalPreview(position, mSelectList);
        });

        catalogNames = new ArrayList<>();
        for (StockGoodsCatalog catalog : DataLink.catalogList)
        {
            catalogNames.add(catalog.getCatalogName());
        }
    }

    @SingleClick
    @OnClick({R.id.ccatalog, R.id.catalog, R.id.subGoods})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // The catalog text and the ccatalog view open the same picker.
            case R.id.catalog:
            case R.id.ccatalog:
                showCatalogPickerView();
                break;
            case R.id.subGoods:
                // Values are re-read from the views on every submit. Checks run in the order name,
                // spec, unit, catalog, code, and stop at the first empty field with that field's
                // hint.
                goodsName = tvName.getText().toString();
                goodsSpc = tvSpc.getText().toString();
                goodsUnit = tvUnit.getText().toString();
                catalogName = tvCatalog.getText().toString();
                goodsCode = tvCode.getText().toString();
                if (StringUtils.isEmpty(goodsName))
                {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_name));
                    return;
                }
                if (StringUtils.isEmpty(goodsSpc))
                {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_spc));
                    return;
                }
                if (StringUtils.isEmpty(goodsUnit))
                {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_unit));
                    return;
                }
                if (StringUtils.isEmpty(catalogName))
                {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_catalog));
                    return;
                }
                if (StringUtils.isEmpty(goodsCode))
                {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_code));
                    return;
                }

                // A fresh StockGoods is built on each submit; uploadSuccess finishes it with image
                // URLs and, for type 1, the booth stock.
                goods = new StockGoods();
                goods.setCatalogId(catalogId);
                goods.setCatalogName(catalogName);
                goods.setGoodsCode(goodsCode);
                goods.setGoodsSpec(goodsSpc);
                goods.setGoodsUint(goodsUnit);
                goods.setGoodsName(goodsName);
                mMiniLoadingDialog.show();
                // Adding and editing both upload the chosen images first, and the goods are saved
                // from uploadSuccess. Editing keeps the goods id.
                if (1 != type)
                {
                    goods.setGoodsId(goodsId);
                }
                // Paths keep selection order, and uploadSuccess assigns returned URLs by position.
                // With no images the list is empty but still goes through ossUpload, because
                // saving happens only in uploadSuccess.
                List<String> imageUrls = new ArrayList<>();
                for (LocalMedia localMedia : mSelectList)
                {
                    imageUrls.add(localMedia.getPath());
                }
                // init runs before every upload call, not once in initViews.
                ossUploadPresenter.init(getContext());
                ossUploadPresenter.ossUpload(imageUrls,0);
                break;

        }
    }

    @Override
    public void onAddPicClick()
    {
        // Opens the picker preselected with the current images. The result returns through
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        Utils.getPictureSelector(this).selectionMedia(mSelectList).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void showCatalogPickerView()
    {
        // The option index selects a name in catalogNames, and the id is then found by name in
        // DataLink.catalogList. If two catalogs share a name, the last match sets catalogId.
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), (v, option, secOption, thrOption) ->
        {
            catalogName = catalogNames.get(option);
            for (StockGoodsCatalog catalog : DataLink.catalogList)
            {
                if (catalog.getCatalogName().equals(catalogName))
                {
                    catalogId = catalog.getId();
                }
            }
            tvCatalog.setText(catalogName);
            // Remembered so the next picker opens on this choice through setSelectOptions.
            catalogSelectOption = option;
            return false;
        }).setTitleText("类目选择").setSelectOptions(catalogSelectOption).build();
        pickerView.setPicker(catalogNames);
        pickerView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled pick or any other request code leaves the current selection unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST)
        {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            mAdapter.setSelectList(mSelectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void success(Object data)
    {
        try
        {
            // A List is taken as lease infos. Each lease becomes a booth row with booth code, area
            // and place copied and inventory text "0".
            if (data instanceof List)
            {
                List<LeaseInfo> leaseInfos = (List<LeaseInfo>) data;
                List<StockAddGoodBooth> stockAddGoodBooths = new ArrayList<>();
                for (LeaseInfo leaseInfo : leaseInfos)
                {
                    StockAddGoodBooth stockAddGoodBooth = new StockAddGoodBooth();
                    stockAddGoodBooth.setBoothCode(leaseInfo.getBoothCode());
                    stockAddGoodBooth.setAddInventory("0");
                    stockAddGoodBooth.setAreaId(leaseInfo.getAreaId());
                    stockAddGoodBooth.setAreaName(leaseInfo.getAreaName());
                    stockAddGoodBooth.setPlaceId(leaseInfo.getPlaceId());
                    stockAddGoodBooth.setPlaceName(leaseInfo.getPlaceName());
                    stockAddGoodBooths.add(stockAddGoodBooth);
                }
                // The adapter is refreshed through handlerLease.
                Message message = new Message();
                message.obj = stockAddGoodBooths;
                handlerLease.sendMessage(message);
            }
            else if (data instanceof Integer)
            {
                mMiniLoadingDialog.dismiss();
                XToastUtils.success(1 == type ? "添加成功" : "修改成功");
                DataLink.goodsSaveState = true;
                popToBack();
            }
            else
            {
                // Any other data type, and any exception raised while handling the data, ends in
                // the same network-error toast.
                XToastUtils.error("网络异常");
            }
        }
        catch (Exception e)
        {
            XToastUtils.error("网络异常");
        }
    }

    @Override
    public void failed(String msg)
    {
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(msg);
    }

    /**
     * The no-argument Handler uses the Looper of the thread that created the fragment, so refresh
     * runs on that thread. A message with null obj is ignored.
     */
    private Handler handlerLease = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (null != msg.obj)
            {
                stockInitAdapter.refresh((List<StockAddGoodBooth>) msg.obj);
            }
        }
    };

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_save_goods;
    }

    @Override
    protected TitleBar initTitle()
    {
        // Read here too because the title wording depends on it.
        type = getArguments().getInt("type");
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText(1 == type ? "添加商品" : "修改商品");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

    @Override
    public void uploadSuccess(List<String> imageUrls, int index) {
        // Runs once the images are uploaded. Nothing happens while goods is null.
        if (null != goods)
        {
            // URLs fill image slots by position and only the first three are used. For example,
            // two URLs set imgA and imgB and leave imgC unset.
            if (imageUrls.size() > 0)
            {
                goods.setImgA(imageUrls.get(0));
            }
            if (imageUrls.size() > 1)
            {
                goods.setImgB(imageUrls.get(1));
            }
            if (imageUrls.size() > 2)
            {
                goods.setImgC(imageUrls.get(2));
            }

            // stockInitAdapter exists only for type 1, the only type that sends an opening stock.
            if (1 == type)
            {
                List<StockAddGoodBooth> addGoodBooths = stockInitAdapter.getData();
                List<StockGoodsBooth> goodsBooths = new ArrayList<>();
                for (StockAddGoodBooth addGoodBooth : addGoodBooths)
                {
                    // The JSON round trip copies the fields whose names match between the two
                    // booth types. Inventory then comes from the typed text, so "12" becomes 12.
                    // Text that is not a whole number, such as "", is refused and nothing is saved.
                    StockGoodsBooth goodsBooth = JsonUtil.fromJson(JsonUtil.toJson(addGoodBooth), StockGoodsBooth.class);
                    try
                    {
                        goodsBooth.setInventory(Integer.parseInt(addGoodBooth.getAddInventory()));
                    }
                    catch (NumberFormatException e)
                    {
                        mMiniLoadingDialog.dismiss();
                        XToastUtils.error("请输入正确的库存");
                        return;
                    }
                    goodsBooths.add(goodsBooth);
                }
                // Booth entries keep the order of the adapter's rows.
                goods.setInventorys(goodsBooths);
            }
            // A finished save is handled in success through its Integer branch.
            saleInventoryPresenter.saveGoods(goods);
        }
    }

    @Override
    public void uploadFailed(String msg) {
        // The built goods is not saved. The next submit rebuilds it and uploads again.
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(msg);
    }
}
