package com.alrito.common.utils;

import com.alrito.common.flatobjects.LocalDateUtils;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;

public class ServerNamaRep {

    /** The date's day of the week by its English name, as Sunday. */
    public static Object dayName(Date date) {
        return LocalDateUtils.dateToLocalDate(date).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    /** The text of an HTML value, its tags dropped and its common entities read; null stays null. */
    public static String htmlToText(Object html) {
        if (html == null)
            return null;
        String text = html.toString().replaceAll("(?i)<br\\s*/?>|</p>|</div>|</li>", "\n").replaceAll("<[^>]*>", "");
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&").trim();
    }
}
