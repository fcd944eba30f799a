package com.valteno.market.presenter.view;

/**
 * TaxiCallPresenter 的回调
 */
public interface ITaxiCallView {

    /**
     * @param tag  1 banners or fee config loaded, 2 call saved
     * @param data the CarRentChargeConfig, or null
     */
    void success(int tag, Object data);

    void failed(String msg);
}
