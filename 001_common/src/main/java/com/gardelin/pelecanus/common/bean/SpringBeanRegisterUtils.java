package com.gardelin.pelecanus.common.bean;

/**
 *
 *
 * <pre>
 *      Spring 注册辅助类;
 * </pre>
 *
 */
public class SpringBeanRegisterUtils {

}
