/*
 * Holds one stock record row: booth code, goods name, spec and unit, a quantity and an operation
 * time, each with a plain getter and setter.
 */
package com.valteno.market.entity;

public class StockIrecord {

    private String boothCode;
    private String goodsName;
    private String goodsSpec;
    private String goodsUint;
    /**
     * numbers is a primitive int, so it reads 0 when never set, unlike the String fields, which
     * read null.
     */
    private int numbers;
    /**
     * operateTime is a String, so no time format is parsed or checked here.
     */
    private String operateTime;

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

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getBoothCode() {
        return boothCode;
    }

    public void setBoothCode(String boothCode) {
        this.boothCode = boothCode;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public String getGoodsUint() {
        return goodsUint;
    }

    public void setGoodsUint(String goodsUint) {
        this.goodsUint = goodsUint;
    }
}
