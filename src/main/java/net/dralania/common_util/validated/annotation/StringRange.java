/*
 * Allowed values and length bounds for a string. It carries no @Constraint, so a Bean Validation
 * validator ignores it. ParamValidatedTest expects c to fail {a, b}, abcd and a to fail lengths 2
 * to 3, and null to pass.
 */
package net.dralania.common_util.validated.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字符串范围校验，只由ParamValidated读取
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface StringRange {
    /**
     * 允许的值，为空时不校验
     */
    String[] value() default {};

    /**
     * 最大长度，为-1时不校验
     */
    int maxLen() default -1;

    /**
     * 最小长度，为-1时不校验
     */
    int minLen() default -1;

    String message() default "字符串不在允许范围内";
}
