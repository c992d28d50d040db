/*
 * Runs the @IdCard constraint through a plain Bean Validation validator on a holder with one field
 * per region, checking valid numbers, wrong check characters, and blank or null values.
 */
package com.gardelin.pelecanus.common.validators;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class IdCardValidatorTest {

    static class Person {
        @IdCard
        String cn;

        @IdCard(type = IdCardTypeEnum.TW)
        String tw;

        @IdCard(type = IdCardTypeEnum.HK)
        String hk;

        Person(String cn, String tw, String hk) {
            this.cn = cn;
            this.tw = tw;
            this.hk = hk;
        }
    }

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Returns the sorted names of the failing fields, so the assertions can list them in a fixed
     * order.
     */
    private Object invalidFields(Person person) {
        return validator.validate(person).stream().map(ConstraintViolation::getPropertyPath)
            .map(Object::toString).sorted().collect(Collectors.toList());
    }

    @Test
    void validNumbersPass() {
        assertThat(invalidFields(new Person("11010519491231002X", "A123456789", "A123456(3)"))).asList().isEmpty();
        // The 15-digit mainland form and the Hong Kong form without brackets are accepted as well.
        assertThat(invalidFields(new Person("110105491231002", "A123456789", "A1234563"))).asList().isEmpty();
    }

    @Test
    void wrongCheckDigitsFail() {
        // Each value differs from a valid one only in its last check character, so all three
        // fields fail.
        assertThat(invalidFields(new Person("110105194912310021", "A123456788", "A123456(4)")))
            .asList().containsExactly("cn", "hk", "tw");
    }

    @Test
    void blankAndNullFail() {
        // Blank, empty and null all fail, so @IdCard also acts as a required check.
        assertThat(invalidFields(new Person(" ", "", null))).asList().containsExactly("cn", "hk", "tw");
    }
}
