/*
 * Validates mainland, Taiwan and Hong Kong ID numbers with Hutool's IdcardUtil, after rejecting
 * null, empty or whitespace-only input.
 */
package com.gardelin.pelecanus.common.utils;

import cn.hutool.core.util.IdcardUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>描述：身份证校验，空值均为不合法</p>
 */
public class IdCardUtils {

    /**
     * 大陆身份证：18位（校验位与出生日期）或15位
     */
    public static boolean validateCard(String idCard) {
        // isNotBlank short-circuits first, so null never reaches Hutool; a number passes if either
        // the 18-digit or the 15-digit rule accepts it.
        return StringUtils.isNotBlank(idCard)
            && (IdcardUtil.isValidCard18(idCard) || IdcardUtil.isValidCard15(idCard));
    }

    /**
     * 台湾身份证
     */
    public static boolean validateTWCard(String idCard) {
        return StringUtils.isNotBlank(idCard) && IdcardUtil.isValidTWCard(idCard);
    }

    /**
     * 香港身份证
     */
    public static boolean validateHKCard(String idCard) {
        return StringUtils.isNotBlank(idCard) && IdcardUtil.isValidHKCard(idCard);
    }
}
