/*
 * Computes an MD5 hex digest of a file's contents. getCheckSum reads the whole file into bytes
 * through FileOperation.convertFileToBytes and passes them to a new calculator, whose two
 * calculateCheckSum overloads both go through findCheckSum.
 */
package com.valrotra.checkSum;

import org.apache.commons.codec.digest.DigestUtils;

public class CheckSumCalculator implements CheckSumCalculatorIntf {
	private String checkSumStringFormat = null;
	private byte[] checkSumByteFormat = null;

	@Override
	public String calculateCheckSum(byte[] document) {
		if (document instanceof byte[]) {
			return findCheckSum(document);
		}
		return null;
	}

	@Override
	public String calculateCheckSum(String filePath) {
		if (filePath instanceof String) {
			return findCheckSum(filePath);
		}
		return null;
	}

	private String findCheckSum(Object doc) {
		if (doc instanceof byte[]) {
			checkSumByteFormat = (byte[]) doc;
			return DigestUtils.md5Hex(checkSumByteFormat);
		}
		// A String argument is hashed as its own text, not as the contents of a file it names.
		checkSumStringFormat = (String) doc;
		return DigestUtils.md5Hex(checkSumStringFormat);
	}

	public String getCheckSum(String sourceFileName) {
		
		CheckSumCalculatorIntf csci = new CheckSumCalculator();
		byte[] iflsByte = FileOperation.convertFileToBytes(sourceFileName);
		// If the file could not be read, iflsByte is null, the instanceof test fails and null is
		// returned.
		return csci.calculateCheckSum(iflsByte);
		
	}

	public static void main(String[] args) {
		CheckSumCalculator c = new CheckSumCalculator();	
		
		System.out.println(c.getCheckSum("C:\\Users\\jdoe\\Documents\\Form8.xml"));
	}
}
