// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package com.wire.format;

/** Used by the client only through hidden call sites: no member of its own is called. */
public class MessageParser
{
}
