/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.exception;

import net.dralania.ObjectKit.StrKit;

/**
 * A request parameter that could not be resolved or did not pass its check.
 */
public class ParamResolveException extends RuntimeException implements ExceptionEnum {
    private final Integer httpCode;
    private final Integer code;

    public ParamResolveException() {
        this(400, 400, "参数解析异常");
    }

    public ParamResolveException(ExceptionEnum exceptionEnum) {
        this(exceptionEnum.getHttpCode(), exceptionEnum.getCode(), exceptionEnum.getMessage());
    }

    public ParamResolveException(String message, Object... params) {
        this(400, 400, StrKit.format(message, params));
    }

    private ParamResolveException(Integer httpCode, Integer code, String message) {
        super(message);
        this.httpCode = httpCode;
        this.code = code;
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
