// Stand-in for IBM's Blowfish streams (not served): only the members this project calls; the JDK's Blowfish cipher does the work.
package com.ibm.blowfish;

import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

/** Encrypts what is written to it with Blowfish under the given key. */
public class BFOutputStream extends CipherOutputStream {

    public BFOutputStream(byte[] key, OutputStream out) {
        super(out, BFInputStream.cipher(Cipher.ENCRYPT_MODE, key));
    }
}
