// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package org.a.d.a;

import java.util.Base64;

/** Turns the Base64 text of a key back into its bytes. */
public class b_2
{
    public static byte[] a(final String text)
    {
        return Base64.getMimeDecoder().decode(text);
    }
}
