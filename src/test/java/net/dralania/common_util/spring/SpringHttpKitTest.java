/*
 * Binds a MockHttpServletRequest to the current thread through RequestContextHolder before each
 * test and clears it afterwards, so SpringHttpKit's methods that take no request read this one.
 * The three handler methods exist only as reflection targets for HandlerMethod.
 * getAllRequestParams is expected to return the JSON body when the handler has a @RequestBody or
 * @FastJson parameter, and the query parameters otherwise, including when the handler is not a
 * HandlerMethod.
 */
package net.dralania.common_util.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.dralania.common_util.fastJson.FastJson;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.method.HandlerMethod;

class SpringHttpKitTest {
    private final MockHttpServletRequest request = new MockHttpServletRequest();

    public void bodyHandler(@RequestBody Map<String, Object> body) {
    }

    public void paramHandler(String p) {
    }

    public void fastJsonHandler(String name, @FastJson Map<String, Object> body) {
    }

    @BeforeEach
    void bind() {
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request, new MockHttpServletResponse()));
    }

    @AfterEach
    void unbind() {
        // Resetting keeps this request from leaking into later tests that run on the same thread.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void readsHeadersAndClientIp() {
        request.addHeader("token", "t");
        // With two forwarded addresses, the first one is expected as the client.
        request.addHeader("X-Forwarded-For", "198.51.100.7, 127.0.0.2");
        assertEquals("t", SpringHttpKit.getHeader("token"));
        assertEquals("t", SpringHttpKit.getHeaderParam().get("token"));
        assertEquals("198.51.100.7", SpringHttpKit.getClientIP());
    }

    @Test
    void readsTheBodyForBodyHandlersAndParametersOtherwise() throws Exception {
        request.addParameter("p", "v");
        request.setContent("{\"a\":1}".getBytes());
        HandlerMethod body = new HandlerMethod(this, getClass().getMethod("bodyHandler", Map.class));
        // Parameter p is present but left out, because a body handler gets only the body.
        assertEquals(Collections.singletonMap("a", 1), SpringHttpKit.getAllRequestParams(request, body, new HashMap<>()));

        request.setContent("{\"b\":2}".getBytes());
        Object fastJson = new HandlerMethod(this, getClass().getMethod("fastJsonHandler", String.class, Map.class));
        // @FastJson on the second parameter is enough; the plain String parameter before it does
        // not change the result.
        assertEquals(Collections.singletonMap("b", 2), SpringHttpKit.getAllRequestParams(request, fastJson, new HashMap<>()));

        Object params = new HandlerMethod(this, getClass().getMethod("paramHandler", String.class));
        // The body {"b":2} is still set but ignored, because this handler has no body parameter.
        assertEquals(Collections.singletonMap("p", "v"), SpringHttpKit.getAllRequestParams(request, params, new HashMap<>()));
        // Any object that is not a HandlerMethod falls back to the query parameters.
        assertEquals(Collections.singletonMap("p", "v"), SpringHttpKit.getAllRequestParams(request, "not a handler method", new HashMap<>()));
    }
}
