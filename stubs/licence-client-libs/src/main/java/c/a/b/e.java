// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package c.a.b;

/** Visits a binary XML document: its namespace declarations, then its elements. */
public class e extends h
{
    public void a(final String prefix, final String uri, final int line)
    {
    }
}
