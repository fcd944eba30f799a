/*
 * Lets the user enter one traded item (name, spec, unit, quantity, unit price) and adds it to the
 * shared DataLink.tradingList. The fragment itself watches the quantity and price fields, and
 * every edit to either recomputes the total shown in tvTotalAmount. A click on addGood checks each
 * field in turn and reads back that displayed total. It then builds a FloorTradingInfo from the
 * texts and pops back. Name, spec, unit and the title come from the fragment's arguments.
 */
package com.valteno.market.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.FloorTradingInfo;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.common.StringUtils;

import java.math.BigDecimal;

@Page(anim = CoreAnim.none)
public class AddGoodFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.required1)
    TextView tvRequired1;
    @BindView(R.id.required2)
    TextView tvRequired2;
    @BindView(R.id.required3)
    TextView tvRequired3;
    @BindView(R.id.name)
    EditText tvName;
    @BindView(R.id.spc)
    EditText tvSpc;
    @BindView(R.id.unit)
    EditText tvUnit;
    @BindView(R.id.num)
    EditText tvNum;
    @BindView(R.id.price)
    EditText tvPrice;
    @BindView(R.id.totalAmount)
    TextView tvTotalAmount;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_good;
    }

    @Override
    protected void initViews() {
        // Both fields share this one watcher, so afterTextChanged recomputes from both texts
        // whichever of them changed.
        tvNum.addTextChangedListener(this);
        tvPrice.addTextChangedListener(this);
        // Opened from stock (StockGoodAdapter), the form starts with the stock goods' name, spec and unit.
        tvName.setText(getArguments().getString("goodName"));
        // getArguments() must be non-null here; a missing key gives null, which leaves the field
        // empty.
        tvSpc.setText(getArguments().getString("goodSpc"));
        tvUnit.setText(getArguments().getString("goodUnit"));
    }

    /**
     * Validation stops at the first empty field, in the order name, spec, unit, quantity, price,
     * total, showing one error toast.
     */
    @OnClick({R.id.addGood})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addGood:
                String goodName = tvName.getText().toString();
                String goodSpc = tvSpc.getText().toString();
                String goodUnit = tvUnit.getText().toString();
                String goodNum = tvNum.getText().toString();
                String goodPrice = tvPrice.getText().toString();
                String goodTotalAmount = tvTotalAmount.getText().toString();

                if (StringUtils.isEmpty(goodName)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_name));
                    return;
                }

                if (StringUtils.isEmpty(goodSpc)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_spc));
                    return;
                }

                if (StringUtils.isEmpty(goodUnit)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_unit));
                    return;
                }

                if (StringUtils.isEmpty(goodNum)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_num));
                    return;
                }

                if (StringUtils.isEmpty(goodPrice)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_price));
                    return;
                }

                if (StringUtils.isEmpty(goodTotalAmount)) {
                    XToastUtils.error("总金额不能为空");
                    return;
                }

                // The total is read from the displayed text, not recomputed, so it is whatever
                // afterTextChanged last wrote, such as "7.5" or "1.0E7", and both parse back.
                double dGoodTotalAmount = Double.valueOf(goodTotalAmount);

                // Zero or negative totals are rejected; unparseable input left the total at "0.0",
                // so this also blocks such entries.
                if (dGoodTotalAmount <= 0) {
                    XToastUtils.error("总金额不能或等于0");
                    return;
                }


                FloorTradingInfo info = new FloorTradingInfo();
                info.setUnit(goodUnit);
                info.setCount(goodNum);
                info.setGoodsName(goodName);
                info.setSpecifications(goodSpc);
                info.setUnitPrice(goodPrice);
                info.setAmount(String.valueOf(dGoodTotalAmount));

                // When the shared list is null the item is not kept, yet the page still closes.
                if (DataLink.tradingList != null) {
                    DataLink.tradingList.add(info);
                }
                popToBack();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Worked example: quantity 3 and price 2.5 give 7.5, and 3 × 0.1 gives 0.3. Text that is
        // not yet a number, such as ".", counts as empty.
        String strGoodNum = tvNum.getText().toString();
        String strPrice = tvPrice.getText().toString();
        if (!StringUtils.isEmpty(strGoodNum) && !StringUtils.isEmpty(strPrice)) {
            try {
                // BigDecimal built from the strings multiplies exactly; a parse failure on either
                // text, such as "-" or "1.2.3", lands in the catch and shows "0.0".
                BigDecimal dResult = new BigDecimal(strGoodNum).multiply(new BigDecimal(strPrice));
                // Concatenating the double uses Double.toString, so whole products end in ".0" (3
                // × 2 gives "6.0") and values of 10^7 or more use exponent form (10000 × 1000
                // gives "1.0E7").
                tvTotalAmount.setText(dResult.doubleValue() + "");
            } catch (NumberFormatException e) {
                tvTotalAmount.setText("0.0");
            }
        } else {
            tvTotalAmount.setText("0.0");
        }
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        // Falls back to the default title when the arguments carry no barTitle.
        titleBar.getCenterText().setText(getArguments().getString("barTitle", "场内交易（添加商品）"));
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

}
