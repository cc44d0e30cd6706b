/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.ObjectKit;

import org.apache.commons.lang3.ObjectUtils;

public class ObjectKit {
    /**
     * True for null, an empty string, collection or map, and an empty array.
     */
    public static boolean hasEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean hasNotEmpty(Object obj) {
        return !hasEmpty(obj);
    }
}
