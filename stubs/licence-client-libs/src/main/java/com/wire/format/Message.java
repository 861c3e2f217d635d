// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package com.wire.format;

/** A message object sent to and read from the activation server; its fields are set and read through hidden call sites. */
public class Message extends com.b.a.e
{
}
