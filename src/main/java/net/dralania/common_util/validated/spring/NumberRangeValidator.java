/*
 * Checks the NumberRange constraint on any Number subtype through the inherited Validator check.
 */
package net.dralania.common_util.validated.spring;

import javax.validation.ConstraintValidator;

import net.dralania.common_util.validated.annotation.NumberRange;

public class NumberRangeValidator extends Validator<Number> implements ConstraintValidator<NumberRange,Number>{

    /**
     * Runs before any isValid call, storing the annotation for the inherited range check.
     */
    @Override
    public void initialize(NumberRange annotation) {
        this.setAnnotation(annotation);
    }

}
