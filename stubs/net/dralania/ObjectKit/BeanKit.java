/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.ObjectKit;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;

public class BeanKit {
    public static <T> T mapToBean(JSONObject map, Class<T> clazz) {
        return map.toJavaObject(clazz);
    }

    /**
     * A bean is a class with at least one property setter.
     */
    public static boolean isBean(Class<?> clazz) {
        for (Method method : clazz.getMethods()) {
            if (method.getName().startsWith("set") && method.getName().length() > 3 && method.getParameterCount() == 1) {
                return true;
            }
        }
        return false;
    }
}
