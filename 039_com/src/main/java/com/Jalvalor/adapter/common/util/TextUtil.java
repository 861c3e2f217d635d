/*
 * Static text helpers: blank and digit tests, splitting by regex or by delimiter characters,
 * search-and-replace, Base64, hex, decimal and binary byte dumps, message digests, bean-to-XML
 * output through Commons Betwixt, and format checks for names and ID numbers. The class keeps no
 * per-call state; the only shared state is the two DecimalFormat fields, which are used inside
 * synchronized blocks because DecimalFormat is not thread-safe. checkPassengerName, hasNumeric,
 * checkIDcard and checkCard all go through patternContentByReg, which reports a match anywhere in
 * the input, so any full-string check depends on ^ and $ anchors in its expression. hz2Py calls
 * getPyChar for each non-ASCII char.
 */
package com.Jalvalor.adapter.common.util;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.betwixt.io.BeanWriter;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcherInput;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.xml.sax.SAXException;


public class TextUtil {

	/**
	 * The private constructor blocks instances, because every member is static.
	 */
	private TextUtil() {

	}

	public static boolean isEmpty(String text) {
		// trim() removes all chars up to and including a space, so whitespace-only text counts as
		// empty, just as null does.
		if (text == null || text.trim().equals(""))
			return true;
		else
			return false;
	}

	public static boolean isEmpty(Object text) {
		// The check runs on toString(), so any object whose text form is blank counts as empty.
		if (text == null || text.toString().trim().equals(""))
			return true;
		else
			return false;
	}

	public static boolean isNumber(char s) {
		// Only the ASCII digits 0-9 pass; other Unicode digits return false.
		if (s == '1' || s == '2' || s == '3' || s == '4' || s == '5' || s == '6'
				|| s == '7' || s == '8' || s == '9' || s == '0')
			return true;
		return false;
	}

	public static boolean isNumber(char nums[]) {
		// A null array is rejected, but an empty array passes, because the loop never runs and the
		// method returns true.
		if (nums == null)
			return false;
		for (int i = 0; i < nums.length; i++)
			if (!isNumber(nums[i]))
				return false;

		return true;
	}

	public static String intArrayToString(int[] myInt){
		String myString="";
		// j always equals i, so a comma follows every element but the last: {1,2,3} gives "1,2,3"
		// and an empty array gives "".
		for (int i = 0, j= 0; i < myInt.length; i++, j++) {
			myString += String.valueOf(myInt[i]);
			if (j < myInt.length - 1)
				myString += ",";
		}
		return myString;
	}

	public static List splitByPattern(String original, String patternString) {
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(original);
		// The TreeSet sorts the match boundaries and drops duplicates, so touching matches and
		// zero-length matches leave no empty cuts.
		Set set = new TreeSet();
		while (matcher.find()) {
			set.add(new Integer(matcher.start()));
			set.add(new Integer(matcher.end()));
		}
		// Trace with "a1b22c" and pattern \d+: the boundaries are {1,2,3,5}, which give "a", then
		// "1", "b", "22", and then the tail "c". Both the matches and the gaps between them become
		// entries.
		List result = new ArrayList();
		// With no match, the untouched original is the only element and it is not trimmed.
		if (set.size() == 0) {
			result.add(original);
			return result;
		}
		Object[] oArray = set.toArray();
		Integer first = (Integer) oArray[0];
		if (first != 0) {
			String e = original.substring(0, first);
			appendStringToList(e, result);
		}
		for (int i = 0; i < oArray.length - 1; i++) {
			Integer f = (Integer) oArray[i];
			Integer e = (Integer) oArray[i + 1];
			String obj = original.substring(f, e);
			appendStringToList(obj, result);
		}
		Integer last = (Integer) oArray[oArray.length - 1];
		if (last.intValue() != original.length()) {
			String lastObj = original.substring(last, original.length());
			appendStringToList(lastObj, result);
		}
		return result;
	}

	/**
	 * Pieces are trimmed and blank pieces are dropped, so whitespace between matches never shows
	 * up in the result.
	 */
	private static void appendStringToList(String string, List list) {
		if (!isEmpty(string))
			list.add(string.trim());
	}
	
	/**
	 * The pattern has no fraction digits, so prices round to whole numbers with DecimalFormat's
	 * default HALF_EVEN rule: 12.5 gives "12" and 13.5 gives "14".
	 */
	private static NumberFormat priceFormatter = new DecimalFormat("########");

	public static String formatPrice(double price) {
		synchronized (priceFormatter) {
			return priceFormatter.format(price);
		}
	}
	
	/**
	 * Locale.US fixes '.' as the decimal separator, so formatDiscount can parse its own output
	 * whatever the default locale is.
	 */
	private static NumberFormat discountFormatter = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

	/**
	 * The value rounds to at most two decimals by going through text and back, for example 1.2345
	 * becomes "1.23" and then 1.23.
	 */
	public static double formatDiscount(double discount) {
		synchronized (discountFormatter) {
			return Double.parseDouble(discountFormatter.format(discount));
		}
	}

	/**
	 * 根据指定的分隔字符串将一个字符串分隔成字符串Array
	 * 
	 * @param original
	 *            原始字符串
	 * @param delim
	 *            分隔符字符串
	 * @return 字符串Array
	 */
	public static List splitByString(String original, String delim) {
		// StringTokenizer treats each character of delim as a separate delimiter and skips empty
		// tokens, so "a,,b" with "," gives [a, b]. A null delim falls back to whitespace.
		List result = new ArrayList();
		if (isEmpty(original))
			return result;
		StringTokenizer st = null;
		if (delim == null)
			st = new StringTokenizer(original);
		else
			st = new StringTokenizer(original, delim);
		while (st.hasMoreElements()) {
			result.add(((String) st.nextElement()).trim());
		}
		return result;
	}

	public static String getBASE64(String s) {
		if (s == null)
			return null;
		// The MIME encoder breaks the output into lines of at most 76 chars joined by CRLF, and
		// the bytes come from the platform default charset.
		return java.util.Base64.getMimeEncoder().encodeToString(s.getBytes());
	}

	public static String getFromBASE64(String s) {
		if (s == null)
			return null;
		java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();
		// The MIME decoder skips characters outside the Base64 alphabet, and malformed input
		// throws IllegalArgumentException, which is turned into null here.
		try {
			byte[] b = decoder.decode(s);
			return new String(b);
		} catch (Exception e) {
			return null;
		}
	}

	public static String showBytesHex(String title, byte[] bytes) {
		StringBuffer buff = new StringBuffer(title + " sizie=" + bytes.length
				+ "\n---\n");
		String b = "";
		int groupLength = 16;
		for (int i = 0; i < bytes.length; i++) {
			b = Integer.toHexString(bytes[i]);
			b = b.length() == 1 ? "0" + b : b;
			// A negative byte sign-extends to eight hex digits, for example -128 gives "ffffff80",
			// and the last two, "80", are kept.
			b = b.length() > 2 ? b.substring(6, 8) : b;
			buff.append(b);
			// After every 16th byte a newline is added, after every 8th a double space, and after
			// any other byte a single space.
			if (((i + 1) % groupLength) == 0)
				buff.append("\n");
			else if (((i + 1) % (groupLength / 2)) == 0)
				buff.append("  ");
			else
				buff.append(" ");
		}
		// This swaps the last separator character for the closing rule line.
		buff.replace(buff.length() - 1, buff.length(), "\n---\n");
		return buff.toString();
	}

	public static String showBytesDecimal(String title, byte[] bytes) {
		StringBuffer buff = new StringBuffer(title + " sizie=" + bytes.length
				+ "\n---\n");
		String b = "";
		int groupLength = 16;
		for (int i = 0; i < bytes.length; i++) {
			// Negative bytes are shifted to 0..255 and then left-padded to three digits: -1 gives
			// "255" and 7 gives "007".
			b = Integer.toString((bytes[i] < 0) ? (256 + bytes[i]) : bytes[i]);
			b = (b.length() == 1) ? "00" + b : b;
			b = (b.length() == 2) ? "0" + b : b;
			buff.append(b);
			if (((i + 1) % groupLength) == 0)
				buff.append("\n");
			else if (((i + 1) % (groupLength / 2)) == 0)
				buff.append("   ");
			else
				buff.append(" ");
		}
		buff.replace(buff.length() - 1, buff.length(), "\n---\n");
		return buff.toString();
	}

	public static String showBytesBinary(String title, byte[] bytes) {
		StringBuffer buff = new StringBuffer(title + " sizie=" + bytes.length
				+ "\n---\n");
		String b = "";
		int groupLength = 8;
		for (int i = 0; i < bytes.length; i++) {
			b = Integer.toBinaryString(bytes[i]);
			// The value is padded with eight zeros and then only the last eight chars are kept: 5
			// gives "00000101", and a negative byte's 32-bit string is cut to its low eight bits.
			b = ("00000000" + b).substring(b.length());
			buff.append(b);
			if (((i + 1) % groupLength) == 0)
				buff.append("\n");
			else if (((i + 1) % (groupLength / 2)) == 0)
				buff.append("   ");
			else
				buff.append(" ");
		}
		buff.replace(buff.length() - 1, buff.length(), "\n---\n");
		return buff.toString();
	}

    public static void discoverObject(Object object,String objectName) {
		if (object == null) {
			System.out.println(objectName+"=null");
		} else {
			StringWriter outputWriter = new StringWriter();
			// The declaration names gbk, but the text only goes to a StringWriter and stdout. Any
			// exception is printed, and whatever XML was written before it is still printed.
			outputWriter.write("<?xml version='1.0' encoding='gbk' ?>");
			BeanWriter beanWriter = new BeanWriter(outputWriter);
			// Turning off map IDs stops Betwixt from adding id/idref attributes for objects it has
			// already seen.
			beanWriter.getBindingConfiguration().setMapIDs(false);
			beanWriter.enablePrettyPrint();
			try {
				beanWriter.write(objectName, object);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IntrospectionException e) {
				e.printStackTrace();
			}
			System.out.println(outputWriter.toString());
		}
	}

	public static String objectToXml(Object object) {
		// The element name defaults to the fully qualified class name, so a null object throws
		// NullPointerException here.
		return objectToXml(object.getClass().getName(), object, true);
	}

	public static String objectToXml(String objectName, Object object) {
		return objectToXml(objectName, object, true);
	}

	public static String objectToXml(Object object, boolean attributesForPrimitives) {
		return objectToXml(object.getClass().getName(), object, attributesForPrimitives);
	}

	public static String objectToXml(String objectName, Object object,
			boolean attributesForPrimitives) {
		return objectToXml(objectName, object, attributesForPrimitives, 5);
	}
	
	public static String objectToXml(String objectName, Object object,
			boolean attributesForPrimitives, int maxLevel) {
		StringWriter outputWriter = new StringWriter();
		outputWriter.write("<?xml version='1.0' encoding='utf-8' ?>");
		// Betwixt 0.8 has no depth limit, so maxLevel is not applied.
		BeanWriter beanWriter = new BeanWriter(outputWriter);
		// When this is true, primitive properties are written as attributes; otherwise they are
		// written as child elements.
		beanWriter.getXMLIntrospector().setAttributesForPrimitives(
				attributesForPrimitives);
		beanWriter.setWriteIDs(false);
		beanWriter.enablePrettyPrint();
		try {
			beanWriter.write(objectName, object);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
		return (outputWriter.toString());
	}
	
	/**
	 * 对字符串进行Digest编码。
	 * 
	 * @param unencodeString
	 *            未编码的字符
	 * @param encryptAlgorithm
	 *            编码算法类别
	 * @return digest后的字符串
	 */
	public static String encryptPassword(String unencodeString,
			String encryptAlgorithm) {
		// The input is trimmed and encoded with the platform default charset before hashing, so
		// leading and trailing spaces do not change the digest.
		byte[] unencodedPassword = unencodeString.trim().getBytes();
		String encryptedPassword = "";
		MessageDigest md = null;
		// First create an instance of the given algorithm
		try {
			// An unknown algorithm name is rethrown as IllegalArgumentException that wraps the
			// cause.
			md = MessageDigest.getInstance(encryptAlgorithm);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		md.reset();
		// Feed the input bytes
		md.update(unencodedPassword);
		// Calculate the digest value, which also resets this digest
		byte[] encodedPassword = md.digest();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < encodedPassword.length; i++) {
			// Each byte becomes exactly two lowercase hex digits, for example 0x0a gives "0a", so
			// the length is twice the digest size.
			if ((encodedPassword[i] & 0xff) < 0x10)
				buf.append("0");
			buf.append(Long.toString(encodedPassword[i] & 0xff, 16));
		}
		return buf.toString();
	}

	/**
	 * 判断一个字符串是否为军官证。
	 * 
	 * @param words
	 *            字符串
	 * @return boolean 如果 ture，则为军官证号码，反之 false
	 */
	public static boolean isClerkPatten(String words) {
		boolean isMatched = false;
		// The whole string must be four or five digits followed by exactly three ASCII letters,
		// for example "12345abc". A null argument throws.
		Pattern pattern = Pattern.compile("^[0-9]{4,5}[A-Za-z]{3}$");
		Matcher matcher = pattern.matcher(words);
		if (matcher.matches()) {
			isMatched = true;
		}
		return isMatched;

	}

	/**
	 * 将一个指定的字符串转换成拼音首字母
	 * 
	 * @param hz
	 *            指定的中文汉字
	 * @return String 返回此中文汉字的拼音首字母
	 */
	public static String hz2Py(String hz) {
		StringBuffer buf = new StringBuffer();
		char[] hzArray = hz.toCharArray();
		for (int i = 0; i < hzArray.length; i++) {
			// ASCII chars are copied unchanged, and each other char is mapped by itself through
			// getPyChar.
			if (hzArray[i] < 128) {
				buf.append(hzArray[i]);
			} else {
				buf.append(getPyChar(String.valueOf(hzArray[i])));
			}

		}
		return buf.toString();

	}

	/**
	 * 得到一个汉字的拼音首字母。
	 * 
	 * @param c
	 *            汉字字符串
	 * @return String 一个汉字的拼音首字母
	 */
	private static String getPyChar(String c) {
		// Chars that encode to a single GB2312 byte give "*". Two-byte codes are read as one
		// unsigned number and checked against ascending upper bounds, and the first bound above it
		// picks the letter; for example 0xB0B0 is below 0xB0C5, so it gives "a".
		byte[] array = c.getBytes(Charset.forName("GB2312"));
		if (array.length < 2)
			return "*";
		int i = (array[0] & 0xff) * 256 + (array[1] & 0xff);
		if (i < 0xB0A1)
			return "*";
		if (i < 0xB0C5)
			return "a";
		if (i < 0xB2C1)
			return "b";
		if (i < 0xB4EE)
			return "c";
		if (i < 0xB6EA)
			return "d";
		if (i < 0xB7A2)
			return "e";
		if (i < 0xB8C1)
			return "f";
		if (i < 0xB9FE)
			return "g";
		if (i < 0xBBF7)
			return "h";
		if (i < 0xBFA6)
			return "j";
		if (i < 0xC0AC)
			return "k";
		if (i < 0xC2E8)
			return "l";
		if (i < 0xC4C3)
			return "m";
		if (i < 0xC5B6)
			return "n";
		if (i < 0xC5BE)
			return "o";
		if (i < 0xC6DA)
			return "p";
		if (i < 0xC8BB)
			return "q";
		if (i < 0xC8F6)
			return "r";
		if (i < 0xCBFA)
			return "s";
		if (i < 0xCDDA)
			return "t";
		if (i < 0xCEF4)
			return "w";
		if (i < 0xD1B9)
			return "x";
		if (i < 0xD4D1)
			return "y";
		if (i < 0xD7FA)
			return "z";
		return "*";
	}

	/**
	 * 替换特定的字符。
	 * 
	 * @param orginalString
	 *            初始字符串
	 * @param stringToReplace
	 *            被替换的字符串
	 * @param replaceString
	 *            用来替换的字符串
	 * @return String 设定好的字符串
	 */
	public static String replaceString(String orginalString,
			String stringToReplace, String replaceString) {
		StringBuffer buf = new StringBuffer(orginalString);
		int index = 0;
		// The search restarts after the inserted text, so a replacement that contains the target
		// is not replaced again: "a" with "aa" in "aa" gives "aaaa".
		while (index != -1) {
			index = buf.indexOf(stringToReplace, index);
			if (index == -1) {
				break;
			}
			buf.replace(index, index + stringToReplace.length(), replaceString);
			index += replaceString.length();
		}
		return buf.toString();
	}

	/**
	 * 判断字符串能否转换成指定的字符集
	 * 
	 * @param src
	 *            String
	 * @param charSet
	 *            String
	 * @return boolean
	 * 
	 */
	public static boolean canBeChangeInto(String src, String charSet) {
		try {
			// For GB2312-ICS, a negative byte starts a two-byte char. Its lead byte must be at
			// least 0xB0 and its trail byte at least 0xA0, and the trail byte is skipped by i +=
			// 1.
			if (charSet.trim().equals("GB2312-ICS")) // 如果GB2312-ICS字符集，则单独处理
			{
				byte[] srcByte = src.getBytes("GB2312");
				for (int i = 0; i < srcByte.length; i++) {
					if (srcByte[i] < 0) {
						if (srcByte[i] < -80) // b0
							return false;

						if (srcByte[i + 1] < -96) // a0
							return false;
						i += 1;
					} else if (srcByte[i] == 63) // ?
						return false;
				}
				return true;
			} else { // 其它字符集
				// For other charsets, an unmappable char is encoded as '?' (63), so any '?'
				// rejects the string, including a literal one. An unsupported charset name ends in
				// the catch block and returns false.
				byte[] srcByte = src.getBytes(charSet);
				for (int i = 0; i < srcByte.length; i++) {
					if (srcByte[i] == 63) // ?
						return false;
				}
				return true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}
		return false;
	}

	/**
	 * @param name
	 *            String
	 * @return boolean
	 */
	public static boolean checkPassengerName(String name) {
		if (name == null){
			return false;
		}
		// Any CJK ideographs must come first, followed only by Latin letters or whitespace. The
		// anchors make this a whole-string check, so an empty name passes.
		String reg = "^[\u4e00-\u9fff]*([a-z]|[A-Z]|\\s)*$";
		try {
			if (!patternContentByReg(name, reg)){
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;

	}

	/**
	 * 依据正则表达式检测内容中是否包含匹配的字符串
	 * 
	 * @param content
	 *            String 所要查找的匹配的串
	 * @param reg
	 *            String 正则表达式
	 * @return false 不匹配 true 匹配
	 * @throws Exception
	 *             参数为空时
	 */
	public static boolean patternContentByReg(String content, String reg)
			throws Exception {
		List stringList = new ArrayList();

		if ( (content == null) || (reg == null)){
			throw new Exception("参数为空");
		}
		org.apache.oro.text.regex.Pattern pattern = null;

		Perl5Matcher matcher = new Perl5Matcher(); // 建立从Perl源代码编译是一个新的模式匹配器实例。
		PatternCompiler c = new Perl5Compiler();
		PatternMatcherInput input = new PatternMatcherInput(content);

		try {
			pattern = c.compile(reg); // 建立从Perl源代码编译是一个新的模式匹配器实例。
			// contains() looks for a match anywhere in the input, and the body returns on the
			// first hit. A malformed expression is caught and gives false.
			while (matcher.contains(input, pattern)) { // 判断输入是否含有模式
				matcher.getMatch(); // 当匹配了一次后，该方法则为匹配输入的结果。

				return true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * @param iDcardNum
	 *            String
	 * @throws Exception
	 */
	public static void checkIDcard(String iDcardNum) throws Exception {
		if ( (iDcardNum == null) || (iDcardNum.length() == 0)){
			throw new Exception("身份证号码长度位0");
		}
		// This expression covers the 18-char form: a non-zero first digit, five digits, a
		// four-digit year, a month/day pair whose day limit depends on the month, with February up
		// to 29, three digits, and a final digit or X.
		String reg1 = "^[1-9][0-9]{5}[0-9]{4}((01|03|05|07|08|10|12)(0[1-9]|[1-2][0-9]|3[0-1])|(04|06|09|11)(0[1-9]|[1-2][0-9]|30)|02(0[1-9]|[1-2][0-9]))[0-9]{3}[0-9Xx]$";

		// This expression covers the 15-char form: a non-zero digit, seven digits, a two-digit
		// month, a two-digit day and three digits. The number is rejected only when it fits
		// neither form.
		String reg2 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";

		if ( (!patternContentByReg(iDcardNum, reg2))
				&& (!patternContentByReg(iDcardNum, reg1))) {
			throw new Exception("身份证号码:" + iDcardNum + "格式不正确！");
		}
	}

	/**
	 * @param cardNum
	 * @throws Exception
	 */
	public static void checkCard(String cardNum) throws Exception {
		if ( (cardNum == null) || (cardNum.length() == 0)){
			throw new Exception("证件号码长度位0");
		}
		// Only letters, digits, spaces, hyphens, dots and parentheses are allowed, at least one
		// char, across the whole string.
		String reg1 = "^[a-z A-Z0-9\\-\\.()]+$";
		if (!patternContentByReg(cardNum, reg1)){
			throw new Exception("证件号码" + cardNum + "格式不正确！");
		}
	}

	/**
	 * 判断字符串是否含有数字
	 * 
	 * @param s
	 *            String
	 * @return boolean
	 * 
	 */
	public static boolean hasNumeric(String s) {
		// An unanchored single digit, so one digit anywhere is enough. A null input makes
		// patternContentByReg throw, and that is reported as false.
		String reg = "[0-9]";
		try {
			if (!patternContentByReg(s, reg)){
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;

	}
	

	/**
	 *    
	 * @param line
	 *            String
	 * @param oldString
	 *            String
	 * @param newString
	 *            String
	 * @return String
	 */
	public static String replace(String line, String oldString, String newString) {
		if (line == null) {
			return null;
		}
		int i = 0;
		// If nothing matches, the same line instance is returned without copying.
		if ((i = line.indexOf(oldString, i)) >= 0) {
			char line2[] = line.toCharArray();
			char newString2[] = newString.toCharArray();
			int oLength = oldString.length();
			StringBuffer buf = new StringBuffer(line2.length);
			buf.append(line2, 0, i).append(newString2);
			i += oLength;
			// j marks where the unchanged text resumes. For "a-b-c" with "-" replaced by "+", the
			// steps copy "a+", then "b+", then the tail "c".
			int j = i;
			// Replace all remaining instances of oldString with newString.
			while ((i = line.indexOf(oldString, i)) > 0) {
				buf.append(line2, j, i - j).append(newString2);
				i += oLength;
				j = i;
			}
			buf.append(line2, j, line2.length - j);
			return buf.toString();
		}
		return line;
	}
}
