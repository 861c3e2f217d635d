package com.Jalvalor.adapter.common.util;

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

/**
 * 提供签名处理的工具类 <br>
 */
public class SignatureUtil {
	/**
	 * 从Jks文件中获取该Jks的某一私匙
	 * @param keyStore Jks文件路径
	 * @param cerf 私匙昵称
	 * @param storePass Jks存储器密码
	 * @param cakeyPass 私匙密码
	 * @return 私匙对象，出错时候为null
	 */
	public static PrivateKey getPrivateKey(String keyStore,String cerf,String storePass,String cakeyPass){
		/**** 代码作用：获取私匙****/
		char[] storepass		= storePass.toCharArray();
		char[] cakeypass	=cakeyPass.toCharArray();

		// The keystore is opened through the file path of its class-loader URL, so it must be a
		// plain file; a missing resource throws NullPointerException and null is returned.
		try (
			/**文件输入流**/
			FileInputStream in = new FileInputStream(new File(SignatureUtil.class.getClassLoader().getResource(keyStore).toURI()) ) ) {
			/**公匙存储器对象**/
			KeyStore ks = KeyStore.getInstance("JKS");
			ks.load(in, storepass);
            // getKey returns null for an unknown alias, so null can come back without any
            // exception.
            PrivateKey privateKey = (PrivateKey) ks.getKey(cerf,cakeypass);
			in.close();
			return privateKey;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return null;
	}
	/**
	 * 将x509格式的证书导入为一个X509证书对象
	 * @param x509CerfFileName X509证书文件名称
	 * @return X509证书对象，出错时为null
	 */
	public static X509Certificate loadX509Certificate(String x509CerfFileName) {
		// Like the keystore, the certificate must be a plain file on the class path; any failure
		// returns null.
		try (
			/**** 代码作用：读取证书文件****/
			InputStream   inStream   =   new   FileInputStream(new File(SignatureUtil.class.getClassLoader().getResource(x509CerfFileName).toURI())) ) {
			 /**证书工厂对象**/
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate) cf.generateCertificate(inStream);

			inStream.close();
			return cert;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 通过公钥模参，公钥指数初始化一个公钥对象
	 * @param modulus 公钥模参
	 * @param pubexp 公钥指数
	 * @return 公钥对象，出错时为null
	 */
	public static PublicKey createPublicKey(byte[] modulus,byte[] pubexp){
		String alg = "RSA";		
		try{
			// Signum 1 reads both arrays as unsigned big-endian, so a first byte of 0x80 or more
			// still gives a positive value.
			RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(new BigInteger(1,modulus),new BigInteger(1,pubexp));  
			KeyFactory keyFactory = KeyFactory.getInstance(alg);  
			return keyFactory.generatePublic(pubKeySpec);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 对一个字节数据，用一算法，用一密匙对象签名生成一指纹信息
	 * @param dataToSign 要签名的数据
	 * @param key 密匙对象
	 * @param alg 签名算法；SHA1withRSA
	 * @return 出错时为null
	 */
	public static byte[] hashAndSignBytes(byte[] dataToSign,PrivateKey key,String alg) {
		try{
			// get a signature object using the specified algorithm
           Signature sign = Signature.getInstance(alg);
           // give the private key to the algorithm object
           sign.initSign(key);
           // update the data to be signed
           sign.update(dataToSign);
           // sign!
           return sign.sign();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 使用SHA1WithRSA算法使用私钥对一字节数组签名
	 * @param dataToSign 被签名数据字节数组
	 * @param key 私钥
	 * @return 签名结果字节数组
	 */
	public static byte[] signBytesSHA1WithRSA(byte[] dataToSign,PrivateKey key) {
        try {
			// hashAndSignBytes catches its own exceptions and returns null, so a failure reaches
			// the caller as null.
			return hashAndSignBytes(dataToSign,key,"SHA1WithRSA");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 使用SHA1WithRSA算法使用私钥对一字符串签名
	 * @param stringToSign 被签名字符串
	 * @param key 私钥
	 * @return 签名结果字节数组
	 */
	public static byte[] signStringSHA1WithRSA(String stringToSign,PrivateKey key) {
		// "unicode" encodes as UTF-16 big-endian with a 2-byte mark, so "ab" gives 6 bytes, of
		// which the last 4 are kept; a verifier must build the same bytes.
		byte[] byteToSign = new byte[stringToSign.length()*2];		
        try {
        	// 跳过"unicode"编码开头的2字节字节序标记
        	System.arraycopy(stringToSign.getBytes("unicode"), 2, byteToSign, 0, byteToSign.length);
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return signBytesSHA1WithRSA(byteToSign,key);
	}
	
	
	/**
	 * 验证一签名指纹与该指纹对应的数据，可否用公钥签名
	 * @param dataToVerify 数据
	 * @param signedData 指纹
	 * @param publicKey 公钥
	 * @param alg 签名算法 SHA1withRSA
	 * @return 验证通过则返回true
	 */
	public static boolean verifySignedHash(byte[] dataToVerify,byte[] signedData,PublicKey publicKey, String alg){
		//verify the signature with the public key
		try{
			Signature sign = Signature.getInstance(alg);
			sign.initVerify(publicKey);
			sign.update(dataToVerify);
			// A mismatch returns false, and a malformed signature throws and also ends as false.
			return sign.verify(signedData);
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 验证一签名指纹与该指纹对应的数据，可否用证书签名
	 * @param dataToVerify 数据
	 * @param signedData 指纹
	 * @param cert 证书
	 * @param alg 签名算法 SHA1withRSA
	 * @return 验证通过则返回true
	 */
	public static boolean verifySignedHash(byte[] dataToVerify,byte[] signedData,Certificate cert, String alg){
		//verify the signature with the certificate
		try{
			Signature sign = Signature.getInstance(alg);
			sign.initVerify(cert);
			sign.update(dataToVerify);
			return sign.verify(signedData);
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 验证字节数据针对指定的签名结果和公钥能否通过检查
	 * @param dataToVerify 需要验证的签名字节数据
	 * @param signedData 签名结果
	 * @param publicKey 公钥
	 * @return 如果通过返回true
	 */
	public static boolean verifySignedHashSHA1WithRSA(
			byte[] dataToVerify,byte[] signedData,PublicKey publicKey){
		try {
			return verifySignedHash(dataToVerify,signedData,publicKey,"SHA1WithRSA");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 验证字节数据针对指定的签名结果和X509证书能否通过检查
	 * @param dataToVerify 需要验证的签名字节数据
	 * @param signedData 签名结果
	 * @param cert X509证书
	 * @return 如果通过返回true
	 */
	public static boolean verifySignedHashSHA1WithRSA(
			byte[] dataToVerify,byte[] signedData,Certificate cert){
		try {
			return verifySignedHash(dataToVerify,signedData,cert,"SHA1WithRSA");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/***********辅助函数********************/
	public static final String byte2hex(byte[] b) { // 二进制转字符串  
        String hs = "";  
        String stmp = "";  
        for (int n = 0; n < b.length; n++) {  
            // Masking with 0xFF maps a signed byte to 0–255, so -1 gives "ff" and not "ffffffff";
            // single digits get a leading zero.
            stmp = (Integer.toHexString(b[n] & 0XFF));  
            if (stmp.length() == 1)  
                hs = hs + "0" + stmp;  
            else  
                hs = hs + stmp;  
            // Bytes are joined by colons with none at the end, e.g. {10, -1} gives "0A:FF"; an
            // empty array gives "".
            if (n < b.length - 1)  
                hs = hs + ":";  
        }  
        return hs.toUpperCase();  
    }
	
	public static final void showBytes(String info,byte[] data){
	    System.out.println(info+",size="+data.length);
        // Counting from 1 puts a line break after every 16 values; values print as signed
        // decimals, e.g. -1 rather than 255.
        for(int i=1;i<=data.length;i++){
            System.out.print(data[i-1]+" ");
            if(i%16==0){
                System.out.println();
            }
        }
        System.out.println();
	}
	
}
