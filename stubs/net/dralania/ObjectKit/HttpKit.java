/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.ObjectKit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class HttpKit {
    public static HttpServletRequest getRequest(HttpServletRequest request) {
        return request;
    }

    /**
     * Each header name mapped to its value.
     */
    public static Map<String, Object> getHeaderParam(HttpServletRequest request) {
        Map<String, Object> headers = new HashMap<>();
        for (String name : Collections.list(request.getHeaderNames())) {
            headers.put(name, request.getHeader(name));
        }
        return headers;
    }

    /**
     * Puts each request parameter, with its first value, into result.
     */
    public static Map<String, Object> getRequestParameters(HttpServletRequest request, Map<String, Object> result) {
        for (String name : Collections.list(request.getParameterNames())) {
            result.put(name, request.getParameter(name));
        }
        return result;
    }

    /**
     * The first address of X-Forwarded-For, else X-Real-IP, else the remote address.
     */
    public static String getClientIP(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (StrKit.isNotEmpty(forwarded)) {
            return forwarded.split(",")[0].trim();
        }
        String realIp = request.getHeader("X-Real-IP");
        return StrKit.isNotEmpty(realIp) ? realIp : request.getRemoteAddr();
    }
}
