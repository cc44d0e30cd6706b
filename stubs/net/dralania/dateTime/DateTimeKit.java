/*
 * Stand-in for the maker's net.dralania toolbox, which cannot be had here: a small working
 * replacement holding only the members that common_util calls.
 */
package net.dralania.dateTime;

import java.text.ParseException;
import java.util.Date;

import net.dralania.exception.ToolBoxException;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

public class DateTimeKit {
    /**
     * Parses leniently, so "2020-1-5" parses under yyyy-MM-dd; text that does not parse throws
     * ToolBoxException.
     */
    public static Date parse(String date, String pattern) {
        try {
            return DateUtils.parseDate(date, pattern);
        } catch (ParseException e) {
            throw new ToolBoxException(e);
        }
    }

    public static String format(Date date, String pattern) {
        return DateFormatUtils.format(date, pattern);
    }
}
