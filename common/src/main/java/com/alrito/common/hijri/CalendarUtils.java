package com.alrito.common.hijri;

import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/** Calendar helpers. */
public class CalendarUtils {

	/** Whole calendar days from the first date to the second (negative when the second is earlier). */
	public static int getDaysBetween(Date from, Date to) {
		return (int) ChronoUnit.DAYS.between(from.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
				to.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
	}
}
