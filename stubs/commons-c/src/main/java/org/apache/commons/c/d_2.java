// Stand-in for an obfuscated copy of commons-lang's string helpers (not served): only the member this project calls.
package org.apache.commons.c;

import org.apache.commons.lang3.StringUtils;

public final class d_2 {
    private d_2() {
    }

    /** The text with every occurrence of the search string replaced. */
    public static String J(String text, String search, String replacement) {
        return StringUtils.replace(text, search, replacement);
    }
}
