// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package c.a.b;

/** Visits one element of a binary XML document: its attributes, child elements, text and end. */
public class h
{
    public void a(final String namespace, final String name, final int resourceId, final int type, final Object value)
    {
    }

    public h a(final String namespace, final String name)
    {
        return null;
    }

    public void a(final int line, final String text)
    {
    }

    public void a()
    {
    }
}
