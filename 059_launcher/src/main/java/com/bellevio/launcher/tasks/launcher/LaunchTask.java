/*
 * Downloads the client jar to one fixed path under GAME_DIR and the libraries under
 * GAME_DIR/libraries. It then starts a new java process with those files as class path, the
 * version's main class and its filled-in arguments. The game runs in GAME_DIR and shares this
 * process's console, and the started Process is the task's result. With the window's hide setting
 * on, the worker hides the window, blocks until the game ends and exits the launcher. Otherwise it
 * returns at once and the window stays. Any failure surfaces in done as a message in the progress
 * bar.
 */
package com.bellevio.launcher.tasks.launcher;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.json.simple.JSONObject;

import com.bellevio.launcher.Launcher;
import com.bellevio.launcher.compatibility.Constants;
import com.bellevio.launcher.tasks.installer.FileHelper;

/**
 * Fetches the version into "Arial Client" under the working directory (the client jar the launcher
 * deletes on exit, and the libraries) and starts the game in its own JVM there. With "Hide
 * Launcher" set, the window hides until the game ends, and the launcher then exits.
 */
public class LaunchTask extends SwingWorker<Process, Void>
{
	/**
	 * A relative path, so it resolves against the launcher's working directory, and the game
	 * process is started there too.
	 */
	public static final File GAME_DIR = new File("Arial Client");

	@Override
	protected Process doInBackground() throws Exception
	{
		Constants.setProgress(1, "Checking files...");
		JSONObject version;
		try (InputStream in = Constants.getJson())
		{
			version = FileHelper.readJson(in);
		}
		// The jar gets the same name whatever the version id, unlike the installer, which names it
		// after the id.
		File clientJar = new File(GAME_DIR, "versions/Arial Client/arial-client.jar");
		if (Constants.getDeleteFiles())
		{
			Constants.setProgress(9, "Removing old files...");
			clientJar.delete();
		}
		Constants.setProgress(10, "Downloading client...");
		FileHelper.download(FileHelper.getClientUrl(version), clientJar);
		Constants.setProgress(11, "Downloading libraries...");
		List<File> classpath = FileHelper.downloadLibraries(version, new File(GAME_DIR, "libraries"));
		// Added after the libraries, so the client jar comes last on the class path.
		classpath.add(clientJar);

		Process game = new ProcessBuilder(command(version, classpath)).directory(GAME_DIR).inheritIO().start();
		Constants.setProgress(12, "Launched");
		if (Launcher.getGui().isHideLauncher())
		{
			SwingUtilities.invokeLater(() -> Launcher.getGui().setVisible(false));
			// Waiting here blocks only the worker thread, so the hidden window's event thread
			// keeps running until the game exits.
			game.waitFor();
			Launcher.exit();
		}
		return game;
	}

	/** The java command: the class path, the main class and the version's arguments filled in. */
	static List<String> command(JSONObject version, List<File> classpath)
	{
		List<String> command = new ArrayList<>();
		// Uses the same Java installation that runs the launcher.
		command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		command.add("-cp");
		StringBuilder path = new StringBuilder();
		// A separator goes only between entries: files a and b give "a:b" on Unix and "a;b" on
		// Windows.
		for (File file : classpath)
			path.append(path.length() == 0 ? "" : File.pathSeparator).append(file.getAbsolutePath());
		command.add(path.toString());
		command.add((String) version.get("mainClass"));

		String player = System.getProperty("user.name");
		Map<String, String> values = new HashMap<>();
		values.put("auth_player_name", player);
		values.put("version_name", (String) version.get("id"));
		values.put("game_directory", GAME_DIR.getAbsolutePath());
		values.put("assets_root", new File(GAME_DIR, "assets").getAbsolutePath());
		// Falls back to the version id when the description has no "assets" key.
		values.put("assets_index_name", String.valueOf(version.getOrDefault("assets", version.get("id"))));
		// A name-based (MD5, version 3) UUID of "OfflinePlayer:" plus the user name, so the same
		// user name always gives the same id.
		values.put("auth_uuid", UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes()).toString());
		values.put("auth_access_token", "0");
		values.put("user_type", "legacy");
		values.put("version_type", String.valueOf(version.getOrDefault("type", "release")));
		values.put("user_properties", "{}");
		String arguments = (String) version.get("minecraftArguments");
		if (arguments != null)
			for (String argument : arguments.trim().split("\\s+"))
				command.add(argument.startsWith("${") && argument.endsWith("}")
						? values.getOrDefault(argument.substring(2, argument.length() - 1), argument) : argument);
		return command;
	}

	@Override
	protected void done()
	{
		try
		{
			get();
		}
		catch (InterruptedException | ExecutionException e)
		{
			Throwable cause = e.getCause() == null ? e : e.getCause();
			cause.printStackTrace();
			Constants.setProgress(0, "Launch failed: " + cause.getMessage());
		}
	}
}
