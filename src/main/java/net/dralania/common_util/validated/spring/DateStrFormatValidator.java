/*
 * Binds the project's DateStrFormat constraint to String values; isValid is inherited from
 * Validator.
 */
package net.dralania.common_util.validated.spring;

import javax.validation.ConstraintValidator;

import net.dralania.common_util.validated.annotation.DateStrFormat;

public class DateStrFormatValidator extends Validator<String> implements ConstraintValidator<DateStrFormat,String> {

    /**
     * The provider calls this before isValid, so the annotation is stored first.
     */
    @Override
    public void initialize(DateStrFormat annotation) {
        this.setAnnotation(annotation);
    }
}
