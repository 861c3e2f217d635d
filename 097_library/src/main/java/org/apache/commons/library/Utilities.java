/*
 * Stateless helpers for servlet pages: query-string and map conversion, HTML-comment template
 * filling, date and number formatting, loading of text, property and zip files, and file saving.
 * The template pair works through the ServletContext: extractData lists the tag names in a
 * template stored as an attribute and caches that list, and parseTpl replaces each <!--key-->
 * marker with its map value. The only shared state is the static HTML escape table; the other
 * methods build their formatters and buffers per call. I/O helpers report failure by return value
 * (null, false, partial data or a message string) rather than by exception.
 */
package org.apache.commons.library;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This class contains variety of utility functions shares across all pages.
 * 
 */
public class Utilities {

	/**
	 * Draws frame at the origin with a uniform scale using SrcOver, leaves that composite set on
	 * g, and returns the same g for chaining.
	 */
	public Graphics2D setImage(Graphics2D g, Image frame, double frame_scale) {
		// paint the seal
		g.setComposite(AlphaComposite.SrcOver);
		AffineTransform frame_aft = AffineTransform.getScaleInstance(
				frame_scale, frame_scale);
		g.drawImage(frame, frame_aft, null);
		return g;
	}

	public HashMap cgiToHashMap(String sCGI) {
		HashMap hm = new HashMap();
		// Values are not URL-decoded. Example: "a=1&b=&c" yields {a=1}, because b has an empty
		// value and c has no '='. For a repeated key the later pair wins.
		StringTokenizer st = new StringTokenizer(sCGI, "&");
		while (st.hasMoreTokens()) {
			String sData = st.nextToken();
			int nIndex = sData.indexOf("=");
			if (nIndex == -1)
				continue;
			String Tk = sData.substring(0, nIndex).trim();
			String TkVal = sData.substring(nIndex + 1).trim();
			if ((TkVal != null) && (TkVal.length() > 0)) {
				hm.put(Tk, TkVal);
			}
		}
		return hm;
	}

	public void clearSession(HttpSession ses) {
		// Every attribute name is removed, leaving the session valid but empty.
		Enumeration params = ses.getAttributeNames();
		while (params.hasMoreElements()) {
			String tk = (String) params.nextElement();
			ses.removeAttribute(tk);
		}
	}

	/*
	 * Collects the tag names found between "<!--" + postfix and postfix +
	 * "-->" in the template as a comma separated list; the list of each
	 * template is cached in the application context.
	 */
	public String extractData(ServletContext app, String strTemplateName,
			String strPostFix) {
		// The cache is filled only once per template name, so later changes to the template
		// attribute are not reflected; the template text must already be stored under
		// strTemplateName.
		if (app.getAttribute("Token_" + strTemplateName) == null) {
			String strData = (String) app.getAttribute(strTemplateName);
			StringBuffer strBufData = new StringBuffer(strData);
			StringBuffer strBufRecord = new StringBuffer();
			String strStartTag = "<!--" + strPostFix;
			String strEndTag = strPostFix + "-->";
			String strTemp = "";
			int iPos = 0;
			int iStart = 0;
			int iEnd = 0;
			int iStatLen = strStartTag.length();
			int iEndLen = strEndTag.length();
			boolean bCont = true;
			while (bCont) {
				iStart = strData.indexOf(strStartTag, iPos);
				if (iStart != -1) {
					iEnd = strData.indexOf(strEndTag, iStart);
					// Example with postfix "#": "<!--#title#-->" yields "title", so the result is
					// "title,"; every accepted name carries a trailing comma.
					strTemp = strBufData.substring(iStart + iStatLen, iEnd);
					// only names without blanks are taken
					if (strTemp.indexOf(" ") == -1) {
						strBufRecord.append(strTemp);
						strBufRecord.append(",");
					}
					// Scanning resumes after the end tag so the same marker is not found again.
					iPos = iEnd + iEndLen;
					bCont = true;
				} else {
					bCont = false;
				}
			}
			app.setAttribute("Token_" + strTemplateName, strBufRecord
					.toString());
			return strBufRecord.toString();
		}
		return (String) app.getAttribute("Token_" + strTemplateName);
	}

	/*
	 * today shifted by nNo units of the Calendar field nType, formatted with
	 * sFormat (default MM/dd/yyyy)
	 */
	public String getAnyDate(int nNo, int nType, String sFormat) {
		if (sFormat == null)
			sFormat = "MM/dd/yyyy";

		SimpleDateFormat formatter = new SimpleDateFormat(sFormat);
		Calendar cl = Calendar.getInstance();
		// A negative nNo moves back: nNo = -7 with Calendar.DAY_OF_MONTH gives the date a week
		// ago.
		if (nNo != 0)
			cl.add(nType, nNo);

		return formatter.format(cl.getTime());
	}

	/*
	 * to be used for retreiving absolute base url
	 * 
	 * @param ServletRequest request to get path from
	 */
	public String getBaseURL(HttpServletRequest req) {
		String strBaseURL = req.getScheme() + "://"
				+ getString((req.getServerName()));
		// if server port other than normal port
		int iServerPort = req.getServerPort();
		if (iServerPort != 80 && // NON-NLS
				iServerPort != 443) { // NON-NLS
			strBaseURL += ":" + req.getServerPort(); // NON-NLS
		}
		return strBaseURL;
	}

	public String getMonthBack(int nMonthBack, int nFormat) {
		Calendar todayDate = Calendar.getInstance();
		todayDate.setTime(Calendar.getInstance().getTime());
		int nYear = todayDate.get(Calendar.YEAR);

		int nMonth = todayDate.get(Calendar.MONTH);
		int nDay = todayDate.get(Calendar.DAY_OF_MONTH);

		// Borrows from the year: January (0) minus 2 gives -2, wrapped to 10 with the year
		// decremented, i.e. November of last year.
		nMonth = nMonth - nMonthBack;
		while (nMonth < 0) {
			nMonth += 12;
			nYear--;
		}

		Calendar backDate = Calendar.getInstance();
		backDate.set(nYear, nMonth, 1);
		// Setting day 1 first keeps set() from rolling into the next month; the day is then
		// clamped, so March 31 one month back gives the last day of February.
		backDate.set(Calendar.DAY_OF_MONTH, Math.min(nDay, backDate
				.getActualMaximum(Calendar.DAY_OF_MONTH)));

		// format 1 = for mm/dd/yyyy
		// format 0 = for mm/yyyy

		if (nFormat == 1) {
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
			return formatter.format(backDate.getTime());
		} else if (nFormat == 0) {
			SimpleDateFormat formatter = new SimpleDateFormat("MM/yyyy");
			return formatter.format(backDate.getTime());
		} else {
			// Any other format code gives an empty string.
			return "";
		}

	}

	/*
	 * returns the trimmed value, or the default when it is null or empty
	 */
	public String getString(String sData) {
		return getString(sData, "");
	}

	public String getString(String sData, String strDefault) {
		// A whitespace-only value is non-empty, so it returns "" after trimming rather than the
		// default.
		if ((sData != null) && (sData.length() > 0)) {
			return sData.trim();
		} else {
			return strDefault;
		}
	}

	public String getTextFile(String sFileName) {
		return getTextFile(sFileName, false);
	}

	public String getTextFile(String sFileName, boolean bCompress) {
		StringBuffer output = new StringBuffer();
		try {
			BufferedReader brObject = new BufferedReader(new FileReader(
					sFileName));
			String line;

			try {
				for (line = brObject.readLine(); line != null; line = brObject
						.readLine()) {
					// Every line is trimmed and followed by its separator, so the result ends with
					// a space or newline when the file has any lines.
					if (bCompress)
						output.append(line.trim()).append(" ");
					else
						output.append(line.trim()).append("\n");
				}
			} finally {
				brObject.close();
			}
		} catch (FileNotFoundException excep) {
			// A missing file returns this message in place of content; other read errors return
			// whatever was read so far.
			return output.append("File Not Found: '").append(sFileName).append(
					"'").toString();
		} catch (IOException e) {
			// do nothing
		}
		return output.toString();
	}

	public String hashmapToCGI(HashMap hm) {
		StringBuffer sbOutput = new StringBuffer();
		Iterator it = hm.keySet().iterator();
		while (it.hasNext()) {
			String tk = (String) it.next();
			// Every pair is preceded by '&', so the output starts with '&' and is not URL-encoded;
			// cgiToHashMap skips that empty leading part because it has no '='.
			sbOutput.append("&").append(tk).append("=").append(hm.get(tk));
		}

		return sbOutput.toString();
	}

	/*
	 * Hashmap key becomes value, value becomes key; must be string;
	 */
	public HashMap hashmapReverse(HashMap hm) {
		HashMap hmRet = new HashMap();
		Iterator it = hm.keySet().iterator();
		while (it.hasNext()) {
			String tk = (String) it.next();
			// Keys that share a value collapse to one entry, the last key iterated winning.
			hmRet.put(hm.get(tk), tk);
		}
		return hmRet;
	}

	/**
	 * Built once at class load and only read afterwards.
	 */
	private static Hashtable htmlTranslations = htmlTranslationTable();

	private static Hashtable htmlTranslationTable() {
		Hashtable table = new Hashtable();
		table.put(new Character('<'), "&lt;");
		table.put(new Character('>'), "&gt;");
		table.put(new Character('&'), "&amp;");
		table.put(new Character('\n'), "<BR>");
		table.put(new Character('\t'), "&nbsp;&nbsp;");
		return table;
	}

	public String htmlGetTranslation(char c) {
		// Returns null for characters without an entry, which htmlEscape takes as the signal to
		// copy them unchanged.
		return ((String) htmlTranslations.get(new Character(c)));
	}

	public String htmlEscape(String orig) {
		int length = orig.length();
		// Capacity assumes about 10% growth; the buffer grows if escapes expand further. Example:
		// "a<b" followed by a newline becomes "a&lt;b<BR>".
		StringBuffer result = new StringBuffer(Math.round(length * 1.1f));
		for (int i = 0; i < length; ++i) {
			char c = orig.charAt(i);
			String translation = htmlGetTranslation(c);
			if (translation == null) {
				result.append(c);
			} else {
				result.append(translation);
			}
		}
		return (result.toString());
	}

	// load property file info
	public static Properties getmProperty(String strFilename) {
		Properties m_Property = new Properties();
		try {
			FileInputStream fis = new FileInputStream(strFilename);
			try {
				m_Property.load(fis);
			} finally {
				fis.close();
			}
			return m_Property;
		} catch (IOException io) {
			io.printStackTrace();
			// Returns null instead of throwing when the file cannot be opened or parsed;
			// properties2HashMap passes that null through.
			return null;
		}
	}

	public static HashMap properties2HashMap(Properties prop) {
		if (prop == null)
			return null;

		HashMap hm = new HashMap();
		// propertyNames also includes keys from the Properties defaults.
		Enumeration params = prop.propertyNames();
		while (params.hasMoreElements()) {
			String tk = (String) params.nextElement();
			hm.put(tk, prop.getProperty(tk));
		}
		return hm;
	}

	// ======================================================================
	// parseTpl()
	// subistitute the key in the Template with the hash table values
	public String parseTpl(String strTemplateContent, HashMap hm) {
		// A null or empty map returns the template as is, without the clear below.
		if (hm == null)
			return strTemplateContent;

		if (hm.size() == 0)
			return strTemplateContent;

		String tk = null;
		int nstart = 0;
		StringBuffer strBuf = new StringBuffer(strTemplateContent);

		Iterator it = hm.keySet().iterator();
		while (it.hasNext()) {

			tk = (String) it.next();

			nstart = strBuf.toString().indexOf("<!--" + tk + "-->");
			while (nstart >= 0) {

				try {
					// The 7 is the length of "<!--" plus "-->", so the whole marker is replaced;
					// the search restarts from the beginning after each replacement.
					strBuf.replace(nstart, nstart + tk.length() + 7, (String) hm
							.get(tk));
				} catch (Exception e) {
					// A value that is not a String fails the cast and stops replacing that key; a
					// null value makes replace throw and ends the same way.
					break;
				}
				nstart = strBuf.toString().indexOf("<!--" + tk + "-->");

			}

		}

		// The caller's map is emptied, so it cannot be reused for another template.
		hm.clear();
		return strBuf.toString();

	}

	// Method to replace search text within a string with a given replacement
	// string.
	// replaceString(...)
	public String replaceString(String originalString, String searchforText,
			String replacementText, boolean casesensitive) {

		// Set up a temporary variable for the return string.
		StringBuffer strBuf = new StringBuffer();
		// Set up an integer to hold the found position.
		int foundPosition;

		if (casesensitive) {
			foundPosition = originalString.indexOf(searchforText);
		} else {
			// A case-insensitive search finds positions on lower-cased copies but copies text from
			// the original.
			foundPosition = originalString.toLowerCase().indexOf(
					searchforText.toLowerCase());
		}
		// Check the search string is not zero length and that it
		// actually appears
		// within the string to avoid infinite loop.
		if (searchforText.length() == 0 || foundPosition == -1) {
			// An empty search string would match at position 0 forever, so it returns early.
			return originalString;
		}
		while (foundPosition != -1) {
			// Loop over string finding instances of search text and replacing
			// them.
			strBuf.append(originalString.substring(0, foundPosition)).append(
					replacementText);
			// The consumed prefix is dropped, so each search starts after the last replacement.
			// Example: ("aXbx", "x", "-", false) appends "a-", then "b-", then the empty rest,
			// giving "a-b-".
			originalString = originalString.substring(foundPosition
					+ searchforText.length(), originalString.length());

			if (casesensitive) {
				foundPosition = originalString.indexOf(searchforText);
			} else {
				foundPosition = originalString.toLowerCase().indexOf(
						searchforText.toLowerCase());
			}

			if (foundPosition == -1) {
				strBuf.append(originalString.substring(0, originalString
						.length()));
				// To pick up end of String.
			}
		}
		return strBuf.toString();
	}

	public String setDateTimeFormat(Date d, String strType, String strFormat) {

		DateFormat formatDateFull = DateFormat.getDateInstance(DateFormat.FULL);
		DateFormat formatDateLong = DateFormat.getDateInstance(DateFormat.LONG);
		DateFormat formatDateMedium = DateFormat
				.getDateInstance(DateFormat.MEDIUM);
		DateFormat formatDateShort = DateFormat
				.getDateInstance(DateFormat.SHORT);

		DateFormat formatTimeFull = DateFormat.getTimeInstance(DateFormat.FULL);
		DateFormat formatTimeLong = DateFormat.getTimeInstance(DateFormat.LONG);
		DateFormat formatTimeMedium = DateFormat
				.getTimeInstance(DateFormat.MEDIUM);
		DateFormat formatTimeShort = DateFormat
				.getTimeInstance(DateFormat.SHORT);

		// F, L, M and S pair the date and time styles of the default locale; C uses the pattern in
		// strFormat; null or any other code falls back to Date.toString.
		if (strType != null && strType.equals("F"))
			return formatDateFull.format(d) + " " + formatTimeFull.format(d);
		else if (strType != null && strType.equals("L"))
			return formatDateLong.format(d) + " " + formatTimeLong.format(d);
		else if (strType != null && strType.equals("M"))
			return formatDateMedium.format(d) + " "
					+ formatTimeMedium.format(d);
		else if (strType != null && strType.equals("S"))
			return formatDateShort.format(d) + " " + formatTimeShort.format(d);
		else if (strType != null && strType.equals("C")) {

			SimpleDateFormat formatter = new SimpleDateFormat(strFormat);
			return formatter.format(d);
		} else
			return d.toString();

	}

	public String setSizeFormat(long lNum) {
		// Sizes up to 1024 bytes, zero included, report "1 KB"; larger sizes truncate, so 1536
		// gives 1 KB and 2048 gives 2 KB, with locale grouping on large values.
		if (lNum > 1024) {

			return setNumberFormat(lNum / 1024) + " KB";

		} else {
			return "1 KB";
		}

	}

	public String setNumberFormat(long lNum) {
		NumberFormat nfFormat = NumberFormat.getNumberInstance();
		return nfFormat.format(lNum);
	}

	public String setDNumberFormat(double lNum) {
		NumberFormat nfFormat = NumberFormat.getNumberInstance();
		// The default number instance rounds to at most three fraction digits, so 2.34567 gives
		// 2.346 in an English locale.
		return nfFormat.format(lNum);
	}

	public List string2List(String sInput, String sSeparator) {
		List lt = new ArrayList();
		// Each character of sSeparator is a delimiter and empty tokens are skipped: "a,,b" with
		// "," gives [a, b].
		StringTokenizer sToken = new StringTokenizer(sInput, sSeparator);
		while (sToken.hasMoreTokens()) {
			lt.add(sToken.nextToken());
		}
		return lt;
	}

	public String[] string2Array(String sInput, String sSeparator) {

		ArrayList lt = new ArrayList();

		StringTokenizer sToken = new StringTokenizer(sInput, sSeparator);
		while (sToken.hasMoreTokens()) {
			lt.add(sToken.nextToken());
		}

		// Uses the same tokenizing as string2List, copied into an array of exactly the token
		// count.
		String sArray[] = new String[lt.size()];

		for (int i = 0; i < lt.size(); i++)

			sArray[i] = (String) lt.get(i);

		return sArray;
	}

	public HashMap unZipfile(String sFile, String sExt) {
		HashMap hm = new HashMap();
		File f = new File(sFile);
		ZipFile zf = null;
		try {

			zf = new ZipFile(f);
			Enumeration entries = zf.entries();

			while (entries.hasMoreElements()) {

				ZipEntry entry = (ZipEntry) entries.nextElement();

				ByteArrayOutputStream out = new ByteArrayOutputStream();
				String sName = entry.getName();

				// The extension is matched anywhere in the entry name, not only at its end.
				if (!entry.isDirectory() && (sName.indexOf(sExt) != -1)) {

					sName = sName.substring(sName.lastIndexOf("/") + 1);
					// The key is the base name up to its first dot, so "tpl/main.page.html"
					// becomes "main"; entries with the same key overwrite earlier ones.
					sName = sName.substring(0, sName.indexOf("."));

					InputStream in = zf.getInputStream(entry);

					if (in != null) {
						byte[] buf = new byte[1024];
						int bytes_read;
						while ((bytes_read = in.read(buf)) != -1) {
							// Bytes are filtered one at a time so tabs, LF and CR vanish before
							// decoding with the platform default charset.
							for (int i = 0; i < bytes_read; ++i) {
								// tabs and line breaks are dropped
								if (buf[i] == '\t' || buf[i] == '\n'
										|| buf[i] == '\r')
									continue;
								out.write(buf, i, 1);
							}
						}
					}
					in.close();

					hm.put(sName, new String(out.toByteArray()));
				}
				out.close();
			}
			zf.close();

		} catch (ZipException ex) {
		} catch (IOException ex) {
		} finally {
			if (zf != null) {
				try {
					zf.close();
				} catch (IOException ex) {
				}
			}
		}

		// A zip or I/O error leaves the entries read so far in the returned map.
		return hm;
	}

	public boolean saveTextFile(String strFileName, String sContent) {
		try {
			StringBuffer strBuf = new StringBuffer();
			OutputStream os = new FileOutputStream(strFileName);

			try {
				// getBytes uses the platform default charset; an existing file is overwritten and
				// any exception returns false.
				os.write(sContent.getBytes());
			} finally {
				os.close();
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	public boolean saveBinaryFile(String strFileName, InputStream in) {

		// A null stream returns false without creating the file.
		if (in != null) {
			byte[] buf = new byte[1024];
			try {

				int bytes_read;
				OutputStream os = new FileOutputStream(strFileName);
				try {
					while ((bytes_read = in.read(buf)) != -1) {
						os.write(buf, 0, bytes_read);

					}
				} finally {
					try {
						os.close();
					} finally {
						// Once the output file is open, the nested finally closes the caller's
						// input stream even if closing the output throws.
						in.close();
					}
				}

				return true;

			} catch (IOException ie) {
				ie.printStackTrace();
			}
		}
		return false;
	}
}
