/*
 * Validates an object by reflection and offers assertion helpers that throw ParamResolveException.
 * examine reads every field returned by ReflectKit.getAllFieldsList with forced access and hands
 * each field annotation to AnnotationValidated. Fields marked @Valid are descended into through
 * validated, so nested beans and collections of beans are checked with the same fallback
 * exception. The throwing paths go through throwException, which prefers a non-empty message over
 * the fallback.
 */
package net.dralania.common_util.validated;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;

import javax.validation.Valid;

import net.dralania.ObjectKit.BeanKit;
import net.dralania.ObjectKit.CollectionKit;
import net.dralania.ObjectKit.ObjectKit;
import net.dralania.ObjectKit.ReflectKit;
import net.dralania.ObjectKit.StrKit;
import net.dralania.exception.ExceptionEnum;
import net.dralania.exception.ParamResolveException;
import net.dralania.exception.ToolBoxException;

import org.apache.commons.lang3.reflect.FieldUtils;

public class ParamValidated {

    public static void examine(Object obj) {
        // A fresh ParamResolveException serves as the fallback, so a failure with no annotation
        // message throws that instance.
        examine(obj, new ParamResolveException());
    }

    public static void examine(Object obj, ExceptionEnum exceptionEnum) {
        try {
            // obj must be non-null, because obj.getClass() is called before any check.
            for (Field field : ReflectKit.getAllFieldsList(obj.getClass())) {
                Annotation[] anns = field.getAnnotations();
                Object o = FieldUtils.readField(field, obj, true);
                for (Annotation ann : anns) {
                    if (ann instanceof Valid) {
                        validated(o, exceptionEnum);
                    } else {
                        AnnotationValidated.examine(ann, o, exceptionEnum);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // Reflective access failures are wrapped in the unchecked ToolBoxException, so callers
            // need not declare them.
            throw new ToolBoxException(e);
        }
    }


    private static void validated(Object o, ExceptionEnum exceptionEnum) {
        if (ObjectKit.hasEmpty(o)) {
            return;
        }
        // Collections are walked element by element. Values that are empty, or that are neither a
        // Collection nor a bean by BeanKit.isBean, are skipped without checks.
        if (o instanceof Collection) {
            for (Object obj : (Collection<?>) o) {
                examine(obj, exceptionEnum);
            }
        } else if (BeanKit.isBean(o.getClass())) {
            examine(o, exceptionEnum);
        }
    }


    /**
     * Throws when the condition fails: isTrue(x > 0) rejects x that is not positive.
     */
    public static void isTrue(boolean condition, ExceptionEnum exceptionEnum) {
        if (!condition) {
            throw new ParamResolveException(exceptionEnum);
        }
    }

    public static void isTrue(boolean condition) {
        if (!condition) {
            throw new ParamResolveException();
        }
    }


    /**
     * 判断入参列表中只要有一个为空就抛出异常
     */
    public static void isNotEmpty(ExceptionEnum exceptionEnum, Object... params) {
        // Passing null here resolves to the message overload, so throwException falls back to
        // exceptionEnum.
        isNotEmpty(exceptionEnum, null, params);
    }

    /**
     * 判断入参列表中只要有一个为空就抛出异常
     */
    public static void isNotEmpty(ExceptionEnum exceptionEnum, String errorMessage, Object... params) {
        if (isOneEmpty(params)) {
            throwException(errorMessage, exceptionEnum);
        }
    }

    /**
     * 判断入参列表中只要有一个为空就抛出异常
     */
    public static void isNotEmpty(Object... params) {
        isNotEmpty(new ParamResolveException(), params);
    }


    /**
     * 判断入参列表中只要有一个不为空就抛出异常
     */
    public static void isEmpty(ExceptionEnum exceptionEnum, Object... params) {
        if (!isAllEmpty(params)) {
            throwException(null, exceptionEnum);
        }
    }

    /**
     * 判断入参列表中只要有一个不为空就抛出异常
     */
    public static void isEmpty(Object... params) {
        isEmpty(new ParamResolveException(), params);
    }


    /**
     * 校验入参是否全部非空
     */
    public static boolean hasNotEmpty(Object... param) {
        return !isOneEmpty(param);
    }


    /**
     * Returns true as soon as one argument counts as empty by ObjectKit.hasEmpty. An empty
     * argument list gives false, so isNotEmpty() called with no arguments never throws.
     */
    public static boolean isOneEmpty(Object... os) {
        for (Object o : os) {
            if (ObjectKit.hasEmpty(o)) {
                return true;
            }
        }
        return false;
    }


    /**
     * The mirror rule applies here: an empty argument list gives true, so isEmpty() called with no
     * arguments never throws.
     */
    public static boolean isAllEmpty(Object... os) {
        for (Object o : os) {
            if (!ObjectKit.hasEmpty(o)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOneExist(String str, String[] os) {
        if (ObjectKit.hasEmpty(str) || CollectionKit.isEmpty(os)) {
            return false;
        }
        for (String o : os) {
            if (str.equals(o)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOneExist(Number number, Number[] os) {
        if (ObjectKit.hasEmpty(number) || CollectionKit.isEmpty(os)) {
            return false;
        }
        for (Number o : os) {
            // Number.equals also compares the boxed type, so Integer 1 does not match Long 1. The
            // caller must supply candidates of the value's own type.
            if (number.equals(o)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order of precedence: a non-empty errorMessage builds a new exception. Otherwise a
     * ParamResolveException fallback is thrown as it is, and any other ExceptionEnum is wrapped.
     */
    public static void throwException(String errorMessage, ExceptionEnum defaultException) {
        if (StrKit.isNotEmpty(errorMessage)) {
            throw new ParamResolveException(errorMessage);
        }
        if (defaultException instanceof ParamResolveException) {
            throw (ParamResolveException) defaultException;
        }
        throw new ParamResolveException(defaultException);
    }
}
