/*
 * Declares the two checksum entry points: one takes raw bytes, the other a path string.
 */
package com.valrotra.checkSum;

public interface CheckSumCalculatorIntf {
	public abstract String calculateCheckSum(byte[] document);
	public abstract String calculateCheckSum(String filePath);
	
}
