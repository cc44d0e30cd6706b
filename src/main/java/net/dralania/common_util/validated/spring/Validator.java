/*
 * A base for Bean Validation validators that keeps the constraint's annotation and runs it through
 * AnnotationValidated.examine. setAnnotation must run before isValid, because isValid passes the
 * stored annotation on.
 */
package net.dralania.common_util.validated.spring;

import java.lang.annotation.Annotation;

import javax.validation.ConstraintValidatorContext;

import net.dralania.common_util.validated.AnnotationValidated;
import net.dralania.exception.ParamResolveException;

/**
 * Bean Validation校验器的基类：以AnnotationValidated执行注解对应的校验
 */
public abstract class Validator<T> {
    private Annotation annotation;

    public void setAnnotation(Annotation annotation) {
        this.annotation = annotation;
    }

    public boolean isValid(T value, ConstraintValidatorContext context) {
        try {
            // A failed check surfaces as ParamResolveException and becomes false. Any other
            // exception propagates to the caller.
            AnnotationValidated.examine(annotation, value, new ParamResolveException());
            return true;
        } catch (ParamResolveException e) {
            return false;
        }
    }
}
