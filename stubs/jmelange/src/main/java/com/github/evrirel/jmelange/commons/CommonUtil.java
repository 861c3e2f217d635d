// Stand-in for the jmelange commons library (not served): only the members this project calls.
package com.github.evrirel.jmelange.commons;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

/**
 * String helpers; null stays null.
 */
public class CommonUtil
{
	public static String join(char[] chars, char separator)
	{
		return StringUtils.join(chars, separator);
	}

	public static String join(Object[] items, char separator)
	{
		return StringUtils.join(items, separator);
	}

	public static String join(Collection<?> items, String separator)
	{
		return StringUtils.join(items, separator);
	}

	/** Null sorts first. */
	public static int compare(String a, String b)
	{
		return StringUtils.compare(a, b);
	}

	public static String lowerCase(String s)
	{
		return StringUtils.lowerCase(s);
	}

	public static String upperCase(String s)
	{
		return StringUtils.upperCase(s);
	}

	/** First letter of each whitespace-separated word: "Hello big World" gives "HbW". */
	public static String initials(String s)
	{
		return WordUtils.initials(s);
	}

	/** Upper-cases the first letter of each whitespace-separated word. */
	public static String capitaliseAllWords(String s)
	{
		return WordUtils.capitalize(s);
	}
}
