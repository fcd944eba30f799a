/*
 * Main screen. A three-tab bottom bar is bound to a view pager of home, message and mine
 * fragments. A non-cancelable dialog for entering one trade item opens on every onCreate. Editing
 * count or price recomputes the total through afterTextChanged. The submit button checks every
 * field, makes the item the only entry of DataLink.tradingList, and opens the card-binding or the
 * trade screen depending on UserConstant.isBindBankCard. The dialog field is shared by the close
 * icon and onDestroy.
 */
package com.valteno.market.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valteno.market.R;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.DataLink;
import com.valteno.market.core.UserConstant;
import com.valteno.market.entity.FloorTradingInfo;
import com.valteno.market.fragment.HomeFragment;
import com.valteno.market.fragment.MineFragment;
import com.valteno.market.fragment.MsgFragment;
import com.valteno.market.utils.XToastUtils;
import com.valteno.market.view.MainViewPager;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 程序的主界面
 */
@SuppressWarnings("unused")
public class MainActivity extends AppCompatActivity implements OnTabSelectListener, TextWatcher {
    /**
     * The three annotated arrays are read in parallel: index i gives the title, selected icon and
     * normal icon of tab i. Their order must match the fragments array in initTabbar.
     */
    @Titles
    private static final int[] mTitles = {R.string.tab1, R.string.tab2, R.string.tab3};
    @SeleIcons
    private static final int[] mSeleIcons = {R.drawable.home_select, R.drawable.msg_select, R.drawable.mine_select};
    @NorIcons
    private static final int[] mNormalIcons = {R.drawable.home_nor, R.drawable.msg_nor, R.drawable.mine_nor};

    private JPTabBar mTabbar;
    private MainViewPager mViewPager;
    private SparseArray<BaseFragment> mFragments = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        initTabbar();
    }

    /**
     * 初始化 底部导航栏
     */
    protected void initTabbar() {
        mTabbar = findViewById(R.id.main_tabbar);
        mTabbar.setGradientEnable(true);
        mTabbar.setPageAnimateEnable(true);
        mViewPager = findViewById(R.id.view_pager);

        BaseFragment[] fragments = {
                new HomeFragment(),
                new MsgFragment(),
                new MineFragment()
        };
        // The pager keeps the array order, so tab 0 is HomeFragment, tab 1 is MsgFragment and tab
        // 2 is MineFragment.
        FragmentAdapter adapter = new FragmentAdapter<BaseFragment>(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Set after the adapter, so the bar is tied to a pager that already holds its three pages.
        mTabbar.setContainer(this.mViewPager);
        mTabbar.setTabListener(this);

        showAddGoodsDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity. onCreate has
        // already set dialog through initTabbar, so it is not null at this point.
        dialog.dismiss();
        super.onDestroy();
    }

    MaterialDialog dialog;
    ImageView closeDialog;
    private void showAddGoodsDialog() {
        // cancelable(false) blocks dismissal by back press or outside touch, so the close icon is
        // the way to close it.
        dialog = new MaterialDialog.Builder(this)
                .cancelable(false)
                .customView(R.layout.dialog_add_trading, false)
                .show();
        initView(dialog.getCustomView());
    }

    EditText tvName;
    EditText tvSpc;
    EditText tvUnit;
    EditText tvNum;
    EditText tvPrice;
    TextView tvTotalAmount;
    Button addGood;
    private void initView(View view) {

        closeDialog = view.findViewById(R.id.closeDialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvName = view.findViewById(R.id.name);
        tvSpc = view.findViewById(R.id.spc);
        tvUnit = view.findViewById(R.id.unit);
        tvNum = view.findViewById(R.id.num);
        tvPrice = view.findViewById(R.id.price);
        tvTotalAmount = view.findViewById(R.id.totalAmount);
        addGood = view.findViewById(R.id.addGood);

        // Both fields use this activity as their listener, so editing either one reruns
        // afterTextChanged.
        tvNum.addTextChangedListener(this);
        tvPrice.addTextChangedListener(this);
        addGood.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String name = tvName.getText().toString();
                String spc = tvSpc.getText().toString();
                String unit = tvUnit.getText().toString();
                String num = tvNum.getText().toString();
                String price = tvPrice.getText().toString();
                String totalAmount = tvTotalAmount.getText().toString();

                // Fields are checked in the order name, spec, unit, count, price, total. The first
                // empty one shows its hint as an error toast and stops the submit.
                if (StringUtils.isEmpty(name)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_name));
                    return;
                }

                if (StringUtils.isEmpty(spc)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_spc));
                    return;
                }

                if (StringUtils.isEmpty(unit)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_unit));
                    return;
                }

                if (StringUtils.isEmpty(num)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_num));
                    return;
                }

                if (StringUtils.isEmpty(price)) {
                    XToastUtils.error(getResources().getString(R.string.add_good_input_hint_good_price));
                    return;
                }

                if (StringUtils.isEmpty(totalAmount)) {
                    XToastUtils.error("总金额不能为空");
                    return;
                }

                // The total is read from the computed text, not rebuilt from count and price. With
                // count 0 or a field that cannot be parsed, it reads 0.0 and is rejected below.
                double amount = Double.valueOf(totalAmount);
                if (amount <= 0) {
                    XToastUtils.error("总金额不能或等于0");
                    return;
                }

                FloorTradingInfo fti = new FloorTradingInfo();
                fti.setUnit(unit);
                fti.setCount(num);
                fti.setGoodsName(name);
                fti.setSpecifications(spc);
                fti.setUnitPrice(price);
                // The amount is stored as the parsed double turned back into text, so 7.5 becomes
                // "7.5".
                fti.setAmount(String.valueOf(amount));
                // Replaces the shared list with a new one that holds only this item and clears
                // tradeRecordId, so the next screen sees a fresh trade with one item.
                DataLink.tradingList = new ArrayList<>();
                DataLink.tradeRecordId = null;
                if (DataLink.tradingList != null) {
                    DataLink.tradingList.add(fti);
                }
                // A value of 0 opens UnbindCardActivity and any other value opens TradeActivity.
                // The dialog is not dismissed and stays behind the new screen.
                if (UserConstant.isBindBankCard == 0) {
                    ActivityUtils.startActivity(UnbindCardActivity.class);
                }
                else {
                    ActivityUtils.startActivity(TradeActivity.class);
                }
            }
        });
    }

    @Override
    public boolean onInterruptSelect(int i) {
        return false;
    }

    @Override
    public void onTabSelect(int i) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads both fields rather than the edited one, since either can trigger this. An empty
        // field, or one that is not yet a number such as ".", shows "0.0", which the submit check
        // rejects.
        String num = tvNum.getText().toString();
        String price = tvPrice.getText().toString();
        if (StringUtils.isEmpty(num) || StringUtils.isEmpty(price)) {
            tvTotalAmount.setText("0.0");
        }
        else {
            // Exact decimal product turned into text, e.g. count 3 and price 2.5 show "7.5", and
            // 3 and 0.1 show "0.3".
            try {
                tvTotalAmount.setText("" + new BigDecimal(num).multiply(new BigDecimal(price)).doubleValue());
            } catch (NumberFormatException e) {
                tvTotalAmount.setText("0.0");
            }
        }
    }
}
