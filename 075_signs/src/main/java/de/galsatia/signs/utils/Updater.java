package de.galsatia.signs.utils;

import de.galsatia.signs.ServerSign;
import de.galsatia.signs.language.LanguageManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;

/**
 * Asks the update host for the newest version number (GET UpdateHost/version) and downloads the
 * newest build (GET UpdateHost/ServerSigns.jar) into plugins/, where the server loads it on its
 * next start. UpdateHost is a key of settings.yml.
 */
public class Updater {

	public static final String DEFAULT_HOST = "http://localhost:8080/serversigns";

	private static String host() {
		return ServerSign.settingsConfig.getString("UpdateHost", DEFAULT_HOST);
	}

	/**
	 * Opens the file on the update host; a host that doesn't answer within five seconds fails.
	 */
	private static InputStream open(String file) throws IOException {
		URLConnection connection = URI.create(host() + file).toURL().openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		return connection.getInputStream();
	}

	public static double getLatestVersion() throws IOException {
		try (InputStream in = open("/version")) {
			return Double.parseDouble(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
		}
	}

	public static boolean isUpdateAvailable() throws IOException {
		return getLatestVersion() > ServerSign.pluginVersion;
	}

	/**
	 * Tells the console when a newer build is there; an unreachable host is only logged.
	 */
	public static void checkForUpdates() {
		try {
			if (isUpdateAvailable()) {
				Bukkit.getConsoleSender().sendMessage(ServerSign.prefix + LanguageManager.getMessage("updateFind"));
			}
		} catch (IOException | NumberFormatException e) {
			Bukkit.getConsoleSender().sendMessage("[ServerSigns] Can not check for updates: " + e);
		}
	}

	public static void downloadUpdate() throws IOException {
		File target = new File("plugins/ServerSigns.jar");
		target.getParentFile().mkdirs();
		try (InputStream in = open("/ServerSigns.jar")) {
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
