// Stand-in for the compliance scanner's collector API (not served): only the members this project calls.
package com.ibm.jac.utils;

import java.text.MessageFormat;
import java.util.Locale;

/** A MessageFormat for a message text of a collector. */
public class FixMessageFormat extends MessageFormat {
    public FixMessageFormat(String pattern, Locale locale) {
        super(pattern, locale);
    }
}
