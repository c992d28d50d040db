/*
 * Bean Validation constraint for fields, methods or parameters, checked at runtime by
 * IdCardValidator; type picks the regional rule and defaults to mainland.
 */
package com.gardelin.pelecanus.common.validators;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 身份证校验注解
 */
@Documented
@Constraint(validatedBy = IdCardValidator.class)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface IdCard {

    // The text a failed check reports; PersonControllerTest expects it in the body of the 400
    // response.
    String message() default "Invalid ID card number";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    /**
     * 身份证类型
     */
    IdCardTypeEnum type() default IdCardTypeEnum.CN;
}
