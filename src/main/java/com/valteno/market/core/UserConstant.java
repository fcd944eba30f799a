/*
 * Keeps the user's profile, certification and payment flags, and bound bank card in static fields
 * that mirror entries stored through MMKVUtils. init loads each persisted field with an empty or
 * zero default. Each setter updates the field and writes it under its key, and setUserInfo applies
 * a server JSON object through those setters. The bank card is kept as a JSON string that is
 * parsed on load, written on bind, and emptied on unbind.
 */
package com.valteno.market.core;

import com.valteno.market.entity.BankCard;
import com.valteno.market.entity.PaySignApply;
import com.valteno.market.utils.MMKVUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import org.json.JSONObject;

public class UserConstant {

    /**
     * Set by setBindBankCard and setUserInfo, cleared by setUnBindBankCard, and rebuilt by init
     * from the stored JSON.
     */
    public static BankCard bankCard; //用户银行卡（已绑）

    public static String cardImg = ""; //身份证图
    public static String cardNo = ""; //身份证号
    public static String legalPerson = ""; //法人
    public static String mobile = ""; //注册手机号
    public static String name = ""; //租户人/注册人
    public static String phone = ""; //联系电话
    public static String signPerson = ""; //签号签约人
    public static String tenantName = ""; //签号名称

    public static int isCertification; //是否实名
    /**
     * Exactly 1 counts as bound, both in setUserInfo and in setBindBankCard.
     */
    public static int isBindBankCard; //是否绑定银行卡（0未绑定，1已绑定）
    public static int isPaySign; //是否开通支付

    /**
     * isSearchUser, signBackToMain, paySignApply and the two sign messages have no storage key, so
     * init never restores them and they live only in memory.
     */
    public static boolean isSearchUser; //是否为搜索用户
    public static boolean signBackToMain; //是否签约返回到首页

    public static PaySignApply paySignApply; //签约申请信息

    public static String paySignFailMsg = ""; //签约失败提示语
    public static String paySignH5Link = ""; //签约H5页面链接
    private static String bankCard_key = "bankCard";
    private static String cardImg_key = "cardImg";
    private static String cardNo_key = "cardNo";
    private static String isBindBankCard_key = "isBindBankCard";
    private static String isCertification_key = "isCertification";
    private static String isPaySign_key = "isPaySign";
    private static String legalPerson_key = "legalPerson";
    /**
     * These two keys carry a user_ prefix; the other keys match their field names.
     */
    private static String mobile_key = "user_mobile";
    private static String name_key = "user_name";
    private static String phone_key = "phone";
    private static String signPerson_key = "signPerson";
    private static String tenantName_key = "tenantName";

    public static void init() {
        // Missing keys fall back to 0 and empty strings, so a first run reads as not certified, no
        // card bound and payment not opened.
        isCertification = MMKVUtils.getInt(isCertification_key, 0);
        isBindBankCard = MMKVUtils.getInt(isBindBankCard_key, 0);
        isPaySign = MMKVUtils.getInt(isPaySign_key, 0);

        cardImg = MMKVUtils.getString(cardImg_key, "");
        cardNo = MMKVUtils.getString(cardNo_key, "");
        legalPerson = MMKVUtils.getString(legalPerson_key, "");
        mobile = MMKVUtils.getString(mobile_key, "");
        name = MMKVUtils.getString(name_key, "");
        phone = MMKVUtils.getString(phone_key, "");
        signPerson = MMKVUtils.getString(signPerson_key, "");
        tenantName = MMKVUtils.getString(tenantName_key, "");

        // Any exception while parsing the stored card JSON sets bankCard to null, so this step
        // never makes init throw.
        try { //转换失败时置空
            bankCard = JsonUtil.fromJson(MMKVUtils.getString(bankCard_key, ""), BankCard.class);
        } catch (Exception e) {
            bankCard = null;
        }
    }

    /**
     * Each setter assigns the static field and then stores the same value under its key, so memory
     * and storage match after the call.
     */
    public static void setIsCertification(int is) {
        isCertification = is;
        MMKVUtils.put(isCertification_key, isCertification);
    }

    public static void setIsBindBankCard(int is) {
        isBindBankCard = is;
        MMKVUtils.put(isBindBankCard_key, isBindBankCard);
    }

    public static void setIsPaySign(int is) {
        isPaySign = is;
        MMKVUtils.put(isPaySign_key, isPaySign);
    }

    /**
     * 设置用户信息
     * @param jsonObject
     * @throws Exception
     */
    public static void setUserInfo(JSONObject jsonObject) throws Exception {
        // org.json getInt and getString throw when a key is missing or has the wrong type. Setters
        // that already ran stay applied, so a bad object can leave a partial update in both memory
        // and storage.
        setIsCertification(jsonObject.getInt("isCertification"));
        setIsBindBankCard(jsonObject.getInt("isBindBankCard"));
        setIsPaySign(jsonObject.getInt("isPaySign"));

        setCardImg(jsonObject.getString("cardImg"));
        setCardNo(jsonObject.getString("cardNo"));
        setLegalPerson(jsonObject.getString("legalPerson"));
        setMobile(jsonObject.getString("mobile"));
        setName(jsonObject.getString("name"));
        setPhone(jsonObject.getString("phone"));
        setSignPerson(jsonObject.getString("signPerson"));
        setTenantName(jsonObject.getString("tenantName"));

        // The flag was just set from the object, so this check uses the server's value. The card
        // is replaced only when the flag is 1 and the card string is non-empty; otherwise bankCard
        // and its stored JSON are left as they were.
        if (isBindBankCard == 1) {
            String bankJsonStr = jsonObject.getString("bankCard");
            if (!StringUtils.isEmpty(bankJsonStr)) {
                bankCard = JsonUtil.fromJson(bankJsonStr, BankCard.class);
                // The raw server string is stored, not a new serialization of the parsed card.
                MMKVUtils.put(bankCard_key, bankJsonStr);
            }
        }
    }

    public static void setCardImg(String str) {
        cardImg = str;
        MMKVUtils.put(cardImg_key, str);
    }

    public static void setCardNo(String str) {
        cardNo = str;
        MMKVUtils.put(cardNo_key, str);
    }

    public static void setLegalPerson(String str) {
        legalPerson = str;
        MMKVUtils.put(legalPerson_key, str);
    }

    public static void setMobile(String str) {
        mobile = str;
        MMKVUtils.put(mobile_key, str);
    }

    public static void setName(String str) {
        name = str;
        MMKVUtils.put(name_key, str);
    }

    public static void setPhone(String str) {
        phone = str;
        MMKVUtils.put(phone_key, str);
    }

    public static void setSignPerson(String str) {
        signPerson = str;
        MMKVUtils.put(signPerson_key, str);
    }

    public static void setTenantName(String str) {
        tenantName = str;
        MMKVUtils.put(tenantName_key, str);
    }

    public static void setBindBankCard(BankCard bankCard) {
        setIsBindBankCard(1);
        UserConstant.bankCard = bankCard;
        // The card is stored as a new serialization from JsonUtil.toJson, which init parses on the
        // next load.
        MMKVUtils.put(bankCard_key, JsonUtil.toJson(bankCard));
    }

    public static void setUnBindBankCard() {
        // The flag, the in-memory card and the stored card JSON are cleared together.
        setIsBindBankCard(0);
        bankCard = null;
        MMKVUtils.put(bankCard_key, "");
    }

}
