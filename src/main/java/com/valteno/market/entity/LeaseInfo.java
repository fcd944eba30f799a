/*
 * Plain holder for one lease: the area and place it sits in, each as an id plus a display name,
 * the booth code, the contract code and dates, and a status text. Each getter and setter reads or
 * stores its field with no checks. Contract dates stay as text, so no parsing or ordering happens
 * here.
 */
package com.valteno.market.entity;

/**
 * One lease contract of the account and the booth it covers. The booths of the account's leases
 * are the booths that stock is kept at.
 */
public class LeaseInfo {

    /**
     * Boxed Integer, so it is null when not set, and unboxing it into an int would then throw.
     */
    private Integer areaId;
    //区域
    private String areaName;
    /**
     * Also a boxed Integer, paired with placeName the same way areaId pairs with areaName.
     */
    private Integer placeId;
    //场地
    private String placeName;
    //摊位号
    private String boothCode;
    //合同编号
    private String contractCode;
    //合同起始日期
    private String inDate;
    //合同到期日期
    private String expireDate;
    //合同状态
    private String statusCn;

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

    public String getBoothCode() {
        return boothCode;
    }

    public void setBoothCode(String boothCode) {
        this.boothCode = boothCode;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getStatusCn() {
        return statusCn;
    }

    public void setStatusCn(String statusCn) {
        this.statusCn = statusCn;
    }
}
