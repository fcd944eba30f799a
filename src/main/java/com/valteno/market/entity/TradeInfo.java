/*
 * Adds a list of FloorTradingInfo items to FloorTrading; the package-private list field is null
 * until set.
 */
package com.valteno.market.entity;

import java.util.List;

public class TradeInfo extends FloorTrading {

    List<FloorTradingInfo> goodsList;

    public List<FloorTradingInfo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<FloorTradingInfo> goodsList) {
        this.goodsList = goodsList;
    }
}
