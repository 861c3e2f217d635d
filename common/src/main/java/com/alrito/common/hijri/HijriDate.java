/*
 * Holds a Hijri date as three plain integer fields: year, month and day. No constructor or setter
 * checks their ranges.
 */
package com.alrito.common.hijri;

import java.io.Serializable;

/** A date on the Hijri calendar: year, month (1-12) and day. */
public class HijriDate implements Serializable {

	private static final long serialVersionUID = 1L;
	private int y;
	private int m;
	private int d;

	public HijriDate() {
	}

	public HijriDate(int y, int m, int d) {
		this.y = y;
		this.m = m;
		this.d = d;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getM() {
		return m;
	}

	public void setM(int m) {
		this.m = m;
	}

	public int getD() {
		return d;
	}

	public void setD(int d) {
		this.d = d;
	}

	@Override
	public String toString() {
		// Zero-pads to four, two and two digits, so year 1445, month 9, day 1 prints as
		// 1445-09-01.
		return String.format("%04d-%02d-%02d", y, m, d);
	}
}
