/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.ObjectKit;

import java.util.Collection;

import org.apache.commons.lang3.ArrayUtils;

public class CollectionKit {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return ArrayUtils.isEmpty(array);
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static Integer[] wrap(int[] array) {
        return ArrayUtils.toObject(array);
    }

    public static Double[] wrap(double[] array) {
        return ArrayUtils.toObject(array);
    }

    public static Long[] wrap(long[] array) {
        return ArrayUtils.toObject(array);
    }

    public static Short[] wrap(short[] array) {
        return ArrayUtils.toObject(array);
    }

    public static Byte[] wrap(byte[] array) {
        return ArrayUtils.toObject(array);
    }

    public static Float[] wrap(float[] array) {
        return ArrayUtils.toObject(array);
    }
}
