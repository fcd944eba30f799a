/*
 * Stand-in for AppPageConfig, the page list that the XPage library's annotation processor
 * generates (com.xuexiang.xpage.AppPageConfig); written by hand, since no processor runs here.
 */
package com.xuexiang.xpage;

import com.valteno.market.fragment.AddGoodFragment;
import com.valteno.market.fragment.BankCardFragment;
import com.valteno.market.fragment.bindCardFragment;
import com.valteno.market.fragment.CollectionFragment;
import com.valteno.market.fragment.FailFragment;
import com.valteno.market.fragment.FeedbackFragment;
import com.valteno.market.fragment.FloorTradingFragment;
import com.valteno.market.fragment.FloorTradingInfoFragment;
import com.valteno.market.fragment.ForgetPwdFragment;
import com.valteno.market.fragment.GoodsFragment;
import com.valteno.market.fragment.GoodsCatalogFragment;
import com.valteno.market.fragment.GoodsViewFragment;
import com.valteno.market.fragment.HomeFragment;
import com.valteno.market.fragment.IdCardAuthFragment;
import com.valteno.market.fragment.LeaseFragment;
import com.valteno.market.fragment.LoginFragment;
import com.valteno.market.fragment.MineFragment;
import com.valteno.market.fragment.MsgFragment;
import com.valteno.market.fragment.PayDataFragment;
import com.valteno.market.fragment.PaySignFragment;
import com.valteno.market.fragment.PaySignStateFragment;
import com.valteno.market.fragment.RealNameAuthFragment;
import com.valteno.market.fragment.RegisterFragment;
import com.valteno.market.fragment.SaleInventoryFragment;
import com.valteno.market.fragment.SaveCatalogFragment;
import com.valteno.market.fragment.SaveGoodsFragment;
import com.valteno.market.fragment.SetNewPwdFragment;
import com.valteno.market.fragment.SettingFragment;
import com.valteno.market.fragment.StockGoodFragment;
import com.valteno.market.fragment.StockOperFragment;
import com.valteno.market.fragment.StockReportFragment;
import com.valteno.market.fragment.StockSetInfoFragment;
import com.valteno.market.fragment.SysSettingFragment;
import com.valteno.market.fragment.TaxiCallFragment;
import com.valteno.market.fragment.TradeFragment;
import com.valteno.market.fragment.TradingPayFragment;
import com.valteno.market.fragment.UnbindCardFragment;
import com.valteno.market.fragment.VerificationCardFragment;
import com.xuexiang.xpage.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every @Page class of the app; each PageInfo takes its name and anim from the class's @Page.
 */
public class AppPageConfig {

    private static final AppPageConfig INSTANCE = new AppPageConfig();

    private final List<PageInfo> mPages = new ArrayList<>();

    private AppPageConfig() {
        mPages.add(PageInfo.of(AddGoodFragment.class));
        mPages.add(PageInfo.of(BankCardFragment.class));
        mPages.add(PageInfo.of(bindCardFragment.class));
        mPages.add(PageInfo.of(CollectionFragment.class));
        mPages.add(PageInfo.of(FailFragment.class));
        mPages.add(PageInfo.of(FeedbackFragment.class));
        mPages.add(PageInfo.of(FloorTradingFragment.class));
        mPages.add(PageInfo.of(FloorTradingInfoFragment.class));
        mPages.add(PageInfo.of(ForgetPwdFragment.class));
        mPages.add(PageInfo.of(GoodsFragment.class));
        mPages.add(PageInfo.of(GoodsCatalogFragment.class));
        mPages.add(PageInfo.of(GoodsViewFragment.class));
        mPages.add(PageInfo.of(HomeFragment.class));
        mPages.add(PageInfo.of(IdCardAuthFragment.class));
        mPages.add(PageInfo.of(LeaseFragment.class));
        mPages.add(PageInfo.of(LoginFragment.class));
        mPages.add(PageInfo.of(MineFragment.class));
        mPages.add(PageInfo.of(MsgFragment.class));
        mPages.add(PageInfo.of(PayDataFragment.class));
        mPages.add(PageInfo.of(PaySignFragment.class));
        mPages.add(PageInfo.of(PaySignStateFragment.class));
        mPages.add(PageInfo.of(RealNameAuthFragment.class));
        mPages.add(PageInfo.of(RegisterFragment.class));
        mPages.add(PageInfo.of(SaleInventoryFragment.class));
        mPages.add(PageInfo.of(SaveCatalogFragment.class));
        mPages.add(PageInfo.of(SaveGoodsFragment.class));
        mPages.add(PageInfo.of(SetNewPwdFragment.class));
        mPages.add(PageInfo.of(SettingFragment.class));
        mPages.add(PageInfo.of(StockGoodFragment.class));
        mPages.add(PageInfo.of(StockOperFragment.class));
        mPages.add(PageInfo.of(StockReportFragment.class));
        mPages.add(PageInfo.of(StockSetInfoFragment.class));
        mPages.add(PageInfo.of(SysSettingFragment.class));
        mPages.add(PageInfo.of(TaxiCallFragment.class));
        mPages.add(PageInfo.of(TradeFragment.class));
        mPages.add(PageInfo.of(TradingPayFragment.class));
        mPages.add(PageInfo.of(UnbindCardFragment.class));
        mPages.add(PageInfo.of(VerificationCardFragment.class));
    }

    public static AppPageConfig getInstance() {
        return INSTANCE;
    }

    /**
     * @return the registered pages
     */
    public List<PageInfo> getPages() {
        return mPages;
    }
}
