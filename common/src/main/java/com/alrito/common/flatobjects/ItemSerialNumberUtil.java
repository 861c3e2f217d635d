package com.alrito.common.flatobjects;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serial numbers as a line holds them "zipped": separated by commas, semicolons or line breaks, a run
 * written as FIRST-LAST (same text before the number, e.g. SN001-SN005).
 */
public class ItemSerialNumberUtil {

	private static final Pattern NUMBERED = Pattern.compile("(.*?)(\\d+)");

	/** Every serial of the text, runs expanded; a part with a dash that is no run stays one serial. */
	public static List<String> unZipSerials(String zipped) {
		List<String> serials = new ArrayList<>();
		if (zipped == null)
			return serials;
		for (String part : zipped.split("[,;\\r\\n]+")) {
			String serial = part.trim();
			if (serial.isEmpty())
				continue;
			if (!addRun(serial, serials))
				serials.add(serial);
		}
		return serials;
	}

	private static boolean addRun(String serial, List<String> serials) {
		int dash = serial.indexOf('-');
		if (dash <= 0 || serial.indexOf('-', dash + 1) >= 0)
			return false;
		Matcher first = NUMBERED.matcher(serial.substring(0, dash).trim());
		Matcher last = NUMBERED.matcher(serial.substring(dash + 1).trim());
		if (!first.matches() || !last.matches() || !first.group(1).equals(last.group(1)))
			return false;
		BigInteger from = new BigInteger(first.group(2));
		BigInteger to = new BigInteger(last.group(2));
		if (from.compareTo(to) > 0)
			return false;
		int width = first.group(2).length();
		for (BigInteger n = from; n.compareTo(to) <= 0; n = n.add(BigInteger.ONE)) {
			String digits = n.toString();
			serials.add(first.group(1) + "0".repeat(Math.max(0, width - digits.length())) + digits);
		}
		return true;
	}
}
