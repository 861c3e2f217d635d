// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.db;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Database value conversions. */
public final class DbUtil {

    private DbUtil() {
    }

    /** @return the calendar of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text, null when it is none */
    public static Calendar stringToCalendar(String text) {
        for (String pattern : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" }) {
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat(pattern).parse(text.trim()));
                return c;
            } catch (ParseException | RuntimeException e) {
                // try the next form
            }
        }
        return null;
    }
}
