/*
 * Wraps controller return values in a Result before they are written, but only for bodies written
 * by FastJsonHttpMessageConverter. Spring first calls supports with the chosen converter type, and
 * beforeBodyWrite runs only when it returns true. A body that is already a Result passes through
 * unchanged, and so does the body of a method that carries @OriginalControllerReturnValue. Because
 * of this, error Results built by the exception handler are not wrapped a second time.
 */
package net.dralania.common_util.controller_result;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

import java.lang.annotation.Annotation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 处理所有controller的返回值，
 * 如果controller方法上存在@OriginalControllerReturnValue注解或返回值已是Result就原样返回，
 * 否则对原返回值进行统一的结果封装，
 * 将其返回值放到data中
 */
@ControllerAdvice
public class DefaultRestfulResponseBodyAdvice implements ResponseBodyAdvice<Object> {
    private static final Logger log = LoggerFactory.getLogger(DefaultRestfulResponseBodyAdvice.class);

    @Override
    public Object beforeBodyWrite(@Nullable Object body,
                                  @Nullable MethodParameter returnType,
                                  @Nullable MediaType selectedContentType,
                                  @Nullable Class<? extends HttpMessageConverter<?>> selectedConverterType,
                                  @Nullable ServerHttpRequest request,
                                  @Nullable ServerHttpResponse response) {
        // Without a return type the method annotation cannot be read, so the body is left as it
        // is.
        if (returnType == null) {
            return body;
        }
        Annotation originalReturnValue = returnType.getMethodAnnotation(OriginalControllerReturnValue.class);
        // A null body is still wrapped: it becomes a Result with code 200, message 请求成功 and data
        // null.
        if (null == originalReturnValue && !(body instanceof Result)) {
            return new Result(body);
        } else {
            return body;
        }
    }

    /**
     * 是否支持advice功能
     *
     * @return true = 表示支持，后续会执行上面的beforeBodyWrite方法，
     * false = 表示不支持advice功能，将直接返回body
     */
    @Override
    public boolean supports(@Nullable MethodParameter returnType,
                            @Nullable Class<? extends HttpMessageConverter<?>> converterType) {
        if (converterType == null) {
            return false;
        }
        // This compares classes for equality, so a subclass of the fastjson converter, or any
        // other converter such as Jackson, does not get this advice.
        return converterType.equals(FastJsonHttpMessageConverter.class);
    }
}
