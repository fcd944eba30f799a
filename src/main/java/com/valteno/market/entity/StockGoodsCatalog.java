/*
 * Holds a catalog's id, name and creation time text with plain accessors. The id is a boxed
 * Integer, so it is null until set.
 */
package com.valteno.market.entity;

/**
 * A goods catalog of the account.
 */
public class StockGoodsCatalog {

    private Integer id;
    private String catalogName;
    private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
