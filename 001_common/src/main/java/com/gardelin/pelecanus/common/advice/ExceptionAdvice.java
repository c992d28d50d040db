/*
 * Turns exceptions thrown from Spring MVC controllers into RestResponse bodies, so clients get one
 * error shape. Spring picks the handler by exception type. The application's own
 * PelecanusException becomes a 500 carrying its code and message. Bean-validation failures become
 * a 400 that lists each error's default message. Unreadable request bodies become a 400 with the
 * parser's message and cause. Every code passes through GenerateRestCode.generateErrorCode before
 * it is sent.
 */
package com.gardelin.pelecanus.common.advice;

import com.gardelin.pelecanus.common.config.SystemProperties;
import com.gardelin.pelecanus.common.constant.PelecanusCoreConstant;
import com.gardelin.pelecanus.common.exception.PelecanusException;
import com.gardelin.pelecanus.common.rest.RestResponse;
import com.gardelin.pelecanus.common.utils.GenerateRestCode;

import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 异常advice
 *
 */
@ControllerAdvice
public class ExceptionAdvice {

    @Inject
    protected SystemProperties systemProperties;

    @ResponseBody
    @ExceptionHandler(PelecanusException.class)
    public ResponseEntity<?> handlerByPelecanusException(PelecanusException e) {
        // The empty-string third argument means the body carries only the converted code and the
        // exception message, with no data.
        return new ResponseEntity<>(new RestResponse<>(GenerateRestCode.generateErrorCode(e.getCode()),
            e.getMessage(), "") ,HttpStatus.INTERNAL_SERVER_ERROR);
    }

    @ResponseBody
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public ResponseEntity<?> handlerByValidException(MethodArgumentNotValidException ex) {
        BindingResult bindingResult = ex.getBindingResult();
        // Collects the default message of every field and global error in binding order, so two
        // failed constraints yield a two-element list as the response data.
        return new ResponseEntity<>(new RestResponse<>(GenerateRestCode.generateErrorCode(PelecanusCoreConstant.REPONE_ARGUMENT_NOT_VALID_CODE),
            "Method Argument Not Valid !",
            bindingResult.getAllErrors().stream().map(e -> e.getDefaultMessage())
                .collect(Collectors.toList())),HttpStatus.BAD_REQUEST);
    }

    @ResponseBody
    @ExceptionHandler(HttpMessageNotReadableException.class)
    public ResponseEntity<?> handlerByHttpMessageNotReadableException(HttpMessageNotReadableException ex) {
        // Uses the generic unknown-error code, and passes the underlying cause object itself as
        // the data of the response.
        return new ResponseEntity<>(new RestResponse<>(GenerateRestCode.generateErrorCode(PelecanusCoreConstant.REPONE_UNKNOWN_ERROR_CODE),
            ex.getMessage(), ex.getCause()),HttpStatus.BAD_REQUEST);
    }

}
