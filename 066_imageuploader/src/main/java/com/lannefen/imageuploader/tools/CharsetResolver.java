/*
 * Picks a character set name once and caches it in the public static charset field. getCharset
 * calls detectCharset, which maps the default locale's country code through a static table to a
 * charset name. It falls back to the JVM default charset when the locale, the table entry or the
 * support check fails. An empty charset value means "not yet detected"; after a successful run it
 * holds a non-empty name, so later calls return it without repeating the lookup.
 */
package com.lannefen.imageuploader.tools;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;

public final class CharsetResolver
{
    /**
     * Country code to charset name table, filled by the static initializer and afterwards only
     * read by detectCharset.
     */
    private static HashMap<String, String> charsetByCountry = new HashMap<>();

    /**
     * Detection result; public and writable, so any code that stores a non-empty name here makes
     * detectCharset skip detection.
     */
    public static String charset = "";

    static
    {
        // key - country code, value - charset

        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
        charsetByCountry.put("", "");
    }

    protected static final void detectCharset()
    {
        // Only the initial empty value falls through to detection; any resolved name returns at
        // once.
        if (charset.compareTo("") != 0)
            return;

        // Each failed check throws a bare Exception so that the single catch block below handles
        // every fallback case the same way.
        try
        {
            Locale locale = Locale.getDefault();

            if (locale == null)
                throw new Exception();

            String country = locale.getCountry();

            if (!charsetByCountry.containsKey(country))
                throw new Exception();

            String detectedCharset = charsetByCountry.get(country);

            if (detectedCharset == null || detectedCharset.compareTo("") == 0)
                throw new Exception();

            // A mapped name the running JVM does not support is not cached.
            if (!Charset.isSupported(detectedCharset))
                throw new Exception();

            charset = detectedCharset;
        }
        catch (Exception e)
        {
            // Reached for a null locale, a country missing from the table, an empty mapped value
            // or an unsupported charset.
            charset = Charset.defaultCharset().name();
        }
    }

    /**
     * The first call resolves the name and later calls return the cache; there is no
     * synchronization, so threads making the first call at the same time may each run detection.
     */
    public static final String getCharset()
    {
        detectCharset();

        return charset;
    }
}
