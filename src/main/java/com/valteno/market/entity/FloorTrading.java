package com.valteno.market.entity;

import java.math.BigDecimal;

/**
 * Header of one floor trade. totalAmount is an object type because the pages call toString() on
 * it; the server always sends it.
 */
public class FloorTrading {

    private Integer tradeRecordId;
    //交易单号
    private String tradeNum;
    //支付方式
    private String payWay;
    //付款人
    private String buyerName;
    //交易总额
    private BigDecimal totalAmount;
    //交易时间
    private String tradeTime;

    public Integer getTradeRecordId() {
        return tradeRecordId;
    }

    public void setTradeRecordId(Integer tradeRecordId) {
        this.tradeRecordId = tradeRecordId;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
