package common.core.base.tools.text;

/**
 * Phone number display helpers.
 */
public class PhoneUtils {

    /** Groups an 11-digit number as 3-4-4 ("13800138000" gives "138 0013 8000"); other text is kept; null gives "". */
    public static String formatPhone(String phone) {
        return phone == null ? "" : phone.replaceAll("^(\\d{3})(\\d{4})(\\d{4})$", "$1 $2 $3");
    }
}
