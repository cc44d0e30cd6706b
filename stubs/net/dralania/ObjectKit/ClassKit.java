/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.ObjectKit;

import org.apache.commons.lang3.ClassUtils;

public class ClassKit {
    /**
     * Whether a value of class from can be assigned to class to.
     */
    public static boolean isAssignable(Class<?> from, Class<?> to) {
        return ClassUtils.isAssignable(from, to);
    }
}
