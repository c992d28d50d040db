package com.gardelin.pelecanus.common.controller;

import com.gardelin.pelecanus.common.rest.RestResponse;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * <p>描述：Controller 基类</p>
 */
public abstract class BaseController {

    /**
     * 成功响应，HTTP 200
     * @param obj     响应结果对象
     * @param code    响应结果码
     * @param message 响应结果描述
     * @return ResponseEntity
     */
    protected <T> ResponseEntity<RestResponse<T>> createSuccess(T obj, String code, String message) {
        return new ResponseEntity<>(new RestResponse<>(code, message, obj), HttpStatus.OK);
    }
}
