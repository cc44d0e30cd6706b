/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.exception;

/**
 * An error as answered to a client: HTTP status, application error code and message.
 */
public interface ExceptionEnum {
    Integer getHttpCode();

    Integer getCode();

    String getMessage();
}
