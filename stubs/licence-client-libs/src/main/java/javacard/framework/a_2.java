// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package javacard.framework;

/** A card-side type that one of the client's hidden call sites returns. */
public class a_2
{
}
