/*
 * A runtime exception that copies an ExceptionEnum's HTTP status and error code at construction.
 */
package net.dralania.common_util.exception;

import net.dralania.exception.ExceptionEnum;

/**
 * 业务异常，携带一个异常枚举的http响应码、错误码与内容
 */
public class BusinessException extends RuntimeException implements ExceptionEnum {
    private final Integer httpCode;
    private final Integer code;

    public BusinessException(ExceptionEnum exceptionEnum) {
        // Passing the message up lets Throwable.getMessage satisfy the getMessage that
        // ExceptionEnum requires.
        super(exceptionEnum.getMessage());
        this.httpCode = exceptionEnum.getHttpCode();
        this.code = exceptionEnum.getCode();
    }

    @Override
    public Integer getHttpCode() {
        return httpCode;
    }

    @Override
    public Integer getCode() {
        return code;
    }
}
