package com.valteno.market.presenter.view;

/**
 * LoginPresenter 的回调
 */
public interface IView {

    /**
     * @param code 1 login, 2 code sent, 3 registered, 4 certified, 5 found-password verified,
     *             6 password updated, 7 user found, 8 pay-sign queried, 9 pay-sign saved, 10 sign link
     */
    void success(int code);

    void failed(String msg);
}
