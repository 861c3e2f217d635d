/*
 * Loads the signing keys named in ConfigFile: a private key from a keystore and a public key from
 * an X.509 certificate. Each method reads a file under keyPath when that setting has text, and
 * otherwise reads a resource at the classpath root. If loading fails with one of the caught
 * exceptions, the method logs the error and returns null.
 */
package com.soldanix.signature.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 加载证书<br>
 * 提供获取公钥、私钥的获取方法
 * 
 * 
 */
public class KeyFileUtils {
	private static Log log = LogFactory.getLog(KeyFileUtils.class);

	/**
	 * 得到私钥
	 * 
	 * @return 私钥
	 */
	public PrivateKey getPrivateKey() {
		// 获取私钥文件相关信息
		String keyPath = ConfigFile.getValue("keyPath");
		String keyStoreType = ConfigFile.getValue("keyStoreType");
		String keyPassword = ConfigFile
				.getValue("privateKeyPwd");
		String privateKeyAlias = ConfigFile
				.getValue("privateKeyAlias");
		String privateKeyName = ConfigFile
				.getValue("privateKeyName");
		FileInputStream fis = null;
		InputStream isream = null;

		PrivateKey privateKey = null;
		try {

			// 获取密钥库
			KeyStore ks = KeyStore.getInstance(keyStoreType);

			// 通过密钥存放路径得到文件并输入流文件
			if (StringUtils.hasText(keyPath)) {
				// keyPath is joined to the file name with no separator, so it must end with one:
				// "/opt/keys/" plus "sign.ks" gives "/opt/keys/sign.ks". Each "%20" is turned back
				// into a space so that a URL-style path still opens.
				keyPath = keyPath + privateKeyName;
				fis = new FileInputStream(keyPath.replaceAll("%20", " "));
				try {
					// The keystore is loaded without a store password. privateKeyPwd is used only
					// below, to recover the entry under privateKeyAlias.
					ks.load(fis, null);
				} finally {
					fis.close();
				}
			} else {
				isream = this.getClass().getResourceAsStream(
						"/" + privateKeyName);
				try {
					ks.load(isream, null);
				} finally {
					isream.close();
				}
			}
			// In the classpath branch keyPath is left unchanged, so this logs the setting itself
			// rather than the resource name.
			log.info("Private Key Path:" + keyPath);

			// getKey returns null when the alias is absent, and the cast then passes that null
			// through.
			Key key = ks.getKey(privateKeyAlias, keyPassword.toCharArray());
			privateKey = (PrivateKey) key;
			return privateKey;

		} catch (KeyStoreException ex) {
			log.error("read key file exception,", ex);
		} catch (FileNotFoundException ex) {
			log.error("Not Found Key File in path: " + keyPath, ex);
		} catch (NoSuchAlgorithmException ex) {
			log.error("your comment here", ex);
		} catch (CertificateException ex) {
			log.error("your comment here", ex);
		} catch (IOException ex) {
			log.error("your comment here", ex);
		} catch (UnrecoverableKeyException ex) {
			log.error("your comment here", ex);
		}
		return null;
	}

	/**
	 * 得到公钥
	 * 
	 * @return 公钥
	 */
	public PublicKey getPublicKey() {

		// 获取公钥证书相关信息
		String keyPath = ConfigFile.getValue("keyPath");
		String publicKeyName = ConfigFile.getValue("publicKeyName");
		FileInputStream fis;
		InputStream isream;
		try {
			// 获得证书产生工厂类
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			Certificate cert = null;

			// The same keyPath rule applies as for the private key: the path is joined directly to
			// publicKeyName, and each "%20" becomes a space.
			if (StringUtils.hasText(keyPath)) {
				keyPath = keyPath + publicKeyName;
				fis = new FileInputStream(keyPath.replaceAll("%20", " "));
				try {
					cert = cf.generateCertificate(fis);
				} finally {
					fis.close();
				}
			} else {
				isream = this.getClass().getResourceAsStream("/" + publicKeyName);
				try {
					cert = cf.generateCertificate(isream);
				} finally {
					isream.close();
				}
			}

			log.info("Public Key Path:" + keyPath);
			X509Certificate x509Cer = (X509Certificate) cert;
			PublicKey pubKey = x509Cer.getPublicKey();

			return pubKey;
		} catch (FileNotFoundException ex) {
			log.error("Not Found Key File in path: " + keyPath, ex);
		} catch (CertificateException ex) {
			log.error("your comment here", ex);
		} catch (IOException ex) {
			log.error("your comment here", ex);
		}
		// Only file, certificate and I/O errors are caught here, and each one leads to a null
		// return.
		return null;
	}
}
