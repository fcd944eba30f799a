/*
 * Extends StockGoods with a selection flag and a conversion that copies the goods' id, name, spec,
 * unit and per-booth inventory into a new StockAddInfo.
 */
package com.valteno.market.entity;

import java.util.ArrayList;
import java.util.List;

public class StockOperGood extends StockGoods {
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Builds a fresh StockAddInfo and booth list on every call; the loop needs getInventorys() to
     * return a non-null list, and an empty list yields empty storage info.
     */
    public StockAddInfo getAddInfo() {
        StockAddInfo addInfo = new StockAddInfo();
        addInfo.setGoodsId(getId());
        addInfo.setGoodsName(getGoodsName());
        addInfo.setGoodsSpec(getGoodsSpec());
        addInfo.setGoodsUnit(getGoodsUint());

        List<StockAddGoodBooth> list = new ArrayList<>();
        for (StockGoodsBooth stockGoodsBooth : getInventorys()) {
            StockAddGoodBooth stockAddGoodBooth = new StockAddGoodBooth();
            stockAddGoodBooth.setBoothCode(stockGoodsBooth.getBoothCode());
            stockAddGoodBooth.setInventory(stockGoodsBooth.getInventory());
            list.add(stockAddGoodBooth);
        }
        addInfo.setStorageInfo(list);
        return addInfo;
    }
}
