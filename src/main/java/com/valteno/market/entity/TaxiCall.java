/*
 * Holds a taxi call request: customer name and phone, a use-car time, and whether carrying is
 * needed along with its count and type, each with a plain getter and setter.
 */
package com.valteno.market.entity;

public class TaxiCall {

    private Integer carryCount;
    private String carryType;
    private String custName;
    private String custPhone;
    /**
     * isNeedCarry is an Integer, not a boolean, so unset reads null and nothing here restricts it
     * to two values.
     */
    private Integer isNeedCarry;
    /**
     * useCarTime is an Integer with no unit or range enforced here.
     */
    private Integer useCarTime;

    public Integer getCarryCount() {
        return carryCount;
    }

    public void setCarryCount(Integer carryCount) {
        this.carryCount = carryCount;
    }

    public String getCarryType() {
        return carryType;
    }

    public void setCarryType(String carryType) {
        this.carryType = carryType;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public Integer getIsNeedCarry() {
        return isNeedCarry;
    }

    public void setIsNeedCarry(Integer isNeedCarry) {
        this.isNeedCarry = isNeedCarry;
    }

    public Integer getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(Integer useCarTime) {
        this.useCarTime = useCarTime;
    }
}
