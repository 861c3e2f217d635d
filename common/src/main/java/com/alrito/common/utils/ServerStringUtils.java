package com.alrito.common.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HexFormat;
import java.util.regex.Pattern;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.metadata.FieldType;

/** Text helpers of the server side: password hashes, padding, ids and export texts. */
public class ServerStringUtils {

	private static final Pattern UUID_LIKE = Pattern
			.compile("[0-9a-fA-F]{8}-?[0-9a-fA-F]{4}-?[0-9a-fA-F]{4}-?[0-9a-fA-F]{4}-?[0-9a-fA-F]{12}|\\d{19}");
	private static final SecureRandom RANDOM = new SecureRandom();

	/** The hash a password is kept and compared as: SHA-256 of its UTF-8 bytes, in hex. */
	public static String hash(String password) {
		if (password == null)
			return null;
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The number with zeros on its left up to the length. */
	public static String leftPad(long number, int length) {
		String text = Long.toString(number);
		return text.length() >= length ? text : "0".repeat(length - text.length()) + text;
	}

	/** Whether the text is a record id (a UUID or a 19-digit sequential id) rather than a code. */
	public static boolean checkIfStrIsUUID(String text) {
		return text != null && UUID_LIKE.matcher(text.trim()).matches();
	}

	/** A one-time pass for calls that the util runner makes: random, unguessable. */
	public static String genNamaUtilPass() {
		byte[] bytes = new byte[24];
		RANDOM.nextBytes(bytes);
		return HexFormat.of().formatHex(bytes);
	}

	/** The token of an "Authorization: Bearer <token>" header, or null. */
	public static String extractBearerToken(String header) {
		if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7))
			return null;
		String token = header.substring(7).trim();
		return token.isEmpty() ? null : token;
	}

	public static String describeException(Throwable e) {
		StringWriter text = new StringWriter();
		e.printStackTrace(new PrintWriter(text));
		return text.toString();
	}

	/** A term code as the book's entity keeps it: the entity type, a dash and the code. */
	public static String bookActualTermCode(String entityType, String code) {
		if (code == null || entityType == null || code.startsWith(entityType + "-"))
			return code;
		return entityType + "-" + code;
	}

	/** The text an exported cell holds for a field's value. */
	public static String toStringForExporter(FieldType type, Object value) {
		if (value == null)
			return "";
		if (value instanceof EntityReferenceData ref)
			return ref.getCode() != null ? ref.getCode() : String.valueOf(ref.getId());
		if (value instanceof FlatObject flat) {
			Object code = flat.getFieldValue("code");
			return String.valueOf(code != null ? code : flat.getFieldValue("id"));
		}
		if (value instanceof Date date)
			return new SimpleDateFormat(type == FieldType.DateAndTime ? "dd-MM-yyyy HH:mm:ss" : type == FieldType.Time ? "HH:mm:ss"
					: "dd-MM-yyyy").format(date);
		if (value instanceof BigDecimal d)
			return d.stripTrailingZeros().toPlainString();
		return value.toString();
	}
}
