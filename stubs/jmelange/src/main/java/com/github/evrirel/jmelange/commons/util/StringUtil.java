// Stand-in for the jmelange commons library (not served): only the members this project calls.
package com.github.evrirel.jmelange.commons.util;

import java.text.Normalizer;

import org.apache.commons.lang3.StringUtils;

/**
 * String helpers; null stays null.
 */
public class StringUtil
{
	public static String upperCase(String s)
	{
		return StringUtils.upperCase(s);
	}

	/** Canonical decomposition (NFD): accented letters become base letter plus combining mark. */
	public static String normalize(String s)
	{
		return s == null ? null : Normalizer.normalize(s, Normalizer.Form.NFD);
	}

	/** Drops the accents: "Crème brûlée" gives "Creme brulee". */
	public static String asciifyAccents(String s)
	{
		return StringUtils.stripAccents(s);
	}
}
