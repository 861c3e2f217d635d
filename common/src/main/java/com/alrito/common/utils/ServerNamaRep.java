package com.alrito.common.utils;

import com.alrito.common.flatobjects.LocalDateUtils;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;

public class ServerNamaRep {

    /** The date's day of the week by its English name, as Sunday. */
    public static Object dayName(Date arg0) {
        return LocalDateUtils.dateToLocalDate(arg0).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    /** The text of an HTML value, its tags dropped and its common entities read; null stays null. */
    public static String htmlToText(Object arg0) {
        if (arg0 == null)
            return null;
        String text = arg0.toString().replaceAll("(?i)<br\\s*/?>|</p>|</div>|</li>", "\n").replaceAll("<[^>]*>", "");
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&").trim();
    }
}
