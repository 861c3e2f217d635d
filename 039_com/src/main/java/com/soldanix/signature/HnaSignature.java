/*
 * Signs text with a private key and checks signatures with the public key of a certificate, both
 * using the algorithm named by the signatureAlgorithms setting. signString encodes the text as
 * UTF-8, signs it and returns Base64. verify decodes that Base64 and checks it against the same
 * UTF-8 bytes, so both sides must share the setting and the key pair. Keys come from KeyFileUtils
 * and settings from ConfigFile, and both are looked up again on every call.
 */
package com.soldanix.signature;

import com.soldanix.signature.util.Base64;
import com.soldanix.signature.util.ConfigFile;
import com.soldanix.signature.util.KeyFileUtils;
import com.soldanix.signature.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HnaSignature {
	private static Log log = LogFactory.getLog(HnaSignature.class);

	/**
	 * 加签
	 * @param orgString 待加签的字符串
	 * @return 加签后的字符串，对其进行Base64编码
	 * @throws HnaSignatureException
	 */
	public String signString(String orgString) throws HnaSignatureException {
		KeyFileUtils keyUtil = new KeyFileUtils();
		// 获取参数：签名算法
		String signatureAlgorithms = ConfigFile
				.getValue("signatureAlgorithms");
		// 判断参数是否合法
		if (!StringUtils.hasText(orgString)) {
			if (log.isDebugEnabled()) {
				log.debug("input error.");
			}
			// Input that fails the text check returns null before any key is loaded, so the result
			// alone does not tell it apart from a signing failure.
			return null;
		}

		try {
			PrivateKey privateKey = keyUtil.getPrivateKey();

			// 签名数据
			Signature signalg = Signature.getInstance(signatureAlgorithms);
			signalg.initSign(privateKey);
			signalg.update(orgString.getBytes("UTF-8"));

			// 得到签名
			byte[] signature = signalg.sign();

			// 对签名进行Base64编码
			String rltString = Base64.encodeBytes(signature);
			log.info("sign: " + rltString);
			return rltString;
		} catch (InvalidKeyException ex) {
			log.error("your comment here", ex);
		} catch (NoSuchAlgorithmException ex) {
			log.error("your comment here", ex);
		} catch (SignatureException ex) {
			log.error("your comment here", ex);
		} catch (UnsupportedEncodingException ex) {
			log.error("your comment here", ex);
		}
		// Reached only after one of the four caught exceptions: the error is logged and null is
		// returned instead of throwing.
		return null;
	}

	/**
	 * 验签
	 * @param orgString 原Sting
	 * @param signString 加签String
	 * @return 验证结果
	 * @throws HnaSignatureException
	 */
	public boolean verify(String orgString, String signString)
			throws HnaSignatureException {
		KeyFileUtils keyUtil = new KeyFileUtils();
		// 获取参数：签名算法
		String signatureAlgorithms = ConfigFile
				.getValue("signatureAlgorithms");
		// 判断参数是否合法
		if (!StringUtils.hasText(orgString) || !StringUtils.hasText(signString)) {
			if (log.isDebugEnabled()) {
				log.debug("input error.");
			}
			return false;
		}
		try {
			// 验证签名
			Signature signetcheck = Signature.getInstance(signatureAlgorithms);
			signetcheck.initVerify(keyUtil.getPublicKey());
			signetcheck.update(orgString.getBytes("UTF-8"));
			// signString is the Base64 text that the signing method produced, and the decoded
			// bytes are checked against the UTF-8 bytes of orgString.
			if (!signetcheck.verify(Base64.decode(signString))) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			// Any exception ends here, whether from loading the key, looking up the algorithm or
			// decoding. A false result can therefore mean either a mismatch or an error.
			e.printStackTrace();
			return false;
		}
	}
}
