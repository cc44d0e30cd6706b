/*
 * A Bean Validation constraint for date strings on fields and parameters, checked by
 * DateStrFormatValidator. ExampleApplicationTest expects 2020-1-5 to fail yyyy-MM-dd.
 * ParamValidatedTest expects one badly formatted part of a plural value to fail the whole value.
 */
package net.dralania.common_util.validated.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import net.dralania.common_util.validated.spring.DateStrFormatValidator;

/**
 * 日期字符串格式校验，空值不校验
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = DateStrFormatValidator.class)
public @interface DateStrFormat {
    /**
     * 日期格式
     */
    String value() default "yyyy-MM-dd";

    /**
     * 是否为以pluralSep分隔的多个日期
     */
    boolean plural() default false;

    /**
     * 多个日期的分隔符（正则表达式）
     */
    String pluralSep() default ",";

    // A message set on the annotation replaces this default in the reported violation.
    String message() default "日期格式不正确";

    // Bean Validation requires message, groups and payload attributes on every constraint
    // annotation.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
