package com.valteno.market.utils;

/**
 * App settings kept in MMKV.
 */
public class SettingUtils {

    private static final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy_key";

    /**
     * @return whether the user has accepted the privacy policy
     */
    public static boolean isAgreePrivacy() {
        return MMKVUtils.getBoolean(IS_AGREE_PRIVACY_KEY, false);
    }

    public static void setIsAgreePrivacy(boolean isAgreePrivacy) {
        MMKVUtils.put(IS_AGREE_PRIVACY_KEY, isAgreePrivacy);
    }
}
