package com.obvivia.common.open;

import com.obvivia.common.a.P;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.stream.Collectors;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.tinylog.Logger;

/**
 * @brief the class handles commonly used utility functions
 */
public final class Utils {

	private Utils() {
		// Throws even when reached through reflection, so no instance can exist.
		throw new IllegalStateException(getClass().getName());
	}

	/**
	 *
	 * @param dfilesimage is the FileSystem save format for docker images
	 * @return dockerhub official format name
	 */
	public static String getImageTagFormat(String dfilesimage) {
		// Order matters: "###" must be replaced before "##", or "###" would turn into ":#".
		// Example: "repo###app##1.0" gives "repo/app:1.0".
		return dfilesimage.replace("###", "/").replace("##", ":");
	}
	/**
	 *
	 * @param dir is the target directory (fullpath)
	 * @param globFilePattern are files with filename,extension i.e. sample.tar , "*.tar"
	 * @return list of files that meets the glob pattern
	 * @throws IOException
	 */
	public static List<Path> getFilesByGlobFileExtension(String dir, String globFilePattern) throws IOException {
		List<Path> flist;
		try (var stream = Files.list(Paths.get(dir))) {
			flist = stream
					.filter(file -> file.getFileName().toString().matches(globFilePattern.replace("*", ".*")))
					.collect(Collectors.toList());
		}
		return flist;
	}
	/**
	 * @param value to round
	 * @param places number of decimal places to round. Note: places is an int, when passing a word, please validateOption(word, new String [] { "2"});
	 * @return rounded away from zero double.
	 */
	public static double roundDouble(double value, int places) {
		// valueOf goes through Double.toString, so 2.675 rounds to 2.68. HALF_UP sends ties away
		// from zero: -1.5 with 0 places gives -2.0. Negative places round to tens, hundreds and so
		// on: 1234 with -2 gives 1200.0.
		BigDecimal bd = BigDecimal.valueOf(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}

	/**
	 * @param dir the directory to delete the files from.
	 * @param glob is the ***.extension that is to be deleted.
	 */
	public static void deleteFilesByFileExtension(String dir, String glob) {
		// The glob is used as a regex suffix anchored at the end. Example: ".tar" becomes
		// ".*.tar$".
		deleteFilesMatchingRegex(Paths.get(dir), ".*" + glob + "$");
	}

	public static void deleteFilesMatchingRegex(Path rootPath, String patregex) {
		try (var stream = Files.list(rootPath)) {
			// The match is against the full path string, not just the file name. A failed delete
			// is logged and the remaining files are still tried.
			stream.filter(file -> file.toString().matches(patregex)).forEach(file -> {
				try {
					Files.delete(file);
				} catch (IOException e) {
					Logger.error("Error deleting: " + file);
				}
			});

		} catch (IOException e) {
			ExceptionCause.log(e);
		}

	}

	/*
	 * get megabytes
	 */
	public static int getFilesizeInMegaBytes(long file) {
		// Integer division truncates. Example: 1048575 bytes gives 0.
		return (int) (file / 1048576);
	}

	/**
	 *
	 * @return Hex Encoded Key.
	 */
	public static String getGenEncryptedKey() {
		return Cipher.encryptText(getPassword(32), EncodeType.HEX);
	}

	/**
	 *
	 * @return passwordAlphabet
	 */
	private static String passwordAlphabet() {
		return new String(P.bz_3);
	}

	/**
	 *
	 * @param count number of characters to generate
	 * @return password string
	 */
	public static String getPassword(int count) {
		String alphabet = passwordAlphabet();
		int n = alphabet.length();

		// nextInt(n) picks each character uniformly, and it throws if n is 0.
		Random r = new SecureRandom();

		// A negative count throws here. A count of 0 returns "".
		StringBuilder result = new StringBuilder(count);

		for (int i = 0; i < count; i++) {
			result.append(alphabet.charAt(r.nextInt(n)));
		}

		return result.toString();
	}
	
	/**
	 *
	 * @param option the option to check
	 * @param allowedOptions the possible choices
	 * @throws InvalidOptionException throws local InvalidOptionException
	 */
	public static <T> T validateOption(T option, T[] allowedOptions) throws InvalidOptionException {
		// equals is called on each allowed entry. The option is returned unchanged, so the call
		// can be used inline.
		if (Arrays.stream(allowedOptions).noneMatch(o -> o.equals(option))) {
			throw new InvalidOptionException("Invalid option: " + option);
		}
		return option;
	}
	/**
	 * @param ex
	 * @brief immediately exit the program with exit code 1
	 */
	public static void immediatelyExit(Exception ex) {
		ExceptionCause.log(ex);
		Terminal.inst.printMessage(ex.getMessage(), true);
		// Exits with status 1 after logging and printing. Nothing after this call runs.
		System.exit(1);
	}

	public static void immediatelyExit(String exitmessage) {
		Logger.error(exitmessage);
		Terminal.inst.printMessage(exitmessage, true);
		System.exit(1);
	}

	/**
	 * @return true if obj is null or an empty string
	 */
	public static boolean isNull(Object obj) {
		// Only Strings get the empty check. An empty collection is not treated as null.
		if (obj instanceof String) {
			return StringUtils.isEmpty((String) obj);
		}
		return obj == null;
	}

	public static Map<String, String> convertToMap(Properties prop) {
		// Keys and values are turned into Strings. The merge only runs when two keys map to the
		// same text, such as 1 and "1", and the later one wins. HashMap does not keep order.
		return prop.entrySet().stream().collect(Collectors.toMap(
					e -> String.valueOf(e.getKey()),
					e -> String.valueOf(e.getValue()),
					(prev, next) -> next, HashMap::new
					));
	}

	/*
	 * @brief SHA-256 hex digest of 32 random bytes.
	 *@return String
	 */
	public static String getRandomSha256Hash() {
		//Instantiating the SecureRandom class
		SecureRandom random = new SecureRandom();

		//Generating a random byte array
		byte bytes[] = new byte[32];
		random.nextBytes(bytes);

		// Returns 64 hex characters.
		return DigestUtils.sha256Hex(bytes);
	}

	/*
	 * @brief SHA-512 hex digest of 32 random bytes.
	 * @return String
	 */
	public static String getRandomSha512Hash() {
		//Instantiating the SecureRandom class
		SecureRandom random = new SecureRandom();

		//Generating a random byte array
		byte bytes[] = new byte[32];
		random.nextBytes(bytes);

		// Returns 128 hex characters.
		return DigestUtils.sha512Hex(bytes);
	}

	public static Map<String, String> sortByKey(Map<String, String> map) {
		// LinkedHashMap keeps the sorted order. Keys are already unique, so the merge never runs.
		return map.entrySet()
			.stream()
			.sorted(Map.Entry.comparingByKey()).collect(Collectors.toMap(
						Map.Entry::getKey,
						Map.Entry::getValue,
						(oldValue, newValue) -> oldValue,
						LinkedHashMap::new
						));
	}

	public static String getEpochMsec() {
		return String.valueOf(Instant.now().toEpochMilli());
	}

	public static boolean isForbiddenCharInName(String input) {
		return isContainCharInString(input, P.B_2);
	}

	public static boolean isContainCharInString(String input, char[] charactersToCheck) {
		String s = new String(charactersToCheck);
		String[] chars = s.split("");
		return Arrays.stream(chars).anyMatch(input::contains);
	}

	/*
	 * get the first IPv4 address found in the string
	 */
	public static String getIPv4FromString(String version) {
		String regex = "(?:(?:25[0-5]|2[0-4]\\d|[01]?\\d\\d?)\\.){3}(?:25[0-5]|2[0-4]\\d|[01]?\\d\\d?)";

		final Pattern pattern = Pattern.compile(regex);
		final Matcher matcher = pattern.matcher(version);
		return matcher.find() ? matcher.group() : null;

	}


	/*
	 * @function remove last n characters from string
	 */
	public static String removeLastChars(String s, int n) {
		// Throws if n is negative or greater than the length.
		return s.substring(0, s.length()-n);
	}

	/*
	 * @Function getFastByteBuffer
	 */
	public static ByteBuffer getFastByteBuffer(int size) {
		// The buffer lives off-heap and uses native byte order, not the default big-endian.
		return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
	}

	/*
	 * @Function checks if object is null or zero - used only with Long,Integer,Float etc..
	 */
	public static boolean isNullOrZero(Number object) {
		if (object == null) {
			return true;
		}
		boolean isZero = false;
		// Types not listed here (BigDecimal, Byte, and so on) are compared through floatValue, so
		// a tiny nonzero BigDecimal counts as zero. -0.0 counts as zero and NaN does not.
		if (object instanceof Integer) {
            isZero = object.intValue() == 0;
        } else if (object instanceof Long) {
            isZero = object.longValue() == 0L;
        } else if (object instanceof Double) {
            isZero = object.doubleValue() == 0.0d;
        } else if (object instanceof Short) {
            isZero = object.shortValue() == 0;
        } else {
            isZero = object.floatValue() == 0.0F;
        }
        return isZero;
	}

	/*
	 * @Function checks if object is null or isNegative or isZero - used only with Long,Integer,Float etc..
	 */
	public static boolean isNullNegOrZero(Number object) {
		if (object == null) {
			return true;
		}
		boolean isZero = false;
		// The same type dispatch as isNullOrZero applies. NaN is neither negative nor zero here.
		if (object instanceof Integer) {
            isZero = object.intValue() <= 0;
        } else if (object instanceof Long) {
            isZero = object.longValue() <= 0L;
        } else if (object instanceof Double) {
            isZero = object.doubleValue() <= 0.0d;
        } else if (object instanceof Short) {
            isZero = object.shortValue() <= 0;
        } else {
            isZero = object.floatValue() <= 0.0F;
        }
        return isZero;
	}

	/*
	 * @Function isRegexValid
	 */
	public static String isRegexValid(String regex) {
		try {
			// Valid patterns return "". Callers test for an empty result.
			Pattern.compile(regex);
			return "";
		} catch (PatternSyntaxException exception) {
			Logger.debug(exception.getDescription());
			return exception.getDescription();
		}
	}

	public static String readableFileSize(long size) {
		final String[] units = new String[] { "bytes", "KB", "MB", "GB", "TB", "PB", "EB" };
		if (size < 0) {
			throw new IllegalArgumentException("Size cannot be negative");
		}
		if (size == 1) {
			return "1 byte";
		}
		// Only 0 reaches this line, producing "0 byte".
		if (size <= 1) {
			return size + " byte";
		}
		// The unit index comes from logarithms. Example: 1536 gives index 1, which prints "1.5
		// KB". Long.MAX_VALUE reaches index 6 ("EB"), the last slot in units. Grouping and decimal
		// separators follow the default locale.
		int digitgroup = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitgroup)) + " " + units[digitgroup];
	}

	public static int getLongestKeySize(Map<String, String> inContent) {
		// An empty map gives 0.
		int maxLength = 0;
		for (Map.Entry<String, String> entry : inContent.entrySet()) {
			int len = entry.getKey().length();
			if (len > maxLength) {
				maxLength= len;
			}
		}
		return maxLength;
	}

	public static long getLastModifiedToNow(Path fullFileName) {
		// Returns 0 both for a missing file and for a read error. A modification time in the
		// future gives a negative age.
		if (Files.exists(fullFileName)) {
			try {
				FileTime fileTime = Files.readAttributes(fullFileName, BasicFileAttributes.class).lastModifiedTime();
				long fileEpochTime = fileTime.toMillis();
				long nowEpochTime = Instant.now().toEpochMilli();
				return nowEpochTime - fileEpochTime;
			} catch (IOException e) {
				ExceptionCause.log(e);
			}
		}
		return 0;
	}

	public static String getDockerBaseName(String fullFileName) {
		return fullFileName.replace("###", "/").split("##")[0];
	}

	public static String hexEecode(byte[] data) {
		try {
			// Produces lowercase hex, and "" on error.
			return new String(Hex.encodeHex(data));
		} catch (Exception e) {
			ExceptionCause.log(e);
		}
		return "";
	}

	public static byte[] hexDecode(String data) {
		try {
			// Odd length, non-hex characters or null input all end in an empty array.
			return Hex.decodeHex(data.toCharArray());
		} catch (Exception e) {
			ExceptionCause.log(e);
		}
		return new byte[0];
	}

	/**
	 * @brief get image tag name
	 * @return the tag part of the file name.
	 */
	public static String getDockerImageTagName(String filename) {
		if (filename.contains(".tpxz")) {
			// The tag is the text between the first "##" and the extension, with ".tar" removed.
			// Example: "app##1.0.tar.gz" gives "1.0". The extensions are tried in the order .tpxz,
			// .lrz, .gz.
			String out = StringUtils.defaultString(StringUtils.substringBetween(filename, "##", ".tpxz")).replace(".tar", "");
			if (StringUtils.isNotBlank(out)) {
				return out;
			}
		}
		if (filename.contains(".lrz")) {
			String out = StringUtils.defaultString(StringUtils.substringBetween(filename, "##", ".lrz")).replace(".tar", "");
			if (StringUtils.isNotBlank(out)) {
				return out;
			}
		}
		if (filename.contains(".gz")) {
			String out = StringUtils.defaultString(StringUtils.substringBetween(filename, "##", ".gz")).replace(".tar", "");
			return out;
		}
		return "";
	}

	/**
	 * @param object Object to serialize to
	 * @param filenameWithFullPath fullpath with name
	 */
	public static void serializeToFile(Object object, String filenameWithFullPath) {
		// Failures, including a non-Serializable object, are only logged. The caller cannot tell
		// whether the file was written.
		try (var outputStream = Files.newOutputStream(Paths.get(filenameWithFullPath)); var objectOutputStream = new ObjectOutputStream(outputStream)) {
			objectOutputStream.writeObject(object);
			objectOutputStream.flush();
		} catch (IOException e) {
			ExceptionCause.log(e);
		}
	}

	/*
	 * @brief deserialize from file
	 */
	public static Object deserializeFromFile(String filenameWithFullPath) {
		Path path = Paths.get(filenameWithFullPath);
		if (Files.exists(path)) {
			// The result is null for a missing file, an I/O error or an unknown class, so callers
			// must check for null.
			try (var inputStream = Files.newInputStream(path); var objectInputStream = new ObjectInputStream(inputStream)) {
				return objectInputStream.readObject();
			} catch (IOException | ClassNotFoundException e) {
				ExceptionCause.log(e);
			}
			return null;
		} else {
			Logger.error("Deserialize from file " + filenameWithFullPath + " does not exist.");
			return null;
		}
	}

	/*
	 * @brief get file epoch last modified timestamp
	 */
	public static long getEpochLastModified(String filenameWithFullPath) {
		try {
			// Returns 0 on any failure, including a missing file.
			return Files.readAttributes(Paths.get(filenameWithFullPath), BasicFileAttributes.class).lastModifiedTime().toInstant().toEpochMilli();
		} catch (Exception e) {
			ExceptionCause.log(e);
		}
		return 0;
	}

	/*
	 * @brief convert hashmap to TreeMap for alphabet sort
	 */
	public static <K, V> Map<K, V> convertToTreeMap(Map<K, V> hashmap) {
		// TreeMap sorts by the keys' natural order, so the keys must be mutually comparable.
		return hashmap.entrySet().stream()
				.collect(Collectors.toMap(
						Map.Entry::getKey,
						Map.Entry::getValue,
						(existingValue, newValue) -> newValue, // Resolve conflicting keys with the new value
						TreeMap::new // Use TreeMap to sort keys
						));
	}

	/*
	 * Converts byte array to its hexadecimal string lowercase value.
	 */
	public static String convertBytesToHex(byte[] bytes) {
		return Hex.encodeHexString(bytes);
	}

	/**
	 * @param txt String text
	 * @return Hexadecimal String for the given text.
	 */
	public static String convertStringToHex(String txt) {
		// Hex encoding of the UTF-8 bytes. Example: "é" gives "c3a9".
		char[] encodedHex = Hex.encodeHex(txt.getBytes(StandardCharsets.UTF_8));
		return new String(encodedHex);

	}

	/*
	 * @param: hexadecimal string
	 */
	public static byte[] convertHexToBytes(String hex) {
		try {
			// Odd length or non-hex input gives an empty array instead of an exception.
			return Hex.decodeHex(hex);
		} catch (DecoderException e) {
			ExceptionCause.log(e);
			Logger.error("convertHexToBytes ["+hex+"]");
		}
		return new byte[0];
	}

	public static String convertHexToString(String hex) {
		try {
			// Invalid UTF-8 sequences become U+FFFD replacement characters.
			return new String(Hex.decodeHex(hex), StandardCharsets.UTF_8);
		} catch (DecoderException e) {
			ExceptionCause.log(e);
			Logger.error("convertHexToString ["+hex+"]");
		}
		return "";
	}

	/*
	 * get the java.util.concurrent.TimeUnit from supplied string values from properties configurations
	 */
	public static TimeUnit getTimeUnit(String unit) {
		// Matching ignores case. Any unrecognized text falls back to SECONDS.
		if (unit.equalsIgnoreCase("nanoseconds") || unit.equalsIgnoreCase("ns")) {
			return TimeUnit.NANOSECONDS;
		} else if (unit.equalsIgnoreCase("microseconds") || unit.equalsIgnoreCase("usecs")) {
			return TimeUnit.MICROSECONDS;
		} else if (unit.equalsIgnoreCase("milliseconds") || unit.equalsIgnoreCase("msecs")) {
			return TimeUnit.MILLISECONDS;
		} else if (unit.equalsIgnoreCase("seconds") || unit.equalsIgnoreCase("secs")) {
			return TimeUnit.SECONDS;
		} else if (unit.equalsIgnoreCase("minutes") || unit.equalsIgnoreCase("mins")) {
			return TimeUnit.MINUTES;
		} else if (unit.equalsIgnoreCase("hours") || unit.equalsIgnoreCase("hrs")) {
			return TimeUnit.HOURS;
		} else if (unit.equalsIgnoreCase("days") || unit.equalsIgnoreCase("ds")) {
			return TimeUnit.DAYS;
		}
		return TimeUnit.SECONDS;
	}

	/**
	 * @removes one trailing line ending from the key.
	 */
	public static String stripLineEndings(String pkey) {
		// chomp removes one trailing "\r\n", "\r" or "\n", and nothing else.
		return StringUtils.chomp(pkey);
	}

	/**
	 * @param number value to enforce
	 * @param maximum max value to enforce
	 */
	public static int enforceMax(int number, int maximum) {
		return Math.min(number, maximum);
	}

	/**
	 * @param number value to enforce
	 * @param minimum min value to enforce
	 */
	public static int enforceMin(int number, int minimum) {
		return Math.max(number, minimum);
	}

	/**
	 * @param number value to enforce
	 * @param minimum min value to enforce
	 * @param maximum max value to enforce
	 */
	public static int enforceMinMax(int number, int minimum, int maximum) {
		// If minimum is greater than maximum, maximum wins. Example: enforceMinMax(5, 10, 3)
		// returns 3.
		return Math.min(Math.max(number, minimum), maximum);
	}

	/*
	 * @brief enforce maximum value
	 */
	public static long enforceMax(long number, long maximum) {
		return Math.min(number, maximum);
	}

	/**
	 * @param number value to enforce
	 * @param minimum min value to enforce
	 */
	public static long enforceMin(long number, long minimum) {
		return Math.max(number, minimum);
	}

	/**
	 * @param number value to enforce
	 * @param minimum min value to enforce
	 * @param maximum max value to enforce
	 */
	public static long enforceMinMax(long number, long minimum, long maximum) {
		// When the bounds cross, maximum wins, as in the int version.
		return Math.min(Math.max(number, minimum), maximum);
	}

	/*
	 * @brief currant epoch in Secs
	 */
	public static long getEpochSeconds() {
		return Instant.now().getEpochSecond();
	}

	/*
	 * @brief currant epoch in MillSecs
	 */
	public static long getEpochMilliseconds() {
		return Instant.now().toEpochMilli();
	}

	/*
	 * @brief get string from inputStream in UTF-8 charset
	 */
	public static String getString(InputStream inputStream) {
		String result = "";
		if (inputStream != null) {
			try {
				result = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
			} catch (IOException e) {
				ExceptionCause.log(e);
			}
		}
		return result;
	}

	/*
	 * @brief: return a string in double quotes
	 */
	public static String doubleQuotes(String inputString) {
		return "\"" + inputString + "\"";
	}

	/*
	 * @brief: return a string in double quotes and escaped
	 */
	public static String escapeDoubleQuotes(String inputString) {
		// Example: a becomes \"a\", with a backslash before each quote.
		return "\\\"" + inputString + "\\\"";
	}

	/*
	 * @brief log formatter
	 */
	public static String logFormatter(String param, String value) {
		// The value is written as it is, so only param gets padded, left-aligned to 41
		// characters.
		return String.format("%-41s [%s]", param, value);
	}

	/*
	 * @brief: function to remove the tag separator char ie." from strJson
	 */
	public static String removeLeadTrailChar(String strJson, String ch)
	{
		if ((strJson != null) & (ch != null) && !strJson.isEmpty() && !ch.isEmpty()) {
			char first = strJson.charAt(0);
			char last = strJson.charAt(strJson.length()-1);
			// Only the first character of ch is compared. The strip calls then remove every
			// leading and trailing run of any character in ch. Example: "\"\"a\"" with "\"" gives
			// "a".
			if (first == ch.toCharArray()[0] && last == ch.toCharArray()[0]) {
			strJson = StringUtils.stripStart(strJson, ch);
			strJson = StringUtils.stripEnd(strJson, ch);	
			}
		}
		return strJson;
	}

	public static void closeQuietly(InputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				ExceptionCause.log(e);
			}
		}
	}

	public static void closeQuietly(OutputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				ExceptionCause.log(e);
			}
		}
	}

	public static void removeQuietly(File file) {
		// deleteQuietly also returns false when the file is absent.
		if (!FileUtils.deleteQuietly(file))
			Logger.debug(logFormatter("41", "Failed to remove file", file.getName()));
	}

	@SuppressWarnings("all")
	public static String getDecodedString(String encodedString) {

		try {
			// Decode the encoded string using 'UTF-8'
			return URLDecoder.decode(encodedString, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			ExceptionCause.log(e);
			return null;
		}
	}

	@SuppressWarnings("all")
	public static String getEncodedString(String rawString) {
		
		try {
			// Encode the string using 'UTF-8' scheme
			return URLEncoder.encode(rawString, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			ExceptionCause.log(e);
			return null;
		}
	}

	public static String imageTagToNormFormat(String dfilesimage) {
		// "/" becomes "###" and ":" becomes "##". Example: "repo/app:1.0" gives "repo###app##1.0".
		// The ":" step cannot touch the "###" written just before it.
		return dfilesimage.replace("/", "###").replace(":", "##");
	}


	public static String normToImageTagFormat(String dimage) {
		// The order matters as in getImageTagFormat: "###" is replaced before "##". This undoes
		// imageTagToNormFormat.
		return dimage.replace("###", "/").replace("##", ":");
	}


	/*
	 * returns File size in the specified case (Byte, KB, MB, GB, TB, or PB)
	 */
	public static float getHumanReadableFileSize(String fileName, FileSizeType unit) {
		float unitSize = 0;
		// Check if the file exists
		File file = new File(fileName);
		if (file.exists()) {
			long B = file.length();
			unitSize = humanReadableSize(B, unit);
		}
		return unitSize;
	}

	public static float humanReadableSize(float B, FileSizeType unit) {
		float result = 0;
		int base = 1024;
		// These are float divisions. Example: 1572864 bytes as MB gives 1.5.
		float kB = B/base;
		float MB = kB/base;
		float GB = MB/base;
		float TB = GB/base;
		float PB = TB/base;

		switch (unit) {
			case B:
			result = B;
			break;
			case KB:
			result = kB;
			break;
			case MB:
			result = MB;
			break;
			case GB:
			result = GB;
			break;
			case TB:
			result = TB;
			break;
			case PB:
			result = PB;
			break;
		}
		return roundToTwoDecimals(result);
	}

	private static float roundToTwoDecimals(float num) {
		// create a new BigDecimal object from a float value
		BigDecimal bigDecimal = new BigDecimal(Float.toString(num));

		// round the decimal to two decimal places
		bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);

		// return the rounded decimal as a float value
		return bigDecimal.floatValue();
	}

	public static String logFormatter(String len, String param, String value) {
		if (len.isEmpty() || param.isEmpty() || value.isEmpty()) {
			// If any argument is empty, the widths fall back to 41 and 10.
			return String.format("%-41s [%-10s]", param, value);
		} else {
			// len is a width written into the format string, for example "41".
			return String.format("%-"+len+"s [%-" + value.length() + "s]", param, value);
		}
	}


	private static void deleteFile(File file) {
		try {
			Files.delete(Paths.get(file.getAbsolutePath()));
		} catch (IOException e) {
			ExceptionCause.log(e);
		}
	}

	public static void removeFilesByFilter(String dir, String globInput) {
		try (var stream = Files.newDirectoryStream(Paths.get(dir), globInput)) {
			for (Path globFile : stream) {
				// Names starting with ".-" are kept. Any failed delete throws out of the loop, so
				// the files after it are left in place.
				if (!globFile.getFileName().toString().startsWith(".-")) {
					Files.delete(globFile);
				}
			}
		} catch (IOException e) {
			ExceptionCause.log(e);
		}		
	}

	public static Object getMapValue(Map<String, Object> map, String topic) { 
		return map.get(topic); 
	}
	public static Object getMapValue(HashMap<String, String> nf, String topic) { return nf.get(topic); }
	public static Object getHmapValue(HashMap<String, Object> nf, String topic) { return nf.get(topic); }

	/**
	 * Synchronized on the class. The file is read again on every call. A missing key gives null,
	 * while a missing file or read error gives "".
	 */
	public static synchronized String getProperty(String cf, String pr) {
		Properties serverProperties = new Properties();
		Path pathtoProperties = Paths.get(cf);
		if (Files.exists(pathtoProperties)) {
			try (InputStream is = Files.newInputStream(pathtoProperties)) {
				serverProperties.load(is);
				return serverProperties.getProperty(pr);
			} catch (IOException e) {
				ExceptionCause.log(e);
			}
		}
		return "";
	}
}
