// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package org.codec.text.util;

/** Turns Base64 text back into its bytes. */
public class TextCodec
{
    public static byte[] decode(final String text)
    {
        return org.a.d.a.b_2.a(text);
    }
}
