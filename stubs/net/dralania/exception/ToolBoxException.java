/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.exception;

public class ToolBoxException extends RuntimeException {
    public ToolBoxException(Throwable cause) {
        super(cause);
    }
}
