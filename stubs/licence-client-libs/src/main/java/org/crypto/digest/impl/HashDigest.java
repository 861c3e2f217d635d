// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package org.crypto.digest.impl;

/** The same 20-byte digest under the names its other caller uses. */
public class HashDigest extends org.a.b.b.c_2
{
    public void update(final byte[] data, final int offset, final int length)
    {
        a(data, offset, length);
    }

    public int finish(final byte[] out, final int offset)
    {
        return a(out, offset);
    }
}
