/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.http;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.dralania.ObjectKit.StrKit;
import net.dralania.exception.ToolBoxException;

import org.springframework.util.StreamUtils;

public class RequestExpandWrapperUtil {
    /**
     * Puts the entries of the JSON object in the request body into result.
     */
    public static void requestParams(HttpServletRequest request, Map<String, Object> result) {
        try {
            String body = StreamUtils.copyToString(request.getInputStream(), StandardCharsets.UTF_8);
            if (StrKit.isNotEmpty(body)) {
                result.putAll(JSON.parseObject(body));
            }
        } catch (IOException e) {
            throw new ToolBoxException(e);
        }
    }
}
