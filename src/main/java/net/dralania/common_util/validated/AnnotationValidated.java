/*
 * Dispatches one field annotation to the check that matches its type. It passes on the field value
 * and a fallback exception, which is used when the annotation's own message is empty. Annotations
 * of any other type fail every test and are ignored.
 */
package net.dralania.common_util.validated;

import java.lang.annotation.Annotation;

import net.dralania.common_util.validated.annotation.DateStrFormat;
import net.dralania.common_util.validated.annotation.NotNull;
import net.dralania.common_util.validated.annotation.NumberRange;
import net.dralania.common_util.validated.annotation.StringRange;
import net.dralania.exception.ExceptionEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnnotationValidated {
    private static final Logger log = LoggerFactory.getLogger(AnnotationValidated.class);

    public static void examine(Annotation ann, Object value, ExceptionEnum defaultException) {
        // 处理非null注解
        if (ann instanceof NotNull) {
            ParamValidated.isNotEmpty(defaultException, ((NotNull) ann).message(), value);

        }
        if (ann instanceof DateStrFormat) {
            // The value is cast to String, so @DateStrFormat on a non-String field fails with
            // ClassCastException instead of the validation exception.
            ValidatedUtil.dateStrFormat((String) value, (DateStrFormat) ann, defaultException);
        }
        if (ann instanceof StringRange) {
            ValidatedUtil.stringRange(value, (StringRange) ann, defaultException);
        }
        if (ann instanceof NumberRange) {
            ValidatedUtil.numberRange(value, (NumberRange) ann, defaultException);
        }
    }
}
