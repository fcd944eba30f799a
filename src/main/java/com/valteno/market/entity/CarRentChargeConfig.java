/*
 * Carries six Integer settings for a car-rent charge, each with a plain getter and setter and no
 * checks or logic.
 */
package com.valteno.market.entity;

/**
 * No field is derived from another and no range is checked, so zero or negative values pass
 * through unchanged.
 */
public class CarRentChargeConfig {

    /**
     * Every field is a boxed Integer, so a value never set reads as null rather than 0, and
     * unboxing it in arithmetic throws a NullPointerException.
     */
    private Integer addUnitPrice;
    private Integer carryCount;
    private Integer chargeOneKm;
    private Integer chargeThreeKm;
    private Integer chargeFiveKm;
    private Integer rentCharge;

    public Integer getAddUnitPrice() {
        return addUnitPrice;
    }

    public void setAddUnitPrice(Integer addUnitPrice) {
        this.addUnitPrice = addUnitPrice;
    }

    public Integer getCarryCount() {
        return carryCount;
    }

    public void setCarryCount(Integer carryCount) {
        this.carryCount = carryCount;
    }

    public Integer getChargeOneKm() {
        return chargeOneKm;
    }

    public void setChargeOneKm(Integer chargeOneKm) {
        this.chargeOneKm = chargeOneKm;
    }

    public Integer getChargeThreeKm() {
        return chargeThreeKm;
    }

    public void setChargeThreeKm(Integer chargeThreeKm) {
        this.chargeThreeKm = chargeThreeKm;
    }

    public Integer getChargeFiveKm() {
        return chargeFiveKm;
    }

    public void setChargeFiveKm(Integer chargeFiveKm) {
        this.chargeFiveKm = chargeFiveKm;
    }

    public Integer getRentCharge() {
        return rentCharge;
    }

    public void setRentCharge(Integer rentCharge) {
        this.rentCharge = rentCharge;
    }
}
