package com.valteno.market.entity;

/**
 * The bank card bound to the account, as the server returns it after verification and in the
 * login profile. card is the full card number.
 */
public class BankCard {

    private Integer id;
    //开户银行
    private String bank;
    //卡号
    private String card;
    //银行预留手机号
    private String bankMobile;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }
}
