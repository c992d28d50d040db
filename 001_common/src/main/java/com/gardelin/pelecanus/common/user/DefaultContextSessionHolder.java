/*
 * Supplies a fixed anonymous user: the principal is always "0", whose name is "--", while any
 * other value, null included, maps to "未知".
 */
package com.gardelin.pelecanus.common.user;

import java.util.Optional;

/**
 * 默认用户内容
 * 
 *
 */
public class DefaultContextSessionHolder implements PelecanusContextHolder{

	/**
	 * 获取用户编号
	 */ 
	@Override
	public Optional<String> getPrincipal(){
		return Optional.of("0");
	}

	/**
	 * 获取用户名登录
	 */
	@Override
	public Optional<String> getPrincipalName(String principal){
		if("0".equals(principal)){
			return Optional.of("--");
		}
		return Optional.of("未知");
	}
}
