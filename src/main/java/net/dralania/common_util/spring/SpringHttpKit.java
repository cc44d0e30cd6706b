/*
 * Gives static access to the servlet request and response bound to the current thread by Spring's
 * RequestContextHolder, and collects a request's parameters into a map the caller supplies.
 * getRequest feeds the header, header-map and client-IP helpers, so those helpers depend on being
 * called on a thread that is handling a request. getAllRequestParams reads the handler method's
 * parameter annotations to decide whether parameters are read through RequestExpandWrapperUtil or
 * through HttpKit.
 */
package net.dralania.common_util.spring;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.dralania.ObjectKit.HttpKit;
import net.dralania.ObjectKit.ObjectKit;
import net.dralania.common_util.fastJson.FastJson;
import net.dralania.http.RequestExpandWrapperUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.method.HandlerMethod;

public class SpringHttpKit {
    private static final Logger log = LoggerFactory.getLogger(SpringHttpKit.class);

    public static HttpServletResponse getResponse() {
        ServletRequestAttributes servletRequestAttributes =
                (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        // When no request is bound to the thread, such as on a background thread, callers get null
        // rather than an exception.
        if (null == servletRequestAttributes) {
            return null;
        }
        return servletRequestAttributes.getResponse();
    }

    public static HttpServletRequest getRequest() {
        ServletRequestAttributes servletRequestAttributes =
                (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (null == servletRequestAttributes) {
            return null;
        }
        return HttpKit.getRequest(servletRequestAttributes.getRequest());
    }

    public static String getHeader(String key) {
        // Unlike getRequest, this fails with NullPointerException when no request is bound to the
        // thread.
        return Objects.requireNonNull(SpringHttpKit.getRequest()).getHeader(key);
    }

    public static Map<String, Object> getHeaderParam() {
        return HttpKit.getHeaderParam(getRequest());
    }

    public static Map<String, Object> getAllRequestParams(HttpServletRequest request, Object handler, Map<String, Object> result) {
        HandlerMethod handlerMethod = null;
        if (handler instanceof HandlerMethod) {
            handlerMethod = (HandlerMethod) handler;
        } else {
            // Any other handler type is passed on as a null HandlerMethod, which the other
            // overload checks with ObjectKit.hasNotEmpty before it scans any annotations.
            log.warn("spring 方法处理对象发生改变");
        }
        return getAllRequestParams(request, handlerMethod, result);
    }


    public static Map<String, Object> getAllRequestParams(HttpServletRequest request, HandlerMethod handlerMethod, Map<String, Object> result) {
        if (ObjectKit.hasNotEmpty(handlerMethod)) {
            for (Annotation[] parameterAnnotation : handlerMethod.getMethod().getParameterAnnotations()) {
                for (Annotation annotation : parameterAnnotation) {
                    // The first parameter that carries @RequestBody or @FastJson decides for the
                    // whole request: result is filled once through RequestExpandWrapperUtil and
                    // returned, with no fallback to the HttpKit reader.
                    if (annotation instanceof RequestBody || annotation instanceof FastJson) {
                        RequestExpandWrapperUtil.requestParams(request, result);
                        return result;
                    }
                }
            }
        }
        // result is filled in place, and the same map is returned.
        HttpKit.getRequestParameters(request, result);
        return result;
    }

    /**
     * 获取远程请求的用户的ip
     */
    public static String getClientIP() {
        return HttpKit.getClientIP(getRequest());
    }
}
