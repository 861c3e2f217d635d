/*
 * Checks a license key of five dash-separated five-digit hex groups. validateKey decodes product
 * code, edition, flags and serial number from fixed bit ranges of the groups. It then regenerates
 * the expected key through DomainHasher from those fields and the six constructor values, and
 * requires a case-insensitive match with the input. Every failure throws Exception("WrongKey");
 * after a product or key mismatch the decoded fields are reset to zero.
 */
package com.lannefen.imageuploader.tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LicenseKey
{
	protected int productCode;
	protected int edition;
	protected int flags;
	protected long serialNumber;

	/**
	 * Passed unchanged to DomainHasher.generateKey on every validation; set once by the
	 * constructor.
	 */
	protected int[] keyParts = new int[6];
	
	public static final void decodeDate(int dateValue, ValueHolder dayValue, ValueHolder monthValue, ValueHolder yearValue)
	{
		// Bits 11-15 hold the day, 7-10 the month and 0-6 the year offset from 1998; for example
		// 10631 = (5 << 11) | (3 << 7) | 7 gives day 5, month 3, year 2005.
		dayValue.setValue(new Integer((dateValue >> 11) & 31));
		monthValue.setValue(new Integer((dateValue >> 7) & 15));
		yearValue.setValue(new Integer((dateValue & 127) + 1998));
	}
	
	public LicenseKey(int param1, int param2, int param3, int param4, int param5, int param6) throws Exception
	{
		keyParts[0] = param1;
		keyParts[1] = param2;
		keyParts[2] = param3;
		keyParts[3] = param4;
		keyParts[4] = param5;
		keyParts[5] = param6;
	}
	
	public final void validateKey(String key, int productCode) throws Exception
	{ 
		if (key == null)
			throw new Exception("WrongKey");

		String pattern = "^(\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit})-(\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit})-(\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit})-(\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit})-(\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit}\\p{XDigit})$";

		Pattern regexObject = Pattern.compile(pattern);

		Matcher matcher = regexObject.matcher(key);

		if (!matcher.matches())
			throw new Exception("WrongKey");
		
		int groupCount = matcher.groupCount();
		if (groupCount != 5)
			throw new Exception("WrongKey");
		
		int[] parts = {0, 0, 0, 0, 0};
		for (int groupIndex = 1; groupIndex <= groupCount; groupIndex++)
		{
			String part = key.substring(matcher.start(groupIndex), matcher.end(groupIndex));
			// A five-digit hex group is at most 0xFFFFF, so parseInt cannot overflow here.
			parts[groupIndex - 1] = Integer.parseInt(part, 16);
		}

		// For a first group "12AB3": product code is 0x12, edition is 0xAB, and the low nibble 3
		// becomes the flags' high nibble 0x30, completed by the top nibble of group two.
		this.productCode = (parts[0] & 0x000FF000) >> 12;
		this.productCode &= 0x000000FF;
		if (productCode != this.productCode)
		{
			reset();
			throw new Exception("WrongKey");
		}

		this.edition = (parts[0] & 0x00000FF0) >> 4;
		this.edition &= 0x000000FF;

		this.flags = (parts[0] & 0x0000000F) << 4;
		this.flags |= (parts[1] & 0x000F0000) >> 16;
		this.flags &= 0x000000FF;

		this.serialNumber = 0;
		// The serial spans 40 bits: the low 16 bits of group two, then all 20 bits of group three,
		// then the top nibble of group four; the long casts keep the shifted bits from being lost.
		this.serialNumber |= (long) (parts[1] & 0x0000FFFF) << 24;
		this.serialNumber |= (long) (parts[2] & 0x000FFFFF) << 4;
		this.serialNumber |= (long) (parts[3] & 0x000F0000) >> 16;

		String validationKey = DomainHasher.generateKey(this.productCode, this.edition, this.flags, this.serialNumber, keyParts[0], keyParts[1], keyParts[2], keyParts[3], keyParts[4], keyParts[5]);
		// Group five is not decoded; it takes part only through this whole-key comparison.
		if (key.compareToIgnoreCase(validationKey) != 0)
		{
			reset();
			throw new Exception("WrongKey");
		}
	}

	public final long getSerialNumber()
	{
		return serialNumber;
	}
	
	protected final void reset()
	{
		productCode = 0;
		edition = 0;
		flags = 0;
		serialNumber = 0;
	}
}
