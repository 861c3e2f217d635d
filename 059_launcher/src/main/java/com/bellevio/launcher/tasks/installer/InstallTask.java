/*
 * Runs the install off the event thread and moves the progress bar through steps 1, 9, 10, 11 and
 * 12. It reads the version description from Constants.getJson and writes it back as
 * versions/ID/ID.json in the game launcher's folder. It then downloads the client jar next to that
 * file and the libraries under libraries/. done then runs on the event thread and either opens the
 * finish screen or puts the failure message in the bar at step 0.
 */
package com.bellevio.launcher.tasks.installer;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.json.simple.JSONObject;

import com.bellevio.launcher.Launcher;
import com.bellevio.launcher.compatibility.Constants;

/**
 * Installs the version into the game launcher's folder: versions/ID/ID.json and ID.jar, and the
 * libraries under libraries/. The bar shows each step; at the end the window shows the finish
 * state.
 */
public class InstallTask extends SwingWorker<Void, Void>
{
	@Override
	protected Void doInBackground() throws Exception
	{
		File minecraft = FileHelper.getMinecraftDir();
		Constants.setProgress(1, "Preparing...");
		JSONObject version;
		try (InputStream in = Constants.getJson())
		{
			version = FileHelper.readJson(in);
		}
		String id = (String) version.get("id");
		File versionDir = new File(minecraft, "versions/" + id);
		// With the delete setting, the whole version folder is removed, including any earlier json
		// and jar, and the next step creates it again empty.
		if (Constants.getDeleteFiles())
		{
			Constants.setProgress(9, "Removing old files...");
			FileHelper.deleteTree(versionDir);
		}
		versionDir.mkdirs();
		// The description is written before any download, so a failed download can leave the json
		// without its jar.
		Files.writeString(new File(versionDir, id + ".json").toPath(), version.toJSONString(), StandardCharsets.UTF_8);
		Constants.setProgress(10, "Downloading client...");
		FileHelper.download(FileHelper.getClientUrl(version), new File(versionDir, id + ".jar"));
		Constants.setProgress(11, "Downloading libraries...");
		FileHelper.downloadLibraries(version, new File(minecraft, "libraries"));
		Constants.setProgress(12, "Installed");
		return null;
	}

	@Override
	protected void done()
	{
		try
		{
			get();
			Launcher.getGui().initFinishGui();
		}
		catch (InterruptedException | ExecutionException e)
		{
			// get wraps an exception thrown by doInBackground in an ExecutionException, so its
			// cause holds the real message. When there is no cause, the exception itself is shown.
			Throwable cause = e.getCause() == null ? e : e.getCause();
			cause.printStackTrace();
			Constants.setProgress(0, "Install failed: " + cause.getMessage());
		}
	}
}
