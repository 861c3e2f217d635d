/*
 * Fixed set of two output media, each with a numeric code and a name. Lookups scan the ALL array
 * by name or by code and return null when nothing matches.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import java.util.Arrays;
import java.util.Iterator;

/**
 * The media a flex grid renders to: the page itself, or an Excel export.
 */
public final class MediaTypeEnum {
	/** Flags read by the grid classes; false unless set. */
	public static boolean earlyExit, flag;

	public static final MediaTypeEnum HTML = new MediaTypeEnum(0, "html");
	public static final MediaTypeEnum EXCEL = new MediaTypeEnum(1, "excel");
	/**
	 * Lookups and iterator() walk this array in order, so every constant must be listed here to be
	 * findable.
	 */
	public static final MediaTypeEnum[] ALL = { HTML, EXCEL };

	private final int code;
	private final String name;

	private MediaTypeEnum(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	/**
	 * Matching is exact and case-sensitive, so "Excel" returns null; a null name also returns
	 * null, because equals(null) is false.
	 */
	public static MediaTypeEnum fromName(String name) {
		for (int i = 0; i < ALL.length; i++) {
			if (ALL[i].name.equals(name)) {
				return ALL[i];
			}
		}
		return null;
	}

	/**
	 * A null code returns null, as does an unknown one; for example, 1 yields EXCEL.
	 */
	public static MediaTypeEnum fromIntegerCode(Integer code) {
		if (code != null) {
			for (int i = 0; i < ALL.length; i++) {
				if (ALL[i].code == code.intValue()) {
					return ALL[i];
				}
			}
		}
		return null;
	}

	public static Iterator iterator() {
		return Arrays.asList(ALL).iterator();
	}

	public String toString() {
		return name;
	}
}
