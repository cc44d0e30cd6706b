/*
 * A Bean Validation constraint checked by NotNullValidator. ConstraintValidatorsTest expects an
 * empty string to fail it as well as null.
 */
package net.dralania.common_util.validated.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import net.dralania.common_util.validated.spring.NotNullValidator;

/**
 * 非空校验：null、空字符串、空集合、空数组均不合法
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = NotNullValidator.class)
public @interface NotNull {
    String message() default "参数不能为空";

    // Bean Validation requires these groups and payload attributes on a constraint, even when they
    // are unused.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
