/*
 * Unchecked business exception that carries an optional error code alongside its message.
 */
package com.gardelin.pelecanus.common.exception;

/**
 * <p>描述：框架业务异常，code 经 GenerateRestCode 转为返回码</p>
 */
public class PelecanusException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * 错误码，可为空
     */
    private final String code;

    /**
     * Leaves the code null; GenerateRestCodeTest shows a null code turning into the generic error
     * code 0000009000.
     */
    public PelecanusException(String message) {
        this(null, message);
    }

    public PelecanusException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
