package com.valteno.market.entity;

/**
 * One cell of the stock menu grid: a type code and the caption shown under its icon.
 */
public class SaleInventoryItem {

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
