/*
 * Encrypts and decrypts text with a key hashed from the caller's key string and an IV hashed from
 * a machine identifier. Text encrypted on one machine, or for one forum member, needs the same
 * identifier to decrypt. In both directions each digest is cut to at most 16 bytes by toKeyLength.
 * Cipher output goes through _0_2._0_3, and decrypt's input comes back through _0_2._0_4.
 * Algorithm and charset names come from the strings table, which is built when the class loads.
 * Any exception is printed and turns into a null result.
 */
package org.branovio.core._8;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.branovio._1._0_2;
import org.branovio.api.Client;

public class CipherUtil {
    /**
     * Filled once at class load. encrypt and decrypt read different indices for the same roles (0
     * to 4 versus 8 to 12), so an entry changed for one direction does not affect the other.
     */
    private static final String[] strings = new String[]{decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

    // Reverses the XOR masking of the string table entries.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        int i = 0;
        do {
            int key;
            // Each char is XORed with a key picked by its position mod 5. Applying the same masks
            // again restores the original text.
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    public static String encrypt(String key, String value, boolean ignoreForum) {
        try {
            SecretKeySpec skeySpec;
            Cipher dcipher;
            MessageDigest digest = MessageDigest.getInstance(CipherUtil.strings[4]);
            digest.update(CipherUtil.getMachineId(ignoreForum).getBytes(CipherUtil.strings[1]));
            // The IV depends only on the machine identifier, and the secret key depends only on
            // the caller's key string.
            byte[] iv = CipherUtil.toKeyLength(digest.digest());
            digest.reset();
            digest.update(key.getBytes(CipherUtil.strings[2]));
            IvParameterSpec paramSpec = new IvParameterSpec(iv);
            skeySpec = new SecretKeySpec(CipherUtil.toKeyLength(digest.digest()), CipherUtil.strings[0]);
            dcipher = Cipher.getInstance(CipherUtil.strings[3]);
            // Mode 1 is Cipher.ENCRYPT_MODE. value.getBytes() uses the platform default charset.
            dcipher.init(1, skeySpec, paramSpec);
            return _0_2._0_3(dcipher.doFinal(value.getBytes()));
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String key, String message, boolean ignoreForum) {
        try {
            SecretKeySpec skeySpec;
            Cipher cipher;
            MessageDigest digest = MessageDigest.getInstance(CipherUtil.strings[11]);
            digest.update(CipherUtil.getMachineId(ignoreForum).getBytes(CipherUtil.strings[9]));
            byte[] iv = CipherUtil.toKeyLength(digest.digest());
            digest.reset();
            digest.update(key.getBytes(CipherUtil.strings[10]));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            skeySpec = new SecretKeySpec(CipherUtil.toKeyLength(digest.digest()), CipherUtil.strings[8]);
            cipher = Cipher.getInstance(CipherUtil.strings[12]);
            // Mode 2 is Cipher.DECRYPT_MODE. The plaintext is rebuilt with the default charset,
            // matching encrypt's getBytes().
            cipher.init(2, skeySpec, ivParameterSpec);
            byte[] obj = cipher.doFinal(_0_2._0_4(message));
            return new String(obj);
        }
        catch (Exception e) {
            e.printStackTrace();
            // A wrong key, a wrong machine identifier or corrupted input makes doFinal throw, so
            // callers get null and must check for it.
            return null;
        }
    }

    /**
     * Uses the first hardware address found among the interfaces. If there is none, it uses the
     * host name repeated three times, and if that fails, strings[6]. Each byte is then formatted
     * with strings[5]. When ignoreForum is false, the result is replaced by strings[7] followed by
     * the forum member id, and the hardware part is dropped.
     */
    private static String getMachineId(boolean ignoreForum) {
        String str = strings[7];
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            byte[] macAddress = null;
            // Stops at the first interface that reports an address. Interfaces returning null,
            // such as loopback, are passed over.
            while (macAddress == null && enumeration.hasMoreElements()) {
                macAddress = enumeration.nextElement().getHardwareAddress();
            }
            String macAddressString = "";
            if (macAddress == null) {
                // Fall back to the host name when no interface reports a hardware address
                try {
                    macAddress = (InetAddress.getLocalHost().getHostName() + InetAddress.getLocalHost().getHostName() + InetAddress.getLocalHost().getHostName()).getBytes();
                } catch (Exception e) {
                }
            }
            if (macAddress == null) {
                macAddress = strings[6].getBytes();
            }
            StringBuilder macAddressBuilder = new StringBuilder();
            int i = 0;
            while (true) {
                if (i >= macAddress.length) {
                    macAddressString = macAddressBuilder.toString();
                    break;
                }
                macAddressBuilder.append(String.format(strings[5], macAddress[i], i < macAddress.length - 1 ? "" : ""));
                ++i;
            }
            String string = macAddressString;
            if (!ignoreForum) {
                String s = strings[7];
                string = s + Client.getForumUser().getMemberID();
            }
            return string;
        }
        catch (SocketException e) {
            // If the interfaces cannot be listed, the result is strings[7] alone, without the
            // member id, whatever ignoreForum is.
            e.printStackTrace();
            return str;
        }
    }

    // Keys shorter than 16 bytes are returned unchanged, longer ones are cut to 16 bytes.
    private static byte[] toKeyLength(byte[] sourceKey) {
        if (sourceKey.length < 16) {
            return sourceKey;
        }
        int length = 0;
        byte[] targetKey = new byte[16];
        // Copies by index until 16 bytes are filled; a 32-byte digest keeps bytes 0 to 15.
        for (byte b : sourceKey) {
            if (length >= 16) break;
            targetKey[length] = sourceKey[length];
            length++;
        }
        return targetKey;
    }
}
