package com.norvabex.io;

import java.util.HashMap;
import java.util.Map;

/**
 * List keys for local storage.
 * As having implications to client-side (e.g. import/export), keys may not change once created.
 */
public enum UriInfoKey {

	/**
	 * jsonText must be unique, since fromJson maps by it and a repeated value would hide the
	 * earlier constant. The password and passphrase keys are not savable.
	 */
	CHARSET("cs", false),
	LINE_ENDING("le", false),
	LOCALE("lc", false),
	PASSIVE_MODE("pm", true),
	PASSWORD("pwd", false),
	SSH_KEY("ssk", true),
	SSH_PASSPHRASE("ssp", false),
	USER_DIR_ROOT("udr", true),
	USERNAME("un", true);

	private static final Map<String, UriInfoKey> str2Enum;
	static {
		str2Enum = new HashMap<String, UriInfoKey>(2);
		for (UriInfoKey k : values()) {
			str2Enum.put(k.jsonText, k);
		}
	}

	/**
	 * Unknown keys fail the assertion under -ea; otherwise they yield null.
	 */
	public static UriInfoKey fromJson(String key) {
		assert (str2Enum.containsKey(key));
		
		return str2Enum.get(key);
	}

	private final String jsonText;
	private final boolean savable;

	private UriInfoKey(String jsonText, boolean savable) {
		this.jsonText = jsonText;
		this.savable = savable;
	}

	/**
	 * States whether this key may be saved statically (i.e. in bookmarks or watch lists).
	 * 
	 * @return whether this key may be saved
	 */
	public boolean isSavable() {
		return savable;
	}

	/**
	 * JSon string representation
	 * 
	 * @return short abbreviation as used in JSon
	 */
	public String toJson() {
		return jsonText;
	}

	@Override
	public String toString() {
		// Returns the JSON text, not the constant name, so valueOf(toString()) fails; use
		// fromJson.
		return jsonText;
	}
}
