package lib.core.common.util;

/**
 * Text helpers.
 */
public class StringUtils {

    /** Returns the text, or "" for null. */
    public static String convert(String s) {
        return s == null ? "" : s;
    }
}
