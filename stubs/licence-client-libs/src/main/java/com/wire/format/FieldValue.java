// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package com.wire.format;

/** A value read from a message (used by the client only through hidden call sites). */
public interface FieldValue
{
}
