/*
 * A Bean Validation constraint checked by NumberRangeValidator, with one array of allowed values
 * per numeric type. The tests use INTS with an Integer field: 2 passes, 5 fails, and
 * ParamValidatedTest expects null to pass.
 */
package net.dralania.common_util.validated.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import net.dralania.common_util.validated.spring.NumberRangeValidator;

/**
 * 数字范围校验：值须在与其类型对应的列表中
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = NumberRangeValidator.class)
public @interface NumberRange {
    // Callers name the arrays as written, for example @NumberRange(INTS = {1, 2, 3}).
    int[] INTS() default {};

    double[] DOUBLES() default {};

    long[] LONGS() default {};

    short[] SHORTS() default {};

    byte[] BYTES() default {};

    float[] FLOATS() default {};

    // Only a message is given a default here.
    String message() default "数字不在允许范围内";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
