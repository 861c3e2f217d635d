// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package org.b.a;

import java.awt.Container;

import javax.swing.GroupLayout;

/** A group layout for a panel; hands on to Swing's GroupLayout. */
public class d extends GroupLayout
{
    public d(final Container host)
    {
        super(host);
    }

    /** A parallel group of the layout. */
    public static class j
    {
    }

    /** A sequential group of the layout. */
    public static class k
    {
    }
}
