package com.valteno.market.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class EquipmentUtil {

    /**
     * @return the device brand
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * @return the device model
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
