// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package com.library.data;

/** A node of a parsed message: a message or one of its values (used by the client only through hidden call sites). */
public interface DataNode extends com.wire.format.FieldValue
{
}
