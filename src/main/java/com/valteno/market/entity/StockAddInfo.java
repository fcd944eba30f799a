/*
 * Groups a goods item's id, name, spec and unit with its per-booth storage rows, using plain
 * accessors.
 */
package com.valteno.market.entity;

import java.util.List;

/**
 * A goods item chosen for a stock operation, with one storage row per booth.
 */
public class StockAddInfo {

    private Integer goodsId;
    private String goodsName;
    private String goodsSpec;
    private String goodsUnit;
    /**
     * Held by reference: setStorageInfo keeps the given list and getStorageInfo returns that same
     * list, so edits through either side show in both. It is null until set.
     */
    private List<StockAddGoodBooth> storageInfo;

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public List<StockAddGoodBooth> getStorageInfo() {
        return storageInfo;
    }

    public void setStorageInfo(List<StockAddGoodBooth> storageInfo) {
        this.storageInfo = storageInfo;
    }
}
