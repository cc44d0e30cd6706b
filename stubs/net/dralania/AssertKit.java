/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania;

public class AssertKit {
    /**
     * Asserts the expression: the callback runs when it is false.
     */
    public static void isTrue(boolean expression, Runnable callback) {
        if (!expression) {
            callback.run();
        }
    }
}
