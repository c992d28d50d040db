/*
 * Builds ten-character result codes: a six-character prefix of system, subsystem and model IDs,
 * each cut or zero-padded to two characters, or "000000" for system-level codes, followed by a
 * four-character tail. Success tails are "0" plus a three-digit code, while error tails are four
 * characters whose first is forced away from "0", so the seventh character alone tells success
 * from failure. Public overloads pick the tail from fixed constants or from whether a returned
 * object, list or page is empty, and all of them funnel into the two private builders that call
 * intercept.
 */
package com.gardelin.pelecanus.common.utils;

import com.gardelin.pelecanus.common.config.SystemProperties;
import com.gardelin.pelecanus.common.dto.BasePageDto;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 返回码规范
 * 
 * 此处为上层模块的返回码，具体的请验证指定到模块的
 * 
 * 3位整数位数，不做扩容
 */
public class GenerateRestCode {
    private static final Logger log = LoggerFactory.getLogger(GenerateRestCode.class);

    /**
     * 操作成功返回码
     */
    private static final String SUCCESS_CODE = "0";

    /**
     * 已接收
     */
    private static final String SUCCESS_ACCEPTED = "202";
    /**
     * 返回无内容
     */
    private static final String SUCCESS_NO_CONTENT = "204";
    /**
     * 返回重置元素
     */
    private static final String SUCCESS_RESET_CONTENT = "205";
    /**
     * 权限错误
     */
    private static final String FIAL_UNAUTHORIZED = "401";

    /**
     * 默认成功标志
     */
    private static final String DEFAULT_SUCCESS_FLAG = "0";
    /**
     * 默认失败标志
     */
    private static final String DEFAULT_ERROR_FLAG = "9";

    /** 以下后缀仅用于直接返回操作成功的默认情况. */
    /**
     * 返回一个内容
     */
    private static final String NOT_NULL_OBJECT = "1";
    /**
     * 返回0个内容
     */
    private static final String NULL_OBJECT = "2";
    /**
     * 返回一个LIST
     */
    private static final String NOT_EMPTY_LIST = "3";
    /**
     * 返回一个空LIST
     */
    private static final String EMPTY_LIST = "4";
    /**
     * 返回一个LIST分页内容
     */
    private static final String NOT_EMPTY_PAGE = "5";
    /**
     * 返回一个空LIST分页内容
     */
    private static final String EMPTY_PAGE = "6";

    /**
     * 错误码的长度（可以扩长，不能缩短）
     */
    private static final int CUSTOM_ERROR_CODE_LENGTH = 4;

    /**
     * .截取固定长度的字符串，长短裁断
     * 
     * @param str
     * @param length
     * @return
     * 
     */
    private static String intercept(String str, int length) {
        // Blank input, meaning null, empty or whitespace only, becomes "0" and is then padded, so
        // intercept(null, 3) gives "000".
        if (StringUtils.isBlank(str)) {
            // 如果为null，从头补充0
            str = DEFAULT_SUCCESS_FLAG;
        }
        // Shorter values are left-padded with zeros, e.g. ("7", 2) gives "07"; longer ones keep
        // their rightmost characters, e.g. ("12345", 3) gives "345".
        if (str.length() < length) {
            StringBuffer newStr = new StringBuffer();
            for (int i = (length - str.length()); i > 0; i--) {
                newStr.append("0");
            }
            return newStr.append(str).toString();
        } else {
            return str.substring(str.length() - length, str.length());
        }
    }

    /**
     * 产生一个系统级别的操作返回码
     */
    public static String generateSuccess() {
        // With no code the tail is "0000", giving "0000000000".
        return generateSuccess(null);
    }

    public static String generateSuccess(String successCode) {
        return generateSuccess(null, true, successCode);
    }

    public static String generateNoContent() {
        return generateSuccess(SUCCESS_NO_CONTENT);
    }

    public static String generateAccepted() {
        return generateSuccess(SUCCESS_ACCEPTED);
    }

    public static String generateResetContent() {
        return generateSuccess(SUCCESS_RESET_CONTENT);
    }

    public static String generateUnAuthorized() {
        // Traced: "401" pads to "0401", which starts with the success flag, so it becomes "9401"
        // and the result is "0000009401" after the reserved-code error is logged.
        return generateErrorCode(FIAL_UNAUTHORIZED);
    }

    /**
     * 产生一个松散成功
     * 
     * @param systemProperties
     * @return
     */
    public static String generateSuccess(SystemProperties systemProperties, String successCode) {
        return generateSuccess(systemProperties, false, successCode);
    }

    private static String generateSuccess(SystemProperties systemProperties, boolean isSystemCode, String successCode) {
        StringBuffer sb = new StringBuffer();
        // For loose codes systemProperties must be non-null, since its ID getters are called;
        // system codes skip them and use "00" for each part.
        sb.append(isSystemCode ? "00" : intercept(systemProperties.getSystemId(), 2));
        sb.append(isSystemCode ? "00" : intercept(systemProperties.getSubSystemId(), 2));
        sb.append(isSystemCode ? "00" : intercept(systemProperties.getModelId(), 2));
        sb.append(SUCCESS_CODE);
        // The "0" flag plus three digits keeps success codes at ten characters, e.g. "204" yields
        // "0000000204".
        sb.append(intercept(successCode, 3));
        return sb.toString();
    }

    /**
     * 默认操作成功,固定返回
     * 
     * @return
     */
    public static String generateDefaultSuccess() {
        return generateSuccess(NULL_OBJECT);
    }

    /**
     * 默认成功，根据不同对象，判断内容是否为空，返回不同的值
     * 
     * @param obj
     * @return
     */
    public static String generateDefaultSuccess(Object obj) {
        // Checks run in order: null first, then any Collection, then BasePageDto, else a plain
        // object with tail "1"; an empty list gives "0000000004".
        if (obj == null) {
            return generateSuccess(NULL_OBJECT);
        }
        if (obj instanceof Collection) {
            return generateListSuccess((Collection<?>) obj);
        }
        if (obj instanceof BasePageDto) {
            return generatePageSuccess((BasePageDto<?>) obj);
        }
        return generateSuccess(NOT_NULL_OBJECT);
    }

    /**
     * 操作成功，List
     * 
     * @param list
     * @return
     */
    public static String generateListSuccess(Collection<?> list) {
        return generateSuccess(CollectionUtils.isNotEmpty(list) ? NOT_EMPTY_LIST : EMPTY_LIST);
    }

    /**
     * 操作成功，page
     * 
     * @param page
     * @return
     */
    public static String generatePageSuccess(BasePageDto<?> page) {
        // A null page, or a page whose list is null or empty, gives tail "6"; otherwise "5".
        return generateSuccess(page == null || !CollectionUtils.isNotEmpty(page.getList()) ? EMPTY_PAGE : NOT_EMPTY_PAGE);
    }

    /**
     * 产生一个错误代码
     * 
     * @param errorCode
     * @return
     */
    public static String generateErrorCode(String errorCode) {
        return generateErrorCode(null, true, errorCode);
    }

    /**
     * 生产一个错误代码
     * 
     * @param systemProperties
     * @param errorCode
     * @return
     */
    public static String generateErrorCode(SystemProperties systemProperties, String errorCode) {
        // As in the loose success variant, the ID prefix comes from systemProperties, which must
        // be non-null.
        return generateErrorCode(systemProperties, false, errorCode);
    }

    /**
     * 生产一个错误代码
     * 
     * @param systemProperties
     * @param errorCode
     * @return
     */
    private static String generateErrorCode(SystemProperties systemProperties, boolean isSystemCode, String errorCode) {
        StringBuffer sb = new StringBuffer();
        sb.append(isSystemCode ? "00" : intercept(systemProperties.getSystemId(), 2));
        sb.append(isSystemCode ? "00" : intercept(systemProperties.getSubSystemId(), 2));
        sb.append(isSystemCode ? "00" : intercept(systemProperties.getModelId(), 2));
        // Error codes are brought to four characters before the flag check, so any code of three
        // or fewer characters is zero-padded and always takes the branch below.
        errorCode = intercept(errorCode, CUSTOM_ERROR_CODE_LENGTH);
        if (errorCode.startsWith(DEFAULT_SUCCESS_FLAG)) {
            log.error("Reserved return code!");
            // Swaps the leading "0" for "9" so no error code carries the success flag in the
            // seventh position; "0123" becomes "9123".
            errorCode = DEFAULT_ERROR_FLAG + errorCode.substring(1, errorCode.length());
        }
        return sb.append(intercept(errorCode, CUSTOM_ERROR_CODE_LENGTH)).toString();
    }

}
