/*
 * Holds the backend endpoint URLs and builds the JSON request headers. Each URL is built once at
 * class load by appending a path to a base URL, which comes from the market.baseUrl system
 * property or a built-in default. Two static document page URLs sit outside that base. Callers
 * read the fields directly and call getHeader for each request.
 */
package com.valteno.market.core;

import com.valteno.market.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

public class Constant {

    /**
     * The property is read only once, during class initialization. Setting it after Constant is
     * first used changes none of the URLs, because each one is concatenated at that moment.
     */
    private static String baseUrl = System.getProperty("market.baseUrl", "https://api.market.example/api");
    /**
     * These two do not use baseUrl, so the property leaves them unchanged.
     */
    public static String privacy_policy_url = "http://www.portal.example/static/privacy_agreement.html";
    public static String user_agreement_url = "http://www.portal.example/static/user_agreement.html";
    /**
     * Each endpoint is the base, then the same service prefix, then a path. The fields are public
     * and not final, so any caller can replace one at runtime.
     */
    public static String login_url = baseUrl + "/cm-saleinventory/app/account/login";
    public static String send_code_url = baseUrl + "/cm-saleinventory/app/account/sendmsg";
    public static String register_url = baseUrl + "/cm-saleinventory/app/account/regist";
    public static String certification_url = baseUrl + "/cm-saleinventory/app/account/certification";
    public static String foundPassword_url = baseUrl + "/cm-saleinventory/app/account/foundPassword";
    public static String updatePassword_url = baseUrl + "/cm-saleinventory/app/account/updatePassword";
    public static String searchUser_url = baseUrl + "/cm-saleinventory/app/account/getAccountByMobile";
    public static String searchUserPaySign_url = baseUrl + "/cm-saleinventory/app/paySignApply/querySignInfo";
    public static String saveUserPaySign_url = baseUrl + "/cm-saleinventory/app/paySignApply/save";
    public static String getSignLink_url = baseUrl + "/cm-saleinventory/app/paySignApply/getSignLink";
    public static String branchBank_url = baseUrl + "/cm-saleinventory/app/paySignApply/branchBank";
    public static String rentalInfo_url = baseUrl + "/cm-saleinventory/app/account/rentalInfo";
    public static String message_url = baseUrl + "/cm-saleinventory/app/msg/list";
    public static String payData_url = baseUrl + "/cm-saleinventory/app/trade/payList";
    public static String tradeList_url = baseUrl + "/cm-saleinventory/app/trade/list";
    public static String tradeDetail_url = baseUrl + "/cm-saleinventory/app/trade/detail";
    public static String getBankCard_url = baseUrl + "/cm-saleinventory/app/trade/getBankCard";
    public static String verificationBankCard_url = baseUrl + "/cm-saleinventory/app/account/verificationBankCard";
    public static String unbindCard_url = baseUrl + "/cm-saleinventory/app/account/unBindBankCard";
    public static String goodsList_url = baseUrl + "/cm-saleinventory/app/goods/list";
    public static String saveGoods_url = baseUrl + "/cm-saleinventory/app/goods/save";
    public static String operStock_url = baseUrl + "/cm-saleinventory/app/irecord/oper";
    public static String stockReport_url = baseUrl + "/cm-saleinventory/app/irecord/list";
    public static String catalogList_url = baseUrl + "/cm-saleinventory/app/catalog/list";
    public static String save_catalog_url = baseUrl + "/cm-saleinventory/app/catalog/save";
    public static String save_trading_url = baseUrl + "/cm-saleinventory/app/trade/saveRecord";
    public static String cashPay_url = baseUrl + "/cm-saleinventory/app/trade/cashPay";
    public static String ctaxiBanner_url = baseUrl + "/cm-saleinventory/app/carCall/queryCarryType";
    public static String ctaxiConfig_url = baseUrl + "/cm-saleinventory/app/carCall/queryRentFeeConfig";
    public static String saveCall_url = baseUrl + "/cm-saleinventory/app/carCall/saveCall";

    /**
     * 请求头
     * @return
     */
    public static Map<String,String> getHeader() {
        // A new map is built on each call, so callers can add entries without affecting other
        // requests.
        Map<String,String> map = new HashMap<>();
        // The token header is added only when TokenUtils reports a token; without one, a request
        // carries only the content type.
        if (TokenUtils.hasToken()) {
            map.put("token", TokenUtils.getToken());
        }
        // This header is always set, so every request declares a JSON body.
        map.put("Content-type", "application/json");
        return map;
    }

}
