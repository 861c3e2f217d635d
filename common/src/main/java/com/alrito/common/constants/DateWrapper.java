package com.alrito.common.constants;

import java.io.Serializable;
import java.util.Date;

/** A date (or a duration in milliseconds) as tabular results carry it: its milliseconds. */
public class DateWrapper implements Serializable {

	private static final long serialVersionUID = 1L;
	private long dateValue;

	public DateWrapper() {
	}

	public DateWrapper(Date date) {
		this.dateValue = date == null ? 0 : date.getTime();
	}

	/** The date a value stands for: a date, a wrapper, or milliseconds. */
	public static Date date(Object value) {
		if (value instanceof Date d)
			return d;
		if (value instanceof DateWrapper w)
			return w.toDate();
		if (value instanceof Number n)
			return new Date(n.longValue());
		return null;
	}

	public Date toDate() {
		return new Date(dateValue);
	}

	public long getDateValue() {
		return dateValue;
	}

	public long getDateValue_Long() {
		return dateValue;
	}

	@Override
	public String toString() {
		return String.valueOf(toDate());
	}
}
