package com.valteno.market.presenter.view;

/**
 * SaleInventoryPresenter 的回调
 */
public interface ISaleInventoryView {

    /**
     * @param data a List, an Integer, a FloorTrading or null, by request
     */
    void success(Object data);

    void failed(String msg);
}
