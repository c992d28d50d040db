package com.gardelin.pelecanus.common.validators;

/**
 * 校验身份证类型 台湾 大陆 香港
 */
public enum IdCardTypeEnum {

    /**
     * 中国大陆
     */
    CN,

    /**
     * 台湾
     */
    TW,

    /**
     * 香港
     */
    HK;

}
