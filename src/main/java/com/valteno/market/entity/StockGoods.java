/*
 * Carries one goods item's names, code, catalog link, three image fields and per-booth stock, each
 * with a plain getter and setter. Nothing here ties the fields together: id and goodsId are
 * separate values, and catalogName is not derived from catalogId.
 */
package com.valteno.market.entity;

import java.util.List;

/**
 * A goods item of the account. The list reply carries id; a save for an existing item sends
 * goodsId. Ids are boxed, so unset ones are left out of the request JSON. goodsUint keeps the
 * server's spelling.
 */
public class StockGoods {

    private Integer id;
    private Integer goodsId;
    private String goodsName;
    private String goodsSpec;
    private String goodsUint;
    private String goodsCode;
    /**
     * catalogId and catalogName are set separately, so keeping them consistent is up to the
     * caller.
     */
    private Integer catalogId;
    private String catalogName;
    /**
     * Three independent image slots. None is required, and each stays null until set.
     */
    private String imgA;
    private String imgB;
    private String imgC;
    //每个摊位的库存
    private List<StockGoodsBooth> inventorys;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getGoodsUint() {
        return goodsUint;
    }

    public void setGoodsUint(String goodsUint) {
        this.goodsUint = goodsUint;
    }

    /**
     * The goods code is plain text with no format check.
     */
    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getImgA() {
        return imgA;
    }

    public void setImgA(String imgA) {
        this.imgA = imgA;
    }

    public String getImgB() {
        return imgB;
    }

    public void setImgB(String imgB) {
        this.imgB = imgB;
    }

    public String getImgC() {
        return imgC;
    }

    public void setImgC(String imgC) {
        this.imgC = imgC;
    }

    /**
     * Returns the held list itself, so changes to it change this object. It is null until set.
     */
    public List<StockGoodsBooth> getInventorys() {
        return inventorys;
    }

    public void setInventorys(List<StockGoodsBooth> inventorys) {
        this.inventorys = inventorys;
    }
}
