/*
 * A Spring Validator that accepts every class and records nothing on the Errors object; both
 * methods only print their argument to standard output.
 */
package net.dralania.common_util.validated;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class UserLoginValidator implements Validator {
    @Override
    public boolean supports(Class clazz) {
        System.out.println(clazz);
        return true;
    }

    @Override
    public void validate(Object target, Errors errors) {
        System.out.println(target);
    }
}
