/*
 * Holds process-wide values: public static fields with no initializer, which stay null until code
 * assigns them, plus final root ids, response codes and separators. SystemProperties uses the root
 * ids as its defaults.
 */
package com.gardelin.pelecanus.common.constant;

import com.gardelin.pelecanus.common.domain.HostInfo;

/**
 * <p>描述：常量</p>
 */
public class PelecanusCoreConstant {

    /**
     * 系统名称
     */
    public static String SYSTEM_NAME;

    /**
     * 子系统名称
     */
    public static String SUB_SYSTEM_NAME;

    /**
     * 模块名称
     */
    public static String MODEL_NAME;

    /**
     * 系统服务ID
     */
    public static String SYSTEM_SERVICE_ID;

    /**
     * 系统标识
     */
    public static HostInfo HOSTINFO;

    /**
     * All three root ids share the value "00".
     */
    public static final String ROOT_SYSTEM_ID = "00";

    public static final String ROOT_SUB_SYSTEM_ID = "00";

    public static final String ROOT_MODEL_ID = "00";


    public static final String REPONE_UNKNOWN_ERROR_CODE = "9999";

    public static final String REPONE_ARGUMENT_NOT_VALID_CODE = "9998";

    public static final String SEPARATOR_COLONS = ":";

    public static final String SEPARATOR_COMMA = ",";

    public static final String PUNCTUATION_ASTERISK = "*";

}
