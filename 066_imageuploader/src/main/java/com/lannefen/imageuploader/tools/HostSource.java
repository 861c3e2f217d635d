package com.lannefen.imageuploader.tools;

/**
 * Turns a host name, address or wildcard into the form a licence key names it in. The key
 * encoding is not in the tree and is not recreated here: every host encodes to nothing and no key
 * has a matching length, so the key check authorizes no host. Hosts the code trusts without a key
 * (localhost and the built-in lists) are not affected.
 */
public class HostSource {

    /** The encoded form of the host for the key kind (0 name, 1 address, 2 wildcard): none. */
    public String encode(String host, int kind) {
        return "";
    }

    /** The length of keys of the kind (1 address, 2 wildcard): none, so no key is of that kind. */
    public int getKeyLength(int kind) {
        return -1;
    }
}
