/*
 * Decrypts and re-encrypts the values of chosen keys in a key=value config file and rewrites the
 * file in place. ProcessConfigFile reads every line as ISO-8859-1 and passes it through
 * processLine in decrypt mode. rewriteConfig then runs each resulting line through processLine
 * again in encrypt mode, so plain values become wrapped ciphertext and already wrapped ones come
 * back rewrapped. processKeyValue swaps a value for its cipher text, using
 * escapeSpecial/unescapeSpecial around the BF cipher streams keyed by cipherKey. The system
 * file.encoding property is changed for the run and restored afterwards.
 */
package any.any;

import com.ibm.blowfish.BFInputStream;
import com.ibm.blowfish.BFOutputStream;
import com.ibm.random.TIMkey;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

public class ConfigFileAction {

	/**
	 * 加密/解密 Key
	 */
	private final TIMkey cipherKey = new TIMkey(168, 18804376643L);

	/**
	 * 指定的 Keys
	 */
	private String[] args;

	/**
	 * 默认需要加密的 Key
	 */
	private String defaultPassword = "password";

	/**
	 * 加密字符集
	 */
	private String charset = "ISO-8859-1";

	/**
	 * 取得分割符号
	 */
	private final String lineSeparator = System.getProperty("line.separator");

	/**
	 * Constructor
	 */
	public ConfigFileAction() {
		// The default key "password" is the first entry, so it is handled even when no keys are
		// given.
		this.args = new String[1];
		args[0] = defaultPassword;
	}

	/**
	 * Constructor
	 * 
	 * @param args
	 *            Array of Key.
	 */
	public ConfigFileAction(String[] args) {
		// One extra slot keeps "password" at index 0 and the given keys follow in order, e.g.
		// {"pwd"} becomes {"password","pwd"}. Keys are lower-cased when used and matched ignoring
		// case.
		this.args = new String[args.length + 1];
		this.args[0] = defaultPassword;
		for (int i = 0; i < args.length; i++)
			this.args[i + 1] = args[i];
	}

	/**
	 * 加密 Config File
	 * 
	 * @param file
	 *            要处理的配置文件。
	 * @return 处理后的文件内容；.enc 文件返回空字符串；失败时返回 null。
	 */
	public String ProcessConfigFile(File file) {
		logDebug(new StringBuilder()
				.append(
						"ProcessConfigFile() - ConfigFileAction file update: 2012-02-06")
				.append("").toString());
		String sContent = "";
		String tempConfigEncoding = System.getProperty("file.encoding");

		logDebug("ProcessConfigFile() - Starting execution");

		try {
			logDebug(new StringBuilder().append(
					"ProcessConfigFile() - File Encoding is '").append(
					tempConfigEncoding).append("'.").toString());
			logDebug(new StringBuilder()
					.append("ProcessConfigFile() - System Encoding is '")
					.append(new InputStreamReader(System.in).getEncoding())
					.append("'.").toString());

			// .enc files return "" without being read or written, and the finally block still
			// restores file.encoding.
			if (file.getAbsolutePath().toLowerCase().endsWith(".enc")) {
				/**
				 * .enc 文件是不需要处理的。
				 */
				return "";
			} else {
				// This global property is switched to ISO-8859-1 for the run, and the finally
				// block restores the saved value on every path.
				System.setProperty("file.encoding", charset);
				logDebug(new StringBuilder().append(
						"ProcessConfigFile() - File Encoding reset to '")
						.append(System.getProperty("file.encoding")).append(
								"'.").toString());

				// 加密/解密
				logDebug("ProcessConfigFile() - Processing the config file...");

				/**
				 * 对文件设定项目进行加密/解密。
				 */
				List ret = null;
				// Each line is decrypted first and gets a separator put before it, so sContent
				// begins with one separator, which rewriteConfig drops by starting at index 1.
				ret = FileUtils.readLines(file, charset);
				for (Object o : ret) {
					String currentPropertiesLine = (String) o;
					String line = processLine(currentPropertiesLine, false);
					sContent += new StringBuilder().append(lineSeparator)
							.append(line).toString();
				}

				// Returns null when the rewrite fails; on success the caller gets the decrypted
				// text, not what was written to the file.
				boolean b = rewriteConfig(file, sContent);
				if (b == false) {
					logDebug("ProcessConfigFile() - Ending execution");
					return null;
				}
			}
		} catch (Exception e) {
			logException2(e, "ProcessConfigFile() - ");
			logDebug("ProcessConfigFile() - Ending execution");
			return null;
		} finally {
			System.setProperty("file.encoding", tempConfigEncoding);
			logDebug(new StringBuilder().append(
					"ProcessConfigFile() - File Encoding has been set to '")
					.append(System.getProperty("file.encoding")).append("'.")
					.toString());
		}
		logDebug("ProcessConfigFile() - Ending execution");
		return sContent;
	}

	/**
	 * Loop Args, set Key 并对其加密/解密。
	 * 
	 * @param line
	 *            要加密/解密的行。
	 * @param encrypt
	 *            「true」加密 ; 「false」解密
	 * @return 加密/解密 文本。
	 */
	private String processLine(String line, boolean encrypt) {
		// Lines starting with # after leading blanks, and lines without '=', are returned
		// untouched.
		if (line.trim().startsWith("#"))
			return line;
		else if ((line.trim() == "")
				|| (!String.valueOf(StringUtils.contains(line, "=")).equals(
						Boolean.toString(true))))
			return line;
		else {
			boolean moreKeys = false;
			String keyStart = null;
			// With more than one '=' a line may hold several comma-separated pairs, so only the
			// segment for each key is cut out and replaced; e.g. for key "password",
			// "url=a,password=b" rewrites only "password=b". When no segment matches, the empty
			// search string leaves the line unchanged.
			int thisCount = StringUtils.countMatches(line, "=");
			if (thisCount > 1)
				moreKeys = true;
			String string = line;
			// Each key is applied to the result of the previous one, so several keys can change
			// one line.
			for (int i = 0; i < args.length; i++) {
				String key = args[i].toLowerCase();
				if (moreKeys) {
					keyStart = getValueForKey(string, key);
					string = StringUtils.replace(string, keyStart,
							processKeyValue(keyStart, key, encrypt));
				} else
					string = processKeyValue(string, key, encrypt);
			}
			return string;
		}
	}

	/**
	 * 对指定的 Key 进行解密/加密(根据isEncrypt)。
	 * 
	 * @param line
	 *            要加密/解密的行。
	 * @param key
	 *            加密/解密 的 Key。
	 * @param isEncrypt
	 *            「true」加密 ; 「false」解密。
	 * @return 加密/解密 后的 键值。
	 */
	private String processKeyValue(String line, String key, boolean isEncrypt) {
		String string = null;
		String wrong = null;
		string = line;
		// Only a pair whose trimmed name equals the key, ignoring case, is changed; other pairs
		// pass through as they are.
		if (StringUtils.substringBefore(string, "=").trim().equalsIgnoreCase(key)
				&& StringUtils.contains(string, "=")) {
			// A start marker without an end marker gets the end marker appended, so the marked
			// text built below can be found in the line.
			if ((StringUtils.contains(string, "_encED_"))
					&& (!StringUtils.contains(string, "_encEDend_")))
				string = (new StringBuilder()).append(string).append(
						"_encEDend_").toString();
			// temp becomes the new value and wrong the text it replaces; both start as the bare
			// value with the markers stripped.
			String temp = wrong = extractValue(string);

			// Marked values are decrypted whatever isEncrypt says, e.g. "_encED_x_encEDend_"
			// becomes the decrypted x with the markers gone. Plain values are wrapped and escaped
			// only in encrypt mode; in decrypt mode temp equals wrong and the line stays the same.
			if (StringUtils.contains(string, "_encED_")) {
				temp = decryptLine2(unescapeSpecial(temp));
				wrong = (new StringBuilder()).append("_encED_").append(wrong)
						.append("_encEDend_").toString();
			} else if (isEncrypt)
				temp = escapeSpecial((new StringBuilder()).append("_encED_")
						.append(encryptLine2(temp)).append("_encEDend_")
						.toString());
			// Only the first match after the first '=' is replaced, so the key name itself is
			// never touched, even in "password=password".
			int valueStart = string.indexOf('=') + 1;
			string = string.substring(0, valueStart)
					+ StringUtils.replace(string.substring(valueStart), wrong, temp, 1);
		}
		return string;
	}

	/**
	 * 获得给定的 Key 的 Value
	 * 
	 * @param string
	 *            查询的字符串。
	 * @param key
	 *            指定的 Key。
	 * @return 返回 Key 的 Value
	 */
	private static String getValueForKey(String string, String key) {
		String value = "";
		// With commas, the first comma token whose name matches is returned, e.g. "a=1,
		// password=x" gives "password=x". Without commas, a matching line is returned whole, and
		// an unmatched line with more than one '=' returns everything after the first '='.
		// Otherwise the result is empty.
		if (StringUtils.contains(string, ",")) {
			StringTokenizer st = new StringTokenizer(string, ",");
			String item = null;
			do {
				if (!st.hasMoreTokens())
					break;
				item = st.nextToken();
				if (StringUtils.substringBefore(item, "=").trim()
						.equalsIgnoreCase(key)) {
					value = item;
					break;
				}
			} while (true);
		} else if (StringUtils.substringBefore(string, "=").trim()
				.equalsIgnoreCase(key))
			value = string;
		else if (StringUtils.countMatches(string, "=") > 1)
			value = StringUtils.substringAfter(string, "=");
		return value.trim();
	}

	/**
	 * 对特殊字符转换为识别期可读形式。
	 * 
	 * @param value
	 *            要转换的字符串。
	 * @return 转换完成的字符串。
	 */
	private String escapeSpecial(String value) {
		String pwReturn = "";
		char nextChar;
		// Line separators, carriage returns, commas, form feeds and NUL chars in the ciphertext
		// become <|..|> tokens, so the value stays on one line and survives the comma splitting in
		// getValueForKey. The line separator is replaced before a lone \r, so a \r\n separator
		// becomes one <|NL|> token.
		if (StringUtils.contains(value, lineSeparator))
			value = StringUtils.replace(value, lineSeparator, "<|NL|>");
		if (StringUtils.contains(value, "\r"))
			value = StringUtils.replace(value, "\r", "<|CR|>");
		if (StringUtils.contains(value, ","))
			value = StringUtils.replace(value, ",", "<|COMMA|>");
		if (StringUtils.contains(value, "\f"))
			value = StringUtils.replace(value, "\f", "<|FEED|>");
		for (int i = 0; i < value.length(); i++) {
			nextChar = value.charAt(i);
			if (nextChar == 0)
				pwReturn = (new StringBuilder()).append(pwReturn).append(
						"<|NUL|>").toString();
			else
				pwReturn = (new StringBuilder()).append(pwReturn).append(
						nextChar).toString();
		}

		if (pwReturn != "")
			value = pwReturn;
		return value;
	}

	/**
	 * 对特殊字符转换为内部系统可读形式。
	 * 
	 * @param value
	 *            要转换的字符串。
	 * @return 转换完成的字符串。
	 */
	private String unescapeSpecial(String value) {
		// Reverses escapeSpecial token by token, so the exact cipher bytes are restored before
		// decryption.
		String pwReturn = value;
		if (StringUtils.contains(pwReturn, "<|NL|>"))
			pwReturn = StringUtils.replace(pwReturn, "<|NL|>", lineSeparator);
		if (StringUtils.contains(pwReturn, "<|CR|>"))
			pwReturn = StringUtils.replace(pwReturn, "<|CR|>", "\r");
		if (StringUtils.contains(pwReturn, "<|COMMA|>"))
			pwReturn = StringUtils.replace(pwReturn, "<|COMMA|>", ",");
		if (StringUtils.contains(pwReturn, "<|FEED|>"))
			pwReturn = StringUtils.replace(pwReturn, "<|FEED|>", "\f");
		String nulChar = String.valueOf('\0');
		if (StringUtils.contains(pwReturn, "<|NUL|>"))
			pwReturn = StringUtils.replace(pwReturn, "<|NUL|>", nulChar);
		return pwReturn;
	}

	/**
	 * 对文本行进行解密操作。
	 * 
	 * @param line
	 *            需要解密的文本。
	 * @return 解密完成后的文本。
	 */
	private String decryptLine2(String line) {
		InputStream BFis = null;
		InputStream is = null;
		String s = "";
		try {
			is = new ByteArrayInputStream(line.getBytes(charset));
			BFis = new BFInputStream(cipherKey.Key, is);

			int i;
			// Each decrypted byte becomes one char, which matches the ISO-8859-1 encoding used for
			// encryption; on failure the method returns null.
			while ((i = BFis.read()) != -1)
				s = (new StringBuilder()).append(s).append((char) i).toString();
		} catch (Exception e) {
			logException2(e, "decryptLine() - ");
			s = null;
		} finally {
			try {
				if (BFis != null)
					BFis.close();
				if (is != null)
					is.close();
			} catch (Exception e) {
				logException2(e, "decryptLine() - ");
			}
		}
		return s;
	}

	/**
	 * 对文本行进行加密操作。
	 * 
	 * @param line
	 *            需要加密的文本。
	 * @return 加密完成后的文本。
	 */
	private String encryptLine2(String line) {
		String encryptedLine = line;
		InputStream inReader = null;
		FileInputStream tempInput = null;
		BFOutputStream BFos = null;
		FileOutputStream tempOuput = null;
		BufferedReader bufReader = null;
		BufferedWriter bufWriter = null;
		File tempConfig = null;
		File tempEncConfig = null;

		try {
			// The plaintext goes through a temp file and is copied char by char into a writer
			// chain that ends in BFOutputStream on a second temp file.
			tempConfig = createTempFile("tempFile_decr", ".tmp");
			tempConfig.deleteOnExit();
			tempEncConfig = createTempFile("tempFile_enc", ".tmp");
			tempEncConfig.deleteOnExit();
			FileUtils.writeStringToFile(tempConfig, line, charset);

			tempInput = new FileInputStream(tempConfig);

			tempOuput = new FileOutputStream(tempEncConfig);
			inReader = tempInput;
			bufReader = new BufferedReader(new InputStreamReader(inReader,
					charset));
			BFos = new BFOutputStream(cipherKey.Key, tempOuput);
			bufWriter = new BufferedWriter(new OutputStreamWriter(BFos, charset));

			int nextByte = 0;
			while ((nextByte = bufReader.read()) != -1)
				bufWriter.write(nextByte);
		} catch (Exception e) {
			logException2(e, "encryptLine() - ");
			encryptedLine = null;
		} finally {
			try {
				// The writer chain must be closed before the encrypted file is read, so the
				// buffered bytes reach the file.
				if (bufReader != null)
					bufReader.close();
				if (bufWriter != null)
					bufWriter.close();
			} catch (Exception e) {
				logException2(e, "encryptLine() - ");
				encryptedLine = null;
			}
		}

		try {
			if (encryptedLine != null)
				encryptedLine = FileUtils.readFileToString(tempEncConfig, charset);
		} catch (Exception e) {
			logException2(e, "encryptLine() - ");
			encryptedLine = null;
		} finally {
			// Both temp files are deleted on every path, and deleteOnExit also asks for their
			// removal at JVM exit.
			if (tempConfig != null && tempConfig.exists())
				tempConfig.delete();
			if (tempEncConfig != null && tempEncConfig.exists())
				tempEncConfig.delete();
		}

		// Any failure throws instead of returning null. rewriteConfig's catch reports it, and the
		// file is left as it was, since clearFile runs only after all lines are processed.
		if (encryptedLine == null)
			throw new IllegalStateException("encryptLine() - encryption failed");
		return encryptedLine;
	}

	/**
	 * 创建一个指定的名字和扩展名的临时文件。
	 * 
	 * @param prefix
	 *            文件名。
	 * @param extension
	 *            指定的扩展名。
	 * @return 创建完成的文件(若为null则代表创建未成功)。
	 */
	private File createTempFile(String prefix, String extension) {
		File tempFile = null;
		String slash = System.getProperty("file.separator");
		String userDir = System.getProperty("user.dir");

		try {
			// Temp files go into the scripts folder under user.dir when it exists, or else the
			// default temp directory; null is returned on IOException.
			tempFile = new File((new StringBuilder()).append(userDir).append(
					slash).append("scripts").toString()).exists() ? 
					File.createTempFile(
							prefix,
							extension,
							new File(
									(new StringBuilder())
											.append(userDir).append(slash).append("scripts").toString()))
					: File.createTempFile(prefix, extension);
		} catch (IOException e) {
			logException2(e, "getCollectorCongifDir() - ");
		}
		return tempFile;
	}

	private static String extractValue(String sLine) {

		String sValue = sLine;

		// The value is the text after the first '=', trimmed, with the markers removed wherever
		// they occur, e.g. "pw = _encED_ab_encEDend_" gives "ab".
		if (StringUtils.contains(sLine, "="))
			sValue = StringUtils.substringAfter(sLine, "=").trim();

		if (StringUtils.contains(sLine, "_encED_")
				|| StringUtils.contains(sLine, "_encEDend_")) {
			sValue = StringUtils.replace(sValue, "_encED_", "");
			sValue = StringUtils.replace(sValue, "_encEDend_", "");
		} else
			sValue = sValue.trim();
		return sValue;
	}

	private boolean rewriteConfig(File tempFile, String sLine) {
		BufferedWriter tempWriter = null;
		boolean b = false;

		try {
			String line = null;
			String processedLine = null;
			boolean clearedFile = false;
			// Limit -1 keeps trailing empty pieces, and index 0 is the empty piece before the
			// leading separator. E.g. "\nA\nB" splits into "", "A", "B" and is written as
			// "A\nB\n".
			String[] lines = sLine.split(Pattern.quote(lineSeparator), -1);
			StringBuilder content = new StringBuilder();
			for (int i = 1; i < lines.length; i++) {
				processedLine = processLine(lines[i], true);
				line = (new StringBuilder()).append(processedLine).append(
						lineSeparator).toString();
				content.append(line);
			}
			// The file is truncated only after every line is encrypted, then rewritten in
			// ISO-8859-1.
			clearedFile = clearFile(tempFile.getAbsolutePath());

			if (clearedFile) {
				tempWriter = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(tempFile), charset));
				tempWriter.write(content.toString());
				tempWriter.close();
				b = true;
			} else {
				logException2(new Exception(
						"Config File can not be encrypted. Check the jacx.log file."),
						"reWriteConfigContext() - ");
			}
		} catch (Exception e) {
			logException2(e, "reWriteConfigContext() - ");
		} finally {
			try {
				if (tempWriter != null)
					tempWriter.close();
			} catch (Exception e) {
				logException2(e, "reWriteConfigContext() - ");
				return false;
			}
		}
		return b;
	}

	/**
	 * 清空指定文件的内容。
	 * 
	 * @param filename
	 *            需要清空的文件路径。
	 * @return 操作的状态。(true - 成功 ， false - 失败)
	 */
	public boolean clearFile(String filename) {
		boolean isCleared = false;
		BufferedWriter bufWriter = null;
		try {
			// FileWriter without append truncates the file to zero length.
			bufWriter = new BufferedWriter(new FileWriter(filename));
			bufWriter.write("");
			bufWriter.flush();
			bufWriter.close();
			isCleared = true;
		} catch (IOException e) {
			logException2(e, "clearFile() - ");
		} finally {
			try {
				if (bufWriter != null)
					bufWriter.close();
			} catch (Exception e) {
				logException2(e, "clearFile() - ");
				return false;
			}
		}
		return isCleared;
	}

	private static Logger log = Logger.getLogger(ConfigFileAction.class);

	/**
	 * 写 Debug 信息至日志
	 * 
	 * @param message
	 *            Debug 信息。
	 */
	private static void logDebug(String message) {
		if (log.isDebugEnabled())
			log.debug(message);
	}

	/**
	 * 写异常信息至日志
	 * 
	 * @param e
	 *            要记录的异常。
	 * @param label
	 *            日志前缀。
	 */
	@SuppressWarnings("resource")
	private static void logException2(Exception e, String label) {

		// Label and full stack trace go out as one ERROR entry, and only when ERROR is enabled.
		if (log.isEnabledFor(Priority.ERROR)) {

			StringWriter s = new StringWriter();
			PrintWriter p = null;
			try {
				p = new PrintWriter(s);
				e.printStackTrace(p);
				log.error((new StringBuilder()).append(label).append(
						s.toString()).toString());

				if (p != null)
					p.close();
			} catch (Exception pe) {
				log.error("logException() - Exception, check the jacx.log file.");
			}
		}
		return;
	}

}
