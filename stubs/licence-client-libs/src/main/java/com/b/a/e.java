// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package com.b.a;

/** A keyed object written to the activation server (its fields are set through hidden call sites). */
public class e
{
}
