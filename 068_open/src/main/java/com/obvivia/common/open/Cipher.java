/*
 * Encrypts strings with AES in GCM mode under one random 256-bit key. The key is created on first
 * use and kept in a static field. A fresh random IV per call makes the same text encrypt
 * differently each time.
 */
package com.obvivia.common.open;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.apache.commons.codec.binary.Hex;

/**
 * Encrypts text with AES-256/GCM under a key made once for this run; the result is the
 * 12-byte IV followed by the cipher text, encoded as asked.
 */
public final class Cipher {

	private static SecretKey key;

	private Cipher() {
	}

	/**
	 * Synchronized so that concurrent first calls create the key only once.
	 */
	public static synchronized String encryptText(String text, EncodeType encodeType) {
		try {
			if (key == null) {
				KeyGenerator generator = KeyGenerator.getInstance("AES");
				generator.init(256);
				key = generator.generateKey();
			}
			byte[] iv = new byte[12];
			new SecureRandom().nextBytes(iv);
			javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
			aes.init(javax.crypto.Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
			byte[] sealed = aes.doFinal(text.getBytes(StandardCharsets.UTF_8));
			byte[] out = new byte[iv.length + sealed.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(sealed, 0, out, iv.length, sealed.length);
			// Every encode type falls into the hex case. With the 16-byte tag, "hi" gives 12 + 2 +
			// 16 = 30 bytes, which is 60 hex digits.
			switch (encodeType) {
				case HEX:
				default:
					return Hex.encodeHexString(out);
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
