/*
 * Form for calling a taxi. initViews creates the presenter and adapter, shows the banner and carry
 * types from DataLink or asks searchBanner to load them, and always asks searchTaxiConfig for the
 * fees. Replies arrive in success with a tag and are applied on the main thread. The submit click
 * collects the fields and the selected carry type into a TaxiCall and passes it to saveCall.
 */
package com.valteno.market.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.adapter.TaxiCallCatalogAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.CarRentChargeConfig;
import com.valteno.market.entity.TaxiCall;
import com.valteno.market.entity.TaxiCallCatalog;
import com.valteno.market.presenter.TaxiCallPresenter;
import com.valteno.market.presenter.view.ITaxiCallView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.imageview.ImageLoader;

/**
 * 出租车呼叫: the banner, the fee standard, the caller's details and the carry type, sent as one
 * TaxiCall.
 */
@Page(anim = CoreAnim.none)
public class TaxiCallFragment extends BaseFragment implements ITaxiCallView {

    @BindView(R.id.banner)
    ImageView ivBanner;
    @BindView(R.id.feeStandard)
    TextView tvFeeStandard;
    @BindView(R.id.custName)
    EditText etCustName;
    @BindView(R.id.custPhone)
    EditText etCustPhone;
    @BindView(R.id.useCarTime)
    EditText etUseCarTime;
    @BindView(R.id.needCarry)
    CheckBox cbNeedCarry;
    @BindView(R.id.carryCount)
    EditText etCarryCount;
    @BindView(R.id.carryTypeList)
    RecyclerView carryTypeList;

    private TaxiCallCatalogAdapter adapter;

    private TaxiCallPresenter taxiCallPresenter;

    /**
     * Runs the views' work on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taxi_call;
    }

    @Override
    protected void initViews() {
        taxiCallPresenter = new TaxiCallPresenter(this);
        WidgetUtils.initRecyclerView(carryTypeList, 0);
        // The adapter is set before any request, because both showBannerAndCatalogs and the
        // success path call adapter.refresh.
        adapter = new TaxiCallCatalogAdapter();
        carryTypeList.setAdapter(adapter);
        // The application loads banners and carry types at start; ask again when that failed.
        if (DataLink.banners.isEmpty() || DataLink.catalogs.isEmpty()) {
            taxiCallPresenter.searchBanner();
        } else {
            showBannerAndCatalogs();
        }
        // Sent on every init whatever DataLink holds, so the fee standard is fetched each time the
        // page is built.
        taxiCallPresenter.searchTaxiConfig();
    }

    private void showBannerAndCatalogs() {
        // Only the first banner is shown. With no banners the image is left as it is, while the
        // carry types still refresh.
        if (!DataLink.banners.isEmpty()) {
            BannerItem item = DataLink.banners.get(0);
            ivBanner.setContentDescription(item.title);
            ImageLoader.get().loadImage(ivBanner, item.imgUrl);
        }
        adapter.refresh(DataLink.catalogs);
    }

    private void showFeeStandard(CarRentChargeConfig config) {
        // Example: charges of 10, 15 and 20, an add unit price of 3, a rent charge of 5 and a
        // carry count of 10 give lines such as "1公里内：10元" up to "搬运：5元/10件". A null value prints
        // as "null".
        tvFeeStandard.setText("1公里内：" + config.getChargeOneKm() + "元\n"
                + "3公里内：" + config.getChargeThreeKm() + "元\n"
                + "5公里内：" + config.getChargeFiveKm() + "元\n"
                + "超出部分：" + config.getAddUnitPrice() + "元/公里\n"
                + "搬运：" + config.getRentCharge() + "元/" + config.getCarryCount() + "件");
    }

    @SingleClick
    @OnClick({R.id.submit})
    public void onViewClicked(View view) {
        TaxiCall call = new TaxiCall();
        call.setCustName(etCustName.getText().toString());
        call.setCustPhone(etCustPhone.getText().toString());
        // Empty number fields are sent as null, not 0.
        call.setUseCarTime(toInteger(etUseCarTime));
        call.setIsNeedCarry(cbNeedCarry.isChecked() ? 1 : 0);
        call.setCarryCount(toInteger(etCarryCount));
        TaxiCallCatalog carryType = adapter.getSelect();
        // With no carry type selected the field is null, while needCarry and the carry count are
        // sent as typed.
        call.setCarryType(carryType == null ? null : carryType.getLable());
        taxiCallPresenter.saveCall(call);
    }

    /**
     * The number typed in a digits-only field, or null when it is empty.
     */
    private static Integer toInteger(EditText editText) {
        String text = editText.getText().toString();
        // For example "12" gives 12 and "" gives null. Text that does not fit an int, such as
        // "99999999999", throws NumberFormatException.
        return text.isEmpty() ? null : Integer.valueOf(text);
    }

    /**
     * @param tag  1 with null: banners and carry types are in DataLink; 1 with a config: the fee
     *             standard; 2: the call was saved
     */
    @Override
    public void success(int tag, Object data) {
        handler.post(() -> {
            // The null test comes first. Otherwise null data under tag 1 would reach
            // showFeeStandard and fail on its first getter. Tags other than 1 and 2 are ignored.
            if (tag == 1 && data == null) {
                showBannerAndCatalogs();
            } else if (tag == 1) {
                showFeeStandard((CarRentChargeConfig) data);
            } else if (tag == 2) {
                XToastUtils.success("呼叫已提交");
                // Leaves the form only after a successful save. A failure keeps it open with the
                // typed values.
                popToBack();
            }
        });
    }

    @Override
    public void failed(String msg) {
        handler.post(() -> XToastUtils.error(msg));
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("出租车呼叫");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
