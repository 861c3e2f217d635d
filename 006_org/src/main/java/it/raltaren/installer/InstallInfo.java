/*
 * Holds installer settings as static final strings that are all filled once, by the static
 * initializer. initConstants builds an int table of indices first. initStrings then fills a string
 * table by passing each Base64 input through one of three decoders: repeating-key XOR, or AES or
 * DES with a key derived from a password digest. The initializer copies table slots into the
 * public fields, and getMods reads four slots as two key-value pairs.
 */
package it.raltaren.installer;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class InstallInfo {
    
    public static final String name;
    
    public static final String pixelmonLink;
    
    public static final String lastVersionId;
    
    public static final String forgeVersion;
    
    public static final String windowName;
    
    public static final String javaArgs;
    
    public static final String icon;
    
    public static final String installFolder;
    
    public static final String supportMessage;
    
    /**
     * Gets the mods.
     *
     * @return the mods
     */
    public static HashMap<String, String> getMods() {
        HashMap<String,String> mods=new HashMap<String,String>();
        // Builds a new map on each call from fixed slots of the shared table, so equal keys in two
        // slots would leave a single entry.
        mods.put(strings[constants[0]], strings[constants[1]]);
        "".length();
        mods.put(strings[constants[2]], strings[constants[3]]);
        "".length();
        return mods;
    }
	/**
	 * Shared by every method and null until initConstants runs.
	 */
	private static int[] constants;

	/**
	 * Sized by constants[12]; any slot may hold null if its decoder failed.
	 */
	private static String[] strings;

	static {
		// Must come before initStrings, which sizes and indexes the table through constants.
		initConstants();
		initStrings();
		name = strings[constants[4]];
		pixelmonLink = strings[constants[5]];
		lastVersionId =strings[constants[6]];
		forgeVersion = strings[constants[7]];
		windowName = strings[constants[8]];
		javaArgs = strings[constants[9]];
		// Assigned directly rather than read from the string table.
		icon = "";
		installFolder = strings[constants[10]];
		supportMessage = strings[constants[11]];
	}

	/**
	 * Base64-decodes k to text, then XORs each char with secret at keyIndex modulo the secret
	 * length, so the key repeats; for a 3-char secret the fifth char (keyIndex 4) uses secret char
	 * 1. A zero-length secret throws ArithmeticException from the modulo.
	 */
	private static String decodeXor(String k, String secret) {
		k = new String(Base64.getDecoder().decode(k.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = secret.toCharArray();
		int keyIndex = constants[0];
		char[] chars = k.toCharArray();
		int length = chars.length;
		int i = constants[0];
		while (isLessThan(i, length)) {
			char ks = chars[i];
			sb.append((char) (ks ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			++i;
			"".length();
			if (-" ".length() >= 0)
				return null;
		}
		return String.valueOf(sb);
	}

	/**
	 * Derives the key by digesting the password, Base64-decodes the input, and runs the cipher in
	 * mode constants[2], which is 2, the value of Cipher.DECRYPT_MODE. Any exception is printed
	 * and null is returned.
	 */
	private static String decryptAes(String base64EncryptedString, String password) {
		String decryptedString = null;
		try {
			SecretKeySpec secretKey;
			Cipher cipher;
			byte[] message;
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
			secretKey = new SecretKeySpec(key, "");
			cipher = Cipher.getInstance("");
			cipher.init(constants[2], secretKey);
			message = Base64.getDecoder().decode(base64EncryptedString.getBytes(StandardCharsets.UTF_8));
			decryptedString = new String(cipher.doFinal(message), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedString;
	}

	private static String decryptDes(String base64EncryptedString, String password) {
		String decryptedString = null;
		try {
			Key key;
			Cipher cipher;
			byte[] message;
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] keyBytes = sha.digest(password.getBytes(StandardCharsets.UTF_8));
			// Arrays.copyOf trims the digest, or pads it with zero bytes, to constants[8] bytes
			// before it becomes the DES key.
			keyBytes = Arrays.copyOf(keyBytes, constants[8]);
			key = new SecretKeySpec(keyBytes, "DES");
			cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], key);
			message = Base64.getDecoder().decode(base64EncryptedString.getBytes(StandardCharsets.UTF_8));
			decryptedString = new String(cipher.doFinal(message), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedString;
	}

	/**
	 * Each slot is decoded independently, so one failure does not stop the rest.
	 */
	private static void initStrings() {
		strings = new String[constants[12]];
		strings[constants[0]] = decryptDes("", "");
		strings[constants[1]] = decryptDes("", "");
		strings[constants[2]] = decryptDes("", "");
		strings[constants[3]] = decryptDes("", "");
		strings[constants[4]] = decodeXor("", "");
		strings[constants[5]] = decryptAes("", "");
		strings[constants[6]] = decryptDes("", "");
		strings[constants[7]] = decodeXor("", "");
		strings[constants[8]] = decryptDes("", "");
		strings[constants[9]] = decryptDes("", "");
		strings[constants[10]] = decodeXor("", "");
		strings[constants[11]] = decryptDes("", "");
	}

	// Index table used to address the decoded strings and cipher modes.
	private static void initConstants() {
		// Thirteen slots, with slot 12 holding the string table length; slots 1 to 3 come from
		// string lengths, giving 1, 2 and 3.
		constants = new int[13];
		constants[0] = ((0x5E ^ 0x61) & ~(0xF9 ^ 0xC6));
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = (0x4F ^ 0x62 ^ (0x5A ^ 0x73));
		constants[5] = (0x37 ^ 0x32);
		constants[6] = (0x65 ^ 0x63);
		constants[7] = (0x4C ^ 0x4B);
		constants[8] = (0xB9 ^ 0xB1);
		constants[9] = (0x7D ^ 0x74);
		constants[10] = (32 + 88 - 26 + 53 ^ 25 + 35 - 3 + 96);
		constants[11] = 0x13 ^ 0x2D ^ (0xB0 ^ 0x85);
		constants[12] = 3 ^ 0xF;
	}

	/**
	 * Serves as the decodeXor loop test, which ends once i reaches the decoded length.
	 */
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}
}
