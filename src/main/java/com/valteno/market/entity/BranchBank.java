package com.valteno.market.entity;

/**
 * One branch bank found by area and keyword. code is the branch bank number that the pay-sign
 * application sends as bankNo.
 */
public class BranchBank {

    private String bankBranchName;
    private String code;

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
