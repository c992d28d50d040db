/*
 * Bean Validation check for the IdCard constraint: initialize stores the annotation's card type,
 * then isValid passes each string to the matching IdCardUtils check for mainland, Taiwan or Hong
 * Kong cards.
 */
package com.gardelin.pelecanus.common.validators;

import com.gardelin.pelecanus.common.utils.IdCardUtils;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 身份证验证器
 *
 */
public class IdCardValidator implements ConstraintValidator<IdCard, String>{

    /**
     * 要校验的身份证类型
     */
    private IdCardTypeEnum type;

    @Override
    public void initialize(IdCard parameters) {
        type = parameters.type();
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {

        switch (type) {
            case CN:
                return IdCardUtils.validateCard(value);
            case TW:
                return IdCardUtils.validateTWCard(value);
            case HK:
                return IdCardUtils.validateHKCard(value);
            // An IdCardTypeEnum constant with no case here makes every value invalid.
            default:
                return false;
        }
    }
}
