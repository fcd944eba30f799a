/*
 * Pairs a booth, given by its code plus area and place ids and names, with the stock held there
 * and the quantity the user enters. The current stock is a boxed Integer while the entered amount
 * is text, so converting and checking that amount is left to the code that reads it.
 */
package com.valteno.market.entity;

/**
 * One booth row of a goods item being stocked. addInventory holds the quantity as typed, and
 * stays null until the user edits it.
 */
public class StockAddGoodBooth {

    private String boothCode;
    //当前库存
    private Integer inventory;
    //输入的数量
    private String addInventory;
    /**
     * Area and place ids are boxed like the stock figure, so any of them may be null.
     */
    private Integer areaId;
    private String areaName;
    private Integer placeId;
    private String placeName;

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

    public String getAddInventory() {
        return addInventory;
    }

    /**
     * Stored as given: an empty string is kept and is not the same as the null of an untouched
     * row.
     */
    public void setAddInventory(String addInventory) {
        this.addInventory = addInventory;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
