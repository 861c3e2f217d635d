package it.raltaren.autoinstaller;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/**
 * Mod entry. At start it asks the download host for the name of the newest PixelMon build and
 * compares it with the one the modpack has installed (pixelVers.txt); when they differ the main
 * menu is replaced by the update screen. The download host is the mod's own unless the system
 * property autoinstaller.host names another; the launcher folder is autoinstaller.installPath.
 */
@Mod(AutoUpdater.MOD_ID)
public class AutoUpdater {

    public static final String MOD_ID = "autoinstaller";

    static boolean toUpdate;
    static String latestVersion;

    public AutoUpdater() {
        try {
            latestVersion = fetchLatestVersion();
            toUpdate = !latestVersion.equals(installedVersion());
        } catch (IOException e) {
            System.out.println("PixelMon version check failed: " + e);
        }
        MinecraftForge.EVENT_BUS.register(new ModEventListener());
    }

    static String downloadHost() {
        return System.getProperty("autoinstaller.host", "https://dl.reforged.gg/");
    }

    private static String fetchLatestVersion() throws IOException {
        URLConnection connection = URI.create(downloadHost() + "latest.txt").toURL().openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    private static String installedVersion() throws IOException {
        File file = new File(getDefaultInstallPath(), "versions/1.16.5-RaltaRenPixelmon/pixelVers.txt");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "";
    }

    /**
     * The launcher's folder: %APPDATA%/.minecraft on Windows, Library/Application
     * Support/minecraft on macOS, ~/.minecraft elsewhere.
     */
    static String getDefaultInstallPath() {
        String set = System.getProperty("autoinstaller.installPath");
        if (set != null) {
            return set;
        }
        String os = System.getProperty("os.name").toLowerCase();
        String home = System.getProperty("user.home");
        if (os.contains("win")) {
            return System.getenv("APPDATA") + File.separator + ".minecraft";
        }
        if (os.contains("mac")) {
            return home + "/Library/Application Support/minecraft";
        }
        return home + File.separator + ".minecraft";
    }
}
