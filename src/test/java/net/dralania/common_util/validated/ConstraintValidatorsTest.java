/*
 * Runs the library's constraint annotations through the standard Bean Validation validator rather
 * than through ParamValidated, which shows that the @Constraint wiring finds each validator. A
 * default Form passes. A Form that breaks all three constraints yields exactly their three
 * messages, compared as sets because the order of violations is not fixed.
 */
package net.dralania.common_util.validated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import javax.validation.ConstraintViolationException;
import javax.validation.Validation;
import javax.validation.Validator;

import net.dralania.common_util.validated.annotation.DateStrFormat;
import net.dralania.common_util.validated.annotation.NotNull;
import net.dralania.common_util.validated.annotation.NumberRange;
import net.dralania.common_util.validated.spring.ParamViolationExceptionUtil;

import org.junit.jupiter.api.Test;

class ConstraintValidatorsTest {
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    static class Form {
        @NotNull(message = "name required")
        String name = "n";
        @DateStrFormat(message = "day format")
        String day = "2020-01-05";
        @NumberRange(INTS = {1, 2, 3}, message = "level range")
        Integer level = 2;
    }

    @Test
    void constraintsReportEachViolatedMessage() {
        assertTrue(validator.validate(new Form()).isEmpty());
        Form form = new Form();
        // An empty string is enough to fail this NotNull.
        form.name = "";
        // Single-digit month and day are expected to fail yyyy-MM-dd.
        form.day = "2020-1-5";
        // 5 is not in INTS {1, 2, 3}.
        form.level = 5;
        ConstraintViolationException e = new ConstraintViolationException(validator.validate(form));
        assertEquals(new HashSet<>(Arrays.asList("name required", "day format", "level range")),
                new HashSet<>(ParamViolationExceptionUtil.getParamViolationMessages(e)));
    }
}
