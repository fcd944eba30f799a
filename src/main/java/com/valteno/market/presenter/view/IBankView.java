package com.valteno.market.presenter.view;

/**
 * BankPresenter 的回调
 */
public interface IBankView {

    /**
     * @param data the List of BranchBank found
     */
    void bankSuccess(Object data);

    void bankFailed(String msg);
}
