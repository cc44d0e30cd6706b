/*
 * Turns a ConstraintViolationException into a list of its violation messages, one entry per
 * violation, in the order the violation set iterates.
 */
package net.dralania.common_util.validated.spring;

import java.util.List;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

public class ParamViolationExceptionUtil {
    /**
     * 每个违反约束的参数的提示信息
     */
    public static List<String> getParamViolationMessages(ConstraintViolationException e) {
        return e.getConstraintViolations().stream().map(ConstraintViolation::getMessage).collect(Collectors.toList());
    }
}
