/*
 * Loads key-to-text maps from class-path properties files and answers lookups from them. Both
 * factories read files through read, which keeps entries in file order. fromClassPathMessagesFile
 * builds the English map by mapping each key to itself. translate picks the map by language, so a
 * key missing from that map gives null and the next translator answers. The maps are built once in
 * the factories, and the getters return those same map objects, so changes made through them show
 * in later lookups.
 */
package com.alrito.common.utils.translation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.alrito.common.constants.Language;

/** Translations from properties files on the class path (UTF-8): one file per language. */
public class MessageTranslatorFromFile implements MessageTranslator {

	private final Map<String, String> arabicMap;
	private final Map<String, String> englishMap;
	private final long order;

	private MessageTranslatorFromFile(Map<String, String> arabicMap, Map<String, String> englishMap, long order) {
		this.arabicMap = arabicMap;
		this.englishMap = englishMap;
		this.order = order;
	}

	public static MessageTranslatorFromFile fromClassPathFiles(String arabicFile, String englishFile, long order) {
		return new MessageTranslatorFromFile(read(arabicFile), read(englishFile), order);
	}

	/** Messages whose keys are their English text, with the Arabic text in the file. */
	public static MessageTranslatorFromFile fromClassPathMessagesFile(String arabicFile, long order) {
		Map<String, String> arabic = read(arabicFile);
		Map<String, String> english = new LinkedHashMap<>();
		// Each Arabic-file key is its own English text, so an English lookup of "Save" returns
		// "Save".
		arabic.keySet().forEach(k -> english.put(k, k));
		return new MessageTranslatorFromFile(arabic, english, order);
	}

	private static Map<String, String> read(String resource) {
		Map<String, String> map = new LinkedHashMap<>();
		// The thread's context class loader is tried first; this class's own loader is used when
		// the thread has none.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try (InputStream in = (loader != null ? loader : MessageTranslatorFromFile.class.getClassLoader()).getResourceAsStream(resource)) {
			// A missing resource gives an empty map, not an error, so that translator knows no
			// keys.
			if (in == null)
				return map;
			// Properties keeps entries in a hash table and loses file order. Overriding put copies
			// each entry into the LinkedHashMap as load adds it. A repeated key takes the later
			// value but keeps its first position.
			Properties properties = new Properties() {
				private static final long serialVersionUID = 1L;

				@Override
				public synchronized Object put(Object key, Object value) {
					map.put((String) key, (String) value);
					return super.put(key, value);
				}
			};
			// The Reader makes load decode UTF-8; loading from the raw byte stream would read
			// ISO-8859-1.
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				properties.load(reader);
			}
		} catch (IOException e) {
			// Read failures become unchecked, so the factories declare no IOException.
			throw new IllegalStateException("Can't read " + resource, e);
		}
		return map;
	}

	@Override
	public String translate(Language language, String key) {
		return (language == Language.English ? englishMap : arabicMap).get(key);
	}

	@Override
	public long getOrder() {
		return order;
	}

	/** The keys in file order. */
	public List<String> getKeys() {
		List<String> keys = new ArrayList<>(arabicMap.keySet());
		// Arabic keys come first, then keys found only in the English map; a key in both appears
		// once.
		englishMap.keySet().stream().filter(k -> !arabicMap.containsKey(k)).forEach(keys::add);
		return keys;
	}

	public Map<String, String> getArabicMap() {
		return arabicMap;
	}

	public Map<String, String> getEnglishMap() {
		return englishMap;
	}
}
