package com.valteno.market.entity;

/**
 * One carry type offered by the car call. value is the text shown; select is the list's own
 * choice state and is not sent by the server.
 */
public class TaxiCallCatalog {

    private String lable;
    private String value;
    private boolean select;

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
