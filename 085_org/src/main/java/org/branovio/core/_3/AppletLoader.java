/*
 * Loads a game applet from a cached pack file through a URL class loader, starts it inside a host
 * page and can stop it again. launch reads or creates a stored settings value and publishes it as
 * a system property. It then has createApplet check the cached pack's length against a remote
 * size, download it when needed and instantiate the class the host names. The static disabled flag
 * is read by every method and switches off most file, dialog and teardown work. stopApplet
 * releases the applet and closes the shared cache index files.
 */
package org.branovio.core._3;

import java.applet.Applet;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.branovio.Boot;
import org.branovio.api.methods.Calculations;
import org.branovio.api.methods.MethodProvider;
import org.branovio.core._1.CacheIndexFile;
import org.branovio.core._3._0._1;

public class AppletLoader {

    /**
     * Built once at class load and read by index elsewhere as property keys, log and dialog texts,
     * and one newline-separated list of choices.
     */
    private static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode("")
    };

    public final static String gamePath = System.getProperty(decode("")) + decode("");

    public final static String settingsPath = System.getProperty(decode("")) + decode("");

    private static final Logger LOG = Logger._0_16(AppletLoader.class);

    /**
     * Shared by all instances; it stays null until loadSettings runs, so getStoredValue returns
     * null before the first launch.
     */
    private static String storedValue = null;

    final String clientString = STRINGS[9];

    private Applet applet;
    private GamePage host;
    private _1 stub;
    /**
     * Created lazily by getClassLoader and cleared by stopApplet, so a later launch builds a new
     * loader over the pack file.
     */
    private URLClassLoader classLoader;

    public static boolean disabled;

    public AppletLoader(GamePage host) {
        this.host = host;
    }

    // XOR with a repeating five-value key
    private static String decode(String s) {
        // Each character is XORed with a key picked by its position mod 5; for example, index 7
        // gives 7 % 5 = 2, so key 68 applies. The result is interned, so equal texts share one
        // pooled instance.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 39;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public static String getStoredValue() {
        return storedValue;
    }

    private static void showDeleteFailedDialog() {
        JOptionPane.showMessageDialog(null, STRINGS[16], STRINGS[15], JOptionPane.INFORMATION_MESSAGE);
    }

    private static void showRelaunchDialog() {
        JOptionPane.showMessageDialog(null, STRINGS[1], STRINGS[2], JOptionPane.INFORMATION_MESSAGE);
    }

    private void loadSettings() {
        try {
            File config = new File(settingsPath);
            // Without a settings file a new value is picked and saved
            if (disabled || !config.exists()) {
                if (!disabled) {
                    config.createNewFile();
                }
                storedValue = pickRandomLine();
                saveSettings();
            } else {
                FileInputStream stream = new FileInputStream(settingsPath);
                Properties properties = new Properties();
                properties.load(stream);
                stream.close();
                storedValue = properties.getProperty(STRINGS[0]);
            }
        } catch (Exception e) {
            // Failures are only printed; the null check below then falls back to a freshly picked
            // value.
            e.printStackTrace();
        }
        // Without a stored value (key missing or loading failed) a new value is picked and saved
        if (storedValue == null) {
            storedValue = pickRandomLine();
            saveSettings();
        }
    }

    private void saveSettings() {
        try {
            // Rewrites the whole file with this one property; a failure is printed and the
            // in-memory value is kept.
            FileOutputStream stream = new FileOutputStream(settingsPath);
            Properties properties = new Properties();
            properties.setProperty(STRINGS[13], getStoredValue());
            properties.store(stream, null);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String pickRandomLine() {
        // The line count is passed to Calculations.random, and the result is used as the index
        // into the split lines.
        String[] lines = STRINGS[14].split("\n");
        return lines[Calculations.random(lines.length)];
    }

    public void launch() {
        loadSettings();
        // The property is set before the applet is created and initialised, so it is already in
        // place when init runs.
        System.setProperty(STRINGS[4], getStoredValue());
        // An applet that is already active is not reused: it is stopped and this call returns, so
        // a second launch call is needed to start a new one.
        if (disabled || isAppletActive()) {
            if (!disabled) {
                org.branovio.api.utilities.Logger.log(MethodProvider.LogType.WARN, STRINGS[7]);
            }
            stopApplet();
            return;
        }
        try {
            org.branovio.api.utilities.Logger.log(MethodProvider.LogType.INFO, STRINGS[8]);

            stub = new _1(host);

            createApplet();

            // The stub has to be set before init, because Applet methods such as getParameter and
            // getCodeBase go through it.
            applet.setStub(stub);

            try {
                applet.init();
            } catch (Exception e) {
                // A failed init leads to the cached pack being deleted; when the delete succeeds,
                // launch is called again, and with no file present createApplet downloads a new
                // pack.
                stopApplet();
                File file = new File(gamePath);
                if (disabled || !file.delete()) {
                    if (!disabled) {
                        SwingUtilities.invokeLater(AppletLoader::showDeleteFailedDialog);
                    }
                    // A file that could not be deleted now is scheduled for removal when the JVM
                    // exits.
                    file.deleteOnExit();
                    if (applet == null) {
                        return;
                    }
                } else {
                    SwingUtilities.invokeLater(AppletLoader::showRelaunchDialog);
                    launch();
                    return;
                }
            }

            // The size is 760 + 5 = 765 pixels wide by 503 high, and it is also set as the
            // preferred size so that layouts keep it.
            applet.setSize(new Dimension(760 + 5, 503));
            applet.setPreferredSize(new Dimension(760 + 5, 503));

            applet.start();
            host._0_6()._1_2();

            org.branovio.api.utilities.Logger.log(MethodProvider.LogType.INFO, STRINGS[5]);

        } catch (ReflectiveOperationException e) {
            org.branovio.api.utilities.Logger.log(MethodProvider.LogType.ERROR, STRINGS[6] + e.toString());
        } catch (IOException e) {
            org.branovio.api.utilities.Logger.log(MethodProvider.LogType.ERROR, STRINGS[3] + e.toString());
            if (disabled) {
                org.branovio.api.utilities.Logger.log(MethodProvider.LogType.WARN, STRINGS[7]);
                stopApplet();
            }
        }
    }

    public void stopApplet() {

        // When disabled, the applet is left running and only the first cache index file is closed,
        // because of the break below.
        if (!disabled) {

            if (applet != null) {
                classLoader = null;
                applet.stop();
                applet.destroy();
                applet = null;
            }

            System.gc();
        }
        // Close failures are printed and the loop goes on to the next file.
        for (RandomAccessFile f : CacheIndexFile._3_2) {
            try {
                f.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (disabled) {
                break;
            }
        }
    }

    private void createApplet() throws ReflectiveOperationException, IOException {
        File file = new File(gamePath);
        boolean warned = false;
        // Check the cached game pack against its expected size
        if (!disabled && file.exists()) {
            int expectedSize = org.branovio.core._8.WebLinks.downloadSize(host.getBaseAddress() + host._4_2());
            if (file.length() != expectedSize && !Boot._3_2) {
                if (expectedSize == -1) {
                    org.branovio.api.utilities.Logger.log(MethodProvider.LogType.WARN, STRINGS[12]);
                } else {
                    org.branovio.api.utilities.Logger.log(MethodProvider.LogType.WARN, STRINGS[10] + file.length() + STRINGS[11] + expectedSize + "");
                    warned = true;
                }
            }
        }
        if (disabled || (!warned && file.exists())) {
            // The cached file is used as is, and -2 is recorded in WebLinks.packDownloadState
            // instead of downloading.
            org.branovio.core._8.WebLinks.packDownloadState = -2;
        } else {
            org.branovio.core._8.WebLinks._0_3(host.getBaseAddress() + host._4_2());
        }

        try {
            // The class name comes from the host; any failure is only printed, and the applet
            // field keeps its previous value.
            applet = (Applet) getClassLoader().loadClass(host._1_3()).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ClassLoader getClassLoader() throws MalformedURLException {
        // When disabled, no loader is created, and whatever the field holds, possibly null, is
        // returned.
        if (!disabled && classLoader == null) {
            classLoader = new URLClassLoader(new URL[]{new File(gamePath).toURI().toURL()});
        }
        return classLoader;
    }

    public Class<?> loadClass(String name) {
        // Returns null after printing the exception when the class is not found or the pack path
        // cannot form a URL.
        try {
            return getClassLoader().loadClass(name);
        } catch (ClassNotFoundException | MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }


    public Applet getApplet() {
        return applet;
    }

    public boolean isAppletActive() {
        return (disabled || applet != null) && applet.isActive();
    }

}
