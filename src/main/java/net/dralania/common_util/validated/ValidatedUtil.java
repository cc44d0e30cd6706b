/*
 * Implements the per-annotation checks that AnnotationValidated dispatches to: allowed-number
 * lists, string membership and length, and date strings that must round-trip through a pattern.
 * Validation failures go through ParamValidated.throwException, so the annotation's message wins
 * over the fallback exception. Values of an unsupported type raise IllegalArgumentException
 * instead. Null values are passed without checking, and for dates, empty strings are passed too.
 */
package net.dralania.common_util.validated;

import net.dralania.AssertKit;
import net.dralania.ObjectKit.CollectionKit;
import net.dralania.ObjectKit.StrKit;
import net.dralania.common_util.validated.annotation.DateStrFormat;
import net.dralania.common_util.validated.annotation.NumberRange;
import net.dralania.common_util.validated.annotation.StringRange;
import net.dralania.dateTime.DateTimeKit;
import net.dralania.exception.ExceptionEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 校验工具
 */
public class ValidatedUtil {
    private static final Logger log = LoggerFactory.getLogger(ValidatedUtil.class);

    /**
     * 校验数字在指定范围内
     *
     * @param value            待校验数值
     * @param ann              注解
     * @param defaultException 异常信息
     */
    public static void numberRange(Object value, NumberRange ann, ExceptionEnum defaultException) {
        // A value not found in the allowed list is rejected, because AssertKit runs the callback
        // when the condition is false. A null value is not checked; @NotNull enforces presence.
        if (value == null) {
            return;
        }
        // The cast runs before the range lookup, so a non-Number value throws ClassCastException.
        // An empty list for the value's type matches nothing and rejects every value.
        AssertKit.isTrue(ParamValidated.isOneExist((Number) value, getNumberRange(value.getClass(), ann)), () -> {
            ParamValidated.throwException(ann.message(), defaultException);
        });
    }

    /**
     * 获取数值类型校验范围
     *
     * @param valueClass
     * @param ann
     * @return
     */
    private static Number[] getNumberRange(Class<?> valueClass, NumberRange ann) {
        // The list is chosen by the value's runtime class, so Number.equals compares like with
        // like: an Integer 3 is looked up in INTS, a Long 3 in LONGS.
        if (valueClass.equals(int.class) || valueClass.equals(Integer.class)) {
            return CollectionKit.wrap(ann.INTS());
        } else if (valueClass.equals(double.class) || valueClass.equals(Double.class)) {
            return CollectionKit.wrap(ann.DOUBLES());
        } else if (valueClass.equals(long.class) || valueClass.equals(Long.class)) {
            return CollectionKit.wrap(ann.LONGS());
        } else if (valueClass.equals(short.class) || valueClass.equals(Short.class)) {
            return CollectionKit.wrap(ann.SHORTS());
        } else if (valueClass.equals(byte.class) || valueClass.equals(Byte.class)) {
            return CollectionKit.wrap(ann.BYTES());
        } else if (valueClass.equals(float.class) || valueClass.equals(Float.class)) {
            return CollectionKit.wrap(ann.FLOATS());
        } else {
            // Other Number types, such as BigDecimal, have no list and are reported as a type
            // mismatch.
            throw new IllegalArgumentException("类型不匹配例外");
        }
    }


    /**
     * 校验字符范围
     *
     * @param value            要校验的数值
     * @param stringRange      注解
     * @param defaultException 默认异常
     */
    public static void stringRange(Object value, StringRange stringRange, ExceptionEnum defaultException) {
        // A null value is not checked; @NotNull enforces presence.
        if (value == null) {
            return;
        }
        if (!(value instanceof String)) {
            throw new IllegalArgumentException(StrKit.format("参数类型不匹配例外:@StringRange注解无法校验{}", value.getClass()));
        }
        String param = (String) value;
        //校验注解 指定范围内有值可以校验
        String[] range = stringRange.value();
        // An empty value list turns the membership check off. The length checks below still run,
        // and the first check that fails throws.
        if (CollectionKit.isNotEmpty(range) && !ParamValidated.isOneExist(param, range)) {
            ParamValidated.throwException(stringRange.message(), defaultException);
        }
        //校验值最大长度
        int maxLen = stringRange.maxLen();
        //为-1时不校验
        if (maxLen != -1 && param.length() > maxLen) {
            // For example, with maxLen 5 the string "abcdef" has length 6 and is rejected. All
            // three checks share one message.
            ParamValidated.throwException(stringRange.message(), defaultException);
        }
        //校验值最小长度
        int minLen = stringRange.minLen();
        //为-1时不校验
        if (minLen != -1 && param.length() < minLen) {
            ParamValidated.throwException(stringRange.message(), defaultException);
        }
    }


    /**
     * 校验时间类型
     *
     * @param value
     * @param annotation
     * @param defaultException
     */
    public static void dateStrFormat(String value, DateStrFormat annotation, ExceptionEnum defaultException) {
        if (StrKit.isEmpty(value)) {
            return;
        }
        try {
            String[] times;
            if (annotation.plural()) {
                // String.split treats pluralSep as a regular expression, so separators such as "."
                // or "|" need escaping in the annotation.
                times = value.split(annotation.pluralSep());
            } else {
                times = new String[]{value};
            }
            for (String time : times) {
                // Parsing and re-formatting with the same pattern must reproduce the input
                // exactly. Text that the parser accepts in another shape, such as without the zero
                // padding the pattern writes, is therefore rejected.
                String formatTime = DateTimeKit.format(DateTimeKit.parse(time, annotation.value()), annotation.value());
                if (!time.equals(formatTime)) {
                    ParamValidated.throwException(annotation.message(), defaultException);
                }
            }
        } catch (Exception e) {
            // The exception thrown for a mismatch inside the loop is also caught here, so every
            // failure is logged at warn level before throwException raises again.
            log.warn("检查时间字段类型例外", e);
            ParamValidated.throwException(annotation.message(), defaultException);
        }
    }


}
