// Stand-in for IBM's Blowfish streams (not served): only the members this project calls; the JDK's Blowfish cipher does the work.
package com.ibm.blowfish;

import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts what BFOutputStream wrote under the same key. */
public class BFInputStream extends CipherInputStream {

    public BFInputStream(byte[] key, InputStream in) {
        super(in, cipher(Cipher.DECRYPT_MODE, key));
    }

    static Cipher cipher(int mode, byte[] key) {
        try {
            Cipher c = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key, "Blowfish"));
            return c;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
