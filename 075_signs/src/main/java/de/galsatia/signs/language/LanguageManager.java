package de.galsatia.signs.language;

import de.galsatia.signs.ServerSign;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Messages in the chosen language, read from languages/&lt;Language&gt;.yml inside the plugin. A
 * language is named in full (English, German) or by its code (EN, DE).
 */
public class LanguageManager {

	private static final String[][] LANGUAGES = {{"English", "EN"}, {"German", "DE"}};

	private static String language = "English";
	private static YamlConfiguration messages = read("English");

	/**
	 * The full name of a known language, ignoring case, or null for an unknown one.
	 */
	public static String getLanguage(String name) {
		for (String[] known : LANGUAGES) {
			if (known[0].equalsIgnoreCase(name) || known[1].equalsIgnoreCase(name)) {
				return known[0];
			}
		}
		return null;
	}

	/**
	 * Loads the messages of the language; an unknown name loads English.
	 */
	public static void loadLanguage(String name) {
		language = getLanguage(name) == null ? "English" : getLanguage(name);
		messages = read(language);
	}

	/**
	 * Loads the language and keeps the choice under Language in settings.yml.
	 */
	public static void setLanguage(String name) {
		loadLanguage(name);
		ServerSign.settingsConfig.set("Language", language);
		try {
			ServerSign.settingsConfig.save(ServerSign.settingsFile);
		} catch (IOException e) {
			System.out.println("[ServerSigns] " + getMessage("errorConfig") + e.getMessage());
		}
	}

	public static String getCurrentLanguage() {
		return language;
	}

	/**
	 * The message with & colour codes turned into § codes; an unknown key gives the key itself.
	 */
	public static String getMessage(String key) {
		String text = messages.getString(key);
		return text == null ? key : ChatColor.translateAlternateColorCodes('&', text);
	}

	private static YamlConfiguration read(String name) {
		InputStream in = LanguageManager.class.getResourceAsStream("/languages/" + name + ".yml");
		return in == null ? new YamlConfiguration() : YamlConfiguration.loadConfiguration(new InputStreamReader(in, StandardCharsets.UTF_8));
	}
}
