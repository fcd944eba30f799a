package com.valteno.market.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    /**
     * @return the date as yyyy-MM-dd
     */
    public static String dateToStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * @return the date as yyyy.MM.dd
     */
    public static String dateToStr2(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date);
    }

    /**
     * @return today as yyyy-MM-dd
     */
    public static String getStringDateShort() {
        return dateToStr(new Date());
    }
}
