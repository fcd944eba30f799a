/*
 * Pairs a booth code with its stock count, which is a boxed Integer and so is null when not set
 * and must be checked before unboxing.
 */
package com.valteno.market.entity;

/**
 * Stock of one goods item at one booth.
 */
public class StockGoodsBooth {

    private String boothCode;
    private Integer inventory;

    public String getBoothCode() {
        return boothCode;
    }

    public void setBoothCode(String boothCode) {
        this.boothCode = boothCode;
    }

    public Integer getInventory() {
        return inventory;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }
}
