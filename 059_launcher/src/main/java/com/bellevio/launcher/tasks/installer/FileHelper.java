package com.bellevio.launcher.tasks.installer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Downloads and files of a game version. A version is described by its client.json: "id",
 * "mainClass", "downloads.client.url" and "libraries[].downloads.artifact" with "path" and "url".
 * The setting (system property) launcher.downloads, e.g. http://127.0.0.1:8080, takes the place of
 * the host in every download address.
 */
public class FileHelper
{
	public static InputStream getStreamFromUrl(String url)
	{
		try
		{
			return new URL(resolve(url)).openStream();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException("Download failed: " + url, e);
		}
	}

	/** @return the address with its scheme and host replaced by the launcher.downloads setting */
	static String resolve(String url)
	{
		String host = System.getProperty("launcher.downloads");
		if (host == null || host.isEmpty())
			return url;
		int pathStart = url.indexOf('/', url.indexOf("://") + 3);
		return host.replaceAll("/+$", "") + (pathStart < 0 ? "" : url.substring(pathStart));
	}

	public static void download(String url, File target) throws IOException
	{
		target.getParentFile().mkdirs();
		try (InputStream in = getStreamFromUrl(url))
		{
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	public static JSONObject readJson(InputStream in) throws IOException
	{
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8))
		{
			return (JSONObject) new JSONParser().parse(reader);
		}
		catch (ParseException e)
		{
			throw new IOException("client.json is not valid: " + e, e);
		}
	}

	public static String getClientUrl(JSONObject version)
	{
		return (String) ((JSONObject) ((JSONObject) version.get("downloads")).get("client")).get("url");
	}

	/**
	 * Downloads the version's libraries under the directory, each to its "path".
	 * @return the library files, in the order listed
	 */
	public static List<File> downloadLibraries(JSONObject version, File librariesDir) throws IOException
	{
		List<File> files = new ArrayList<>();
		JSONArray libraries = (JSONArray) version.get("libraries");
		if (libraries == null)
			return files;
		for (Object library : libraries)
		{
			JSONObject downloads = (JSONObject) ((JSONObject) library).get("downloads");
			JSONObject artifact = downloads == null ? null : (JSONObject) downloads.get("artifact");
			if (artifact == null)
				continue;
			File file = new File(librariesDir, (String) artifact.get("path"));
			download((String) artifact.get("url"), file);
			files.add(file);
		}
		return files;
	}

	public static void deleteTree(File file)
	{
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteTree(child);
		file.delete();
	}

	/**
	 * @return the game launcher's folder: the setting (system property) launcher.minecraft, else
	 *         the usual place on this system
	 */
	public static File getMinecraftDir()
	{
		String dir = System.getProperty("launcher.minecraft");
		if (dir != null && !dir.isEmpty())
			return new File(dir);
		String os = System.getProperty("os.name").toLowerCase();
		String home = System.getProperty("user.home");
		if (os.contains("win"))
			return new File(System.getenv().getOrDefault("APPDATA", home), ".minecraft");
		if (os.contains("mac"))
			return new File(home, "Library/Application Support/minecraft");
		return new File(home, ".minecraft");
	}
}
