/*
 * Static storage shared across the whole process for lists and flags that screens read and write
 * between steps of saving stock, catalog and trade data. Nothing here resets them.
 */
package com.valteno.market.core;

import com.valteno.market.entity.FloorTradingInfo;
import com.valteno.market.entity.StockAddInfo;
import com.valteno.market.entity.StockGoodsCatalog;
import com.valteno.market.entity.TaxiCallCatalog;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

public class DataLink {

    /**
     * The lists are created once and never replaced in this class, so every holder of a reference
     * sees later changes.
     */
    public static List<StockAddInfo> stockGoodsList = new ArrayList<>(); //库存列表
    public static List<FloorTradingInfo> tradingList = new ArrayList<>(); //交易记录列表
    public static List<StockGoodsCatalog> catalogList = new ArrayList<>(); //库存目录

    public static List<BannerItem> banners = new ArrayList<>();
    public static List<TaxiCallCatalog> catalogs = new ArrayList<>();

    /*************** 保存数据时所需变量 *******************/
    public static Integer tradeRecordId; //交易主体数据id （交易)
    public static boolean goodsSaveState; //货物保存状态 （库存）
    public static boolean catalogSaveState; //目录保存状态 （库存）
    public static boolean stockSetInfoState; //货物信息设置保存状态 （库存）
    public static int operType; //商品操作类型 （库存）

}
