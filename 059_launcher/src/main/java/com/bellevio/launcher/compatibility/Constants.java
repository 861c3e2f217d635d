/*
 * Keeps static install progress and copies each change onto the launcher window's progress bar. It
 * also supplies the client JSON stream from a download URL, the bundled logo and a version string.
 * setProgress needs Launcher.init to have built the window first.
 */
package com.bellevio.launcher.compatibility;

import com.bellevio.launcher.Launcher;
import com.bellevio.launcher.tasks.installer.FileHelper;

import java.io.InputStream;

public class Constants
{
	// Other (Options)
	public static int progress = 0;
	public static String progressString = "";
	public static String versionNumber = "";
	private static boolean deleteFiles = false;
	
	public static boolean getDeleteFiles()
	{
		// Sets the flag on every call, so the result is always true.
		deleteFiles = true;
		return deleteFiles;
	}
	
	public static InputStream getJson()
	{
		// Moves the bar forward 8 before downloading, for example from 40 to 48.
		setProgress(progress + 8, "Downloading files...");
		return FileHelper.getStreamFromUrl("https://downloads.example/client.json?dl=1");
	}
	
	public static String getVersion()
	{
		return versionNumber;
	}

	public static InputStream getIcon()
	{
		// Loaded through the system class loader; the result is null if the resource is absent.
		return ClassLoader.getSystemResourceAsStream("assets/logo.png");
	}
	
	/**
	 * The parameter hides the static progress field, so the field is set through the class
	 * name here.
	 */
	public static void setProgress(int progress, String progessString)
	{
		Constants.progress = progress;
        progressString = progessString;
		Launcher.getGui().getProgressBar().setValue(progress);
		Launcher.getGui().getProgressBar().setString(progessString);
	}
	
	public int getProgress()
	{
		return progress;
	}
	
	public String getProgressString()
	{
		return progressString;
	}
}
