package com.gardelin.pelecanus.common.user;

import java.util.Optional;

/**
 * 用于用户contexttHolHolder
 * 
 * 
 */
public interface PelecanusContextHolder{

	/**
	 * 获取用户编号
	 */
	Optional<String> getPrincipal();

	/**
	 * 获取用户名name
	 */
	Optional<String> getPrincipalName(String principal);
}
