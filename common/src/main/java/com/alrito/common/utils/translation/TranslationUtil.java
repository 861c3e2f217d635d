package com.alrito.common.utils.translation;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.alrito.common.constants.Language;
import com.alrito.common.layout.TitledID;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utils.NaMaLayersConnector;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;

/**
 * Translates message keys and texts into Arabic or English. Keys are looked up in the registered
 * translators and then the layer's database translators, lowest order first; a key that none knows
 * stands for itself. {0}, {1}... in a text take the arguments.
 */
public class TranslationUtil {

	private static final List<MessageTranslator> translators = new ArrayList<>();
	private static TranslatorHelper helper;
	private static boolean helperSearched;

	public static synchronized void addTranslator(MessageTranslator translator) {
		translators.add(translator);
		translators.sort(Comparator.comparingLong(MessageTranslator::getOrder));
	}

	private static List<MessageTranslator> allTranslators() {
		List<MessageTranslator> all;
		synchronized (TranslationUtil.class) {
			all = new ArrayList<>(translators);
		}
		NaMaLayersConnector connector = NaMaLayersConnector.getInstance();
		if (connector != null) {
			List<MessageTranslator> db = connector.getDBTranslators();
			if (db != null)
				all.addAll(db);
		}
		all.sort(Comparator.comparingLong(MessageTranslator::getOrder));
		return all;
	}

	/** The running layer's translator helper, found once among the program's classes. */
	private static synchronized TranslatorHelper helper() {
		if (!helperSearched) {
			helperSearched = true;
			List<Class<? extends TranslatorHelper>> found = new ArrayList<>(ScanningUtils.getSubTypesOf(TranslatorHelper.class));
			ReflectionUtils.removeAbstractClasses(found);
			if (!found.isEmpty())
				helper = ReflectionUtils.constructObject(found.get(0));
		}
		return helper;
	}

	/** The current user's language: the layer's, else the current request's, else Arabic. */
	public static Language getCurrentLanguage() {
		TranslatorHelper h = helper();
		Language language = h == null ? null : h.getCurrentLanguage();
		if (language == null)
			language = new ServiceRequest().getLang();
		return language == null ? Language.Arabic : language;
	}

	public static String translate(Language language, String key, Object... args) {
		if (key == null)
			return null;
		String text = null;
		List<MessageTranslator> all = allTranslators();
		for (MessageTranslator translator : all) {
			text = translator.translate(language, key);
			if (text != null)
				break;
		}
		if (text == null)
			text = key;
		for (MessageTranslator translator : all)
			text = translator.replaceIn(language, text);
		if (args != null && args.length > 0)
			text = new MessageFormat(text.replace("'", "''")).format(args);
		return text;
	}

	public static String translate(String key, Language language) {
		return translate(language, key);
	}

	public static String translate(Language language, Object key) {
		return key == null ? null : translate(language, key.toString(), new Object[0]);
	}

	/** The text in the current language. */
	public static String translate(NaMaText text) {
		return translate(text, getCurrentLanguage());
	}

	public static String translate(NaMaText text, Language language) {
		if (text == null)
			return null;
		if (text.isResource())
			return translate(language, text.getResourceKey(), text.getArgs());
		return language == Language.English ? text.getEnglishText() : text.getArabicText();
	}

	/** The key's text in both languages. */
	public static NaMaText translatedText(String key, Object... args) {
		return NaMaText.text(translate(Language.Arabic, key, args), translate(Language.English, key, args));
	}

	/** A text with arguments in both languages. */
	public static NaMaText createMessage(String key, Object... args) {
		return translatedText(key, args);
	}

	/** The name in the language: the second (English) name for English when there is one, else the first. */
	public static Object getName(Language language, Object name1, Object name2) {
		if (language == Language.English && name2 != null && !name2.toString().isBlank())
			return name2;
		return name1 != null && !name1.toString().isBlank() ? name1 : name2;
	}

	public static String translateFieldId(Language language, String fieldId) {
		return translate(language, fieldId);
	}

	public static String translateArgument(Language language, Object argument) {
		return argument == null ? null : translate(language, argument.toString());
	}

	/** A titled id's title in the language; without a title, its id (prefixed with the entity type) translated. */
	public static String translateTitledId(TitledID titled, String prefix, Language language) {
		Object title = titled.getTitle();
		if (title instanceof NaMaText text)
			return translate(text, language);
		if (title != null && !title.toString().isBlank())
			return translate(language, title.toString());
		return translateId(titled, prefix, language);
	}

	public static String translateId(com.alrito.common.HasId hasId, String prefix, Language language) {
		String id = hasId.getId();
		if (prefix != null && !prefix.isBlank()) {
			String prefixed = prefix + "." + id;
			String text = translate(language, prefixed);
			if (!text.equals(prefixed))
				return text;
		}
		return translate(language, id);
	}
}
