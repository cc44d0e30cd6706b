/*
 * Maps exceptions thrown by controllers to error Results and sets the HTTP status from the
 * matching ExceptionEnum. Each handler logs, picks an enum constant and calls unifiedReturn. That
 * method writes the status to the current response and builds Result.exception with the enum's
 * business code. Spring chooses the most specific matching handler, so the RuntimeException
 * handler serves only runtime exceptions that no other handler claims.
 */
package net.dralania.common_util.exception;

import java.util.List;
import java.util.Objects;

import javax.validation.ConstraintViolationException;

import net.dralania.ObjectKit.StrKit;
import net.dralania.common_util.controller_result.Result;
import net.dralania.common_util.spring.SpringHttpKit;
import net.dralania.common_util.validated.spring.ParamViolationExceptionUtil;
import net.dralania.exception.ExceptionEnum;
import net.dralania.exception.ParamResolveException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;

/**
 * 全局异常处理
 */
@ResponseBody
public abstract class BusinessExceptionHandler {
    private static final Logger log = LoggerFactory.getLogger(BusinessExceptionHandler.class);

    /**
     * 业务异常 时直接给前端返回异常信息
     **/
    @ExceptionHandler({BusinessException.class})
    public Object business(BusinessException e) {
        log.warn(StrKit.format("{}-{}", e.getCode(), e.getMessage()), e);
        // The exception itself serves as the ExceptionEnum, so its own status, code and message
        // reach the client.
        return unifiedReturn(e);
    }

    /**
     * 其他异常
     **/
    @ExceptionHandler({RuntimeException.class})
    public Object unknown(RuntimeException e) {
        log.error("运行时未知异常:", e);
        return unifiedReturn(BusinessExceptionEnum.EXPECTED_ERROR);
    }

    /**
     * 请求参数解析异常/数据校验异常处理的处理
     */
    @ExceptionHandler({MethodArgumentTypeMismatchException.class, ParamResolveException.class, ConstraintViolationException.class})
    public Object argumentTypeMismatch(Exception e) {
        if (e instanceof ConstraintViolationException) {
            // Validation failures carry their per-parameter messages as data, so the client gets a
            // list of strings instead of null.
            List<String> errorMessages = ParamViolationExceptionUtil.getParamViolationMessages((ConstraintViolationException) e);
            log.warn("请求参数不合法例外:{}", errorMessages);
            return unifiedReturn(BusinessExceptionEnum.PARAM_NOT_REQUIRE, errorMessages);
        } else {
            log.warn("参数解析例外:{}", e.getMessage());
            return unifiedReturn(BusinessExceptionEnum.PARAM_NOT_REQUIRE);
        }
    }

    /**
     * 缺少必要的http请求正文
     */
    @ExceptionHandler({HttpMessageNotReadableException.class})
    public Object httpMessageNotReadable(HttpMessageNotReadableException e) {
        log.warn("缺少必要的http请求正文", e);
        return unifiedReturn(BusinessExceptionEnum.HTTP_MESSAGE_NOT_READABLE);
    }

    public Object unifiedReturn(ExceptionEnum exceptionEnum) {
        // Passes null data, so these error Results have data null, not the empty map that
        // Result.exception(ex) would give.
        return unifiedReturn(exceptionEnum, null);
    }

    public Object unifiedReturn(ExceptionEnum exceptionEnum, Object data) {
        Integer httpCode = exceptionEnum.getHttpCode();
        if (null != httpCode) {
            // requireNonNull throws NullPointerException if no current response is available,
            // instead of skipping the status.
            Objects.requireNonNull(SpringHttpKit.getResponse()).setStatus(httpCode);
        }
        return Result.exception(exceptionEnum, data);
    }
}
