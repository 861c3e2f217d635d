/*
 * Static helpers for RSA signing with explicit keys and algorithms. They load a private key from a
 * JKS keystore and a certificate from the classpath, build an RSA public key from a raw modulus
 * and exponent, sign and verify bytes, and format bytes for display. Each loading, key-building,
 * signing and verifying helper catches any exception, prints its stack trace and returns null or
 * false.
 */
package com.soldanix.signature.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.RSAPublicKeySpec;

public class SignatureUtil {

	/**
	 * 根据密钥库文件、别名和密码获取私钥
	 * */
	public static PrivateKey getPrivateKey(String keyStore, String cerf,
			String storePass, String cakeyPass) {
		char[] storepass = storePass.toCharArray();
		char[] cakeypass = cakeyPass.toCharArray();
		// The name is looked up with the class loader and turned into a File, so the keystore must
		// be a plain file on the classpath. A missing name or a resource inside a jar fails, and
		// the method returns null.
		try (FileInputStream in = new FileInputStream(new File(SignatureUtil.class
					.getClassLoader().getResource(keyStore).toURI()))) {
			KeyStore ks = KeyStore.getInstance("JKS");
			// storePass opens the keystore, and cakeyPass unlocks the entry under the alias cerf.
			ks.load(in, storepass);
			PrivateKey privateKey = (PrivateKey) ks.getKey(cerf, cakeypass);
			in.close();
			return privateKey;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static X509Certificate loadX509Certificate(String x509CerfFileName) {
		try (InputStream inStream = new FileInputStream(new File(SignatureUtil.class
					.getClassLoader().getResource(x509CerfFileName).toURI()))) {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate) cf
					.generateCertificate(inStream);
			inStream.close();
			return cert;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static PublicKey createPublicKey(byte[] modulus, byte[] pubexp) {
		try {
			// The signum 1 reads each array as an unsigned big-endian number, so a leading byte of
			// 0x80 or more stays positive. For example, {0x01,0x00,0x01} gives the exponent 65537.
			RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(new BigInteger(
					1, modulus), new BigInteger(1, pubexp));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePublic(pubKeySpec);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] hashAndSignBytes(byte[] dataToSign, PrivateKey key,
			String alg) {
		try {
			Signature sign = Signature.getInstance(alg);
			sign.initSign(key);
			sign.update(dataToSign);
			return sign.sign();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 签名
	 * */
	public static byte[] signBytesSHA1WithRSA(byte[] dataToSign, PrivateKey key) {
		try {
			return hashAndSignBytes(dataToSign, key, "SHA1WithRSA");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] signStringSHA1WithRSA(String stringToSign,
			PrivateKey key) {
		// Two bytes per char matches UTF-16 without its byte order mark. "ab" encodes to FE FF 00
		// 61 00 62, and the copy keeps 00 61 00 62.
		byte[] byteToSign = new byte[stringToSign.length() * 2];
		try {
			// 跳过"unicode"编码开头的2字节字节序标记
			System.arraycopy(stringToSign.getBytes("unicode"), 2, byteToSign,
					0, byteToSign.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return signBytesSHA1WithRSA(byteToSign, key);
	}

	/**
	 * 用公钥验证签名
	 * */
	public static boolean verifySignedHash(byte[] dataToVerify,
			byte[] signedData, PublicKey publicKey, String alg) {
		try {
			Signature sign = Signature.getInstance(alg);
			sign.initVerify(publicKey);
			sign.update(dataToVerify);
			// verify returns false on a mismatch. A malformed signature throws instead, but that
			// also ends as false, so callers see the two cases the same way.
			return sign.verify(signedData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 用证书验证签名
	 * */
	public static boolean verifySignedHash(byte[] dataToVerify,
			byte[] signedData, Certificate cert, String alg) {
		try {
			Signature sign = Signature.getInstance(alg);
			// With a certificate, its public key is used. The platform rejects a certificate whose
			// critical key usage excludes digital signatures, and that exception also ends as
			// false.
			sign.initVerify(cert);
			sign.update(dataToVerify);
			return sign.verify(signedData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 用公钥验证签名
	 * */
	public static boolean verifySignedHashSHA1WithRSA(byte[] dataToVerify,
			byte[] signedData, PublicKey publicKey) {
		try {
			return verifySignedHash(dataToVerify, signedData, publicKey,
					"SHA1WithRSA");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 用证书验证签名
	 * */
	public static boolean verifySignedHashSHA1WithRSA(byte[] dataToVerify,
			byte[] signedData, Certificate cert) {
		try {
			return verifySignedHash(dataToVerify, signedData, cert,
					"SHA1WithRSA");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static final String byte2hex(byte[] b) {
		String hs = "";
		String stmp = "";
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF maps a negative byte to 0 to 255, so -1 prints as ff rather than
			// ffffffff. Single digits get a leading zero and colons separate the bytes, so {10,
			// -1} gives "0A:FF" and an empty array gives "".
			stmp = Integer.toHexString(b[n] & 0xFF);
			if (stmp.length() == 1) {
				hs = hs + "0" + stmp;
			} else {
				hs = hs + stmp;
			}
			if (n < b.length - 1)
				hs = hs + ":";
		}
		return hs.toUpperCase();
	}

	public static final void showBytes(String info, byte[] data) {
		System.out.println(info + ",size=" + data.length);
		// The index starts at 1 so that i % 16 breaks the line after every sixteenth byte. Values
		// print as signed decimals, so 0xFF shows as -1.
		for (int i = 1; i <= data.length; i++) {
			System.out.print(data[i - 1] + " ");
			if (i % 16 == 0) {
				System.out.println();
			}
		}
		System.out.println();

	}

}
