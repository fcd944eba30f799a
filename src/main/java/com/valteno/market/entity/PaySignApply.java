/*
 * Carries one payment signing application as a flat bean. It holds ids for the application and
 * tenant, the legal person's identity details and uploaded images, and a bank account. It also
 * holds the shop's address, licence and name, a merchant category code and a shareholder's
 * identity. Every member is a private field whose getter and setter store and return it as is,
 * with no validation or conversion. Numeric codes are boxed Integer and ids boxed Long, so unset
 * values read as null.
 */
package com.valteno.market.entity;

import java.util.List;
import java.util.Map;

public class PaySignApply {

    /**
     * Both ids are boxed Long and stay null until set; comparing two of them with == compares
     * references, so equals is needed for values outside the small cached range.
     */
    private Long applyId;
    /**
     * Set independently of applyId; nothing in this class ties the two together.
     */
    private Long tenantId;

    //证件类型
    private Integer photoType;
    //证件有效期
    private String legalCardDeadline;
    //证件号
    private String legalIdcardNo;
    //手机号
    private String legalMobile;
    //姓名
    private String legalName;
    //法人上传的图片
    private List<Map> imgs;
    //个人家庭住址
    private String legalmanHomeAddr;

    // 银行代码
    private String bankNo;
    // 银行账户类型
    private String bankAcctType;
    // 银行账号
    private String bankAcctNo;
    // 银行户名
    private String bankAcctName;
    // 省
    private String shopProvinceId;
    // 市
    private String shopCityId;
    // 县
    private String shopCountryId;
    // 详细地址
    private String shopAddrExt;
    // 营业执照
    private String shopLic;
    // 店铺名称
    private String shopName;
    // 开账号需要信息
    private Integer mccCode;
    // 股东名称
    private String shareholderName;
    // 股东证件号码
    private String shareholderCertno;
    // 证件类型
    private Integer legalHoldingType;
    // 证件有效期
    private String shareholderCertExpire;

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object;
     * the Map elements are raw, so their keys and values come back as Object and need casts.
     */
    public List<Map> getImgs() {
        return imgs;
    }

    /**
     * Keeps the caller's list reference rather than a copy; passing null leaves imgs null, and
     * getImgs then returns null.
     */
    public void setImgs(List<Map> imgs) {
        this.imgs = imgs;
    }

    public String getLegalmanHomeAddr() {
        return legalmanHomeAddr;
    }

    public void setLegalmanHomeAddr(String legalmanHomeAddr) {
        this.legalmanHomeAddr = legalmanHomeAddr;
    }

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPhotoType() {
        return photoType;
    }

    public void setPhotoType(Integer photoType) {
        this.photoType = photoType;
    }

    /**
     * legalHoldingType is declared among the shareholder fields and is separate from photoType,
     * though both carry a certificate-type code as an Integer.
     */
    public Integer getLegalHoldingType() {
        return legalHoldingType;
    }

    public void setLegalHoldingType(Integer legalHoldingType) {
        this.legalHoldingType = legalHoldingType;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIdcardNo() {
        return legalIdcardNo;
    }

    public void setLegalIdcardNo(String legalIdcardNo) {
        this.legalIdcardNo = legalIdcardNo;
    }

    public String getLegalMobile() {
        return legalMobile;
    }

    public void setLegalMobile(String legalMobile) {
        this.legalMobile = legalMobile;
    }

    /**
     * Expiry dates are kept as Strings, here and in shareholderCertExpire, so no date format is
     * enforced by this class.
     */
    public String getLegalCardDeadline() {
        return legalCardDeadline;
    }

    public void setLegalCardDeadline(String legalCardDeadline) {
        this.legalCardDeadline = legalCardDeadline;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The bank fields are all Strings, account type included, so codes keep any leading zeros and
     * are never parsed here.
     */
    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankAcctType() {
        return bankAcctType;
    }

    public void setBankAcctType(String bankAcctType) {
        this.bankAcctType = bankAcctType;
    }

    public String getBankAcctNo() {
        return bankAcctNo;
    }

    public void setBankAcctNo(String bankAcctNo) {
        this.bankAcctNo = bankAcctNo;
    }

    public String getBankAcctName() {
        return bankAcctName;
    }

    public void setBankAcctName(String bankAcctName) {
        this.bankAcctName = bankAcctName;
    }

    /**
     * Province, city and county ids are Strings and are not checked against each other.
     */
    public String getShopProvinceId() {
        return shopProvinceId;
    }

    public void setShopProvinceId(String shopProvinceId) {
        this.shopProvinceId = shopProvinceId;
    }

    public String getShopCityId() {
        return shopCityId;
    }

    public void setShopCityId(String shopCityId) {
        this.shopCityId = shopCityId;
    }

    public String getShopCountryId() {
        return shopCountryId;
    }

    public void setShopCountryId(String shopCountryId) {
        this.shopCountryId = shopCountryId;
    }

    public String getShopAddrExt() {
        return shopAddrExt;
    }

    public void setShopAddrExt(String shopAddrExt) {
        this.shopAddrExt = shopAddrExt;
    }

    public String getShopLic() {
        return shopLic;
    }

    public void setShopLic(String shopLic) {
        this.shopLic = shopLic;
    }

    /**
     * mccCode is the only shop field held as an Integer, so any leading zeros in a code are not
     * kept.
     */
    public Integer getMccCode() {
        return mccCode;
    }

    public void setMccCode(Integer mccCode) {
        this.mccCode = mccCode;
    }

    public String getShareholderName() {
        return shareholderName;
    }

    public void setShareholderName(String shareholderName) {
        this.shareholderName = shareholderName;
    }

    public String getShareholderCertno() {
        return shareholderCertno;
    }

    public void setShareholderCertno(String shareholderCertno) {
        this.shareholderCertno = shareholderCertno;
    }

    public String getShareholderCertExpire() {
        return shareholderCertExpire;
    }

    public void setShareholderCertExpire(String shareholderCertExpire) {
        this.shareholderCertExpire = shareholderCertExpire;
    }
}
