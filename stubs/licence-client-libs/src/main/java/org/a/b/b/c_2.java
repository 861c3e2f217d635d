// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package org.a.b.b;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A 20-byte (SHA-1) digest; hands on to the JDK's MessageDigest. */
public class c_2
{
    private final MessageDigest digest;

    public c_2()
    {
        try
        {
            digest = MessageDigest.getInstance("SHA-1");
        }
        catch (final NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Adds length bytes of data from offset. */
    public void a(final byte[] data, final int offset, final int length)
    {
        digest.update(data, offset, length);
    }

    /** Writes the digest into out at offset and starts anew. */
    public int a(final byte[] out, final int offset)
    {
        final byte[] result = digest.digest();
        System.arraycopy(result, 0, out, offset, result.length);
        return result.length;
    }
}
