/*
 * Inherits the commons-lang3 date helpers and adds two format patterns, one with time and one date
 * only.
 */
package com.gardelin.pelecanus.common.utils;

public class DateUtils extends org.apache.commons.lang3.time.DateUtils {

    public static final String DATETIME_FOR_SHORTLINE = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_FOR_SHORTLINE = "yyyy-MM-dd";
}
