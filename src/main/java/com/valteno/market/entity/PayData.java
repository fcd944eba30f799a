package com.valteno.market.entity;

/**
 * One fee payment record. All fields are text shown as sent, so the getters return String.
 */
public class PayData {

    //交费时间
    private String payTime;
    //收费项目
    private String takeReturnProjectName;
    //交费金额
    private String payAmount;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTakeReturnProjectName() {
        return takeReturnProjectName;
    }

    public void setTakeReturnProjectName(String takeReturnProjectName) {
        this.takeReturnProjectName = takeReturnProjectName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
