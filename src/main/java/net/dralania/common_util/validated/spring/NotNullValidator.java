/*
 * Applies the project's own NotNull annotation, not javax's, to values of any type.
 */
package net.dralania.common_util.validated.spring;

import javax.validation.ConstraintValidator;

import net.dralania.common_util.validated.annotation.NotNull;

public class NotNullValidator extends Validator<Object> implements ConstraintValidator<NotNull, Object> {

    /**
     * Stores the annotation in Validator so the inherited isValid can read it.
     */
    @Override
    public void initialize(NotNull annotation) {
        this.setAnnotation(annotation);
    }

}
