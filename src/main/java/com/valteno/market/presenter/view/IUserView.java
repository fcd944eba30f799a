package com.valteno.market.presenter.view;

/**
 * UserPresenter 的回调
 */
public interface IUserView {

    /**
     * @param data a List, a TradeInfo, a String or null, by request
     */
    void success(Object data);

    void failed(String msg);
}
