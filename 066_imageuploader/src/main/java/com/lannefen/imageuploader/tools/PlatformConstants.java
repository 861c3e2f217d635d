/*
 * Holds values read once, when the interface is first used, from system properties, the default
 * toolkit and FeatureFlags: screen size, temporary and download folders, colour-mode settings and
 * operating system flags that classes such as FileRoots branch on.
 */
package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.FeatureFlags;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.filechooser.FileSystemView;

/** Constants of platform-dependent data.
 * Operating system dependent values should be here.
 */
public interface PlatformConstants
{
    public static final int[] pixelSizes = { 7, 9, 4 };

    /**
     * The work area is used only when useWorkAreaSize is on; otherwise the full screen size.
     */
    public static final Dimension screenSize = FeatureFlags.useWorkAreaSize ? ImageTools.getWorkAreaSize() : Toolkit.getDefaultToolkit().getScreenSize();

    public static final String tempDir = System.getProperty("java.io.tmpdir");
    /**
     * Ends with the path separator, so a file name can be appended directly.
     */
    public static final String downloadDir = new File(System.getProperty("java.io.tmpdir"), "IU_JE_Downloads").getPath() + File.separator;

    /**
     * Both dpi values are "180" in colour mode 1 and "72" in every other mode.
     */
    public static final String dpi = FeatureFlags.colorMode == 1 ? "180" : "72";
    public static final String defaultDpi = FeatureFlags.colorMode == 1 ? "180" : "72";

    /**
     * Three channels only in colour mode 16, four in every other mode.
     */
    public static final int colorChannels = FeatureFlags.colorMode == 16 ? 3 : 4;

    public static final FileSystemView fileSystem = FileSystemView.getFileSystemView();

    public static final int osType = System.getProperty("os.name").toLowerCase().startsWith("win") ? 0 : 1;
    /**
     * True when the lowercased os.name neither starts with "win" nor contains "mac".
     */
    public static final boolean isUnixLike = !System.getProperty("os.name").toLowerCase().startsWith("win") &&
            !(System.getProperty("os.name").toLowerCase().indexOf("mac") >= 0);
    public static final boolean isWindows = System.getProperty("os.name").toLowerCase().startsWith("win");
    public static final boolean isMac = System.getProperty("os.name").toLowerCase().indexOf("mac") >= 0;
    /**
     * With detectVistaByVersion on, os.name "Windows 7" and os.version "6.1" set this flag, since
     * the name contains "windows" and the version contains "6".
     */
    public static final boolean isVista =
            System.getProperty("os.name").toLowerCase().indexOf("vista") >= 0 ||
            (FeatureFlags.detectVistaByVersion &&
                    System.getProperty("os.name").toLowerCase().indexOf("windows") >= 0 &&
                    System.getProperty("os.version").toLowerCase().indexOf("6") >= 0);

    /** 2 on Unix-like systems running a Java version below 5, otherwise 0. */
    public static final int legacyFlag = (isUnixLike && (ImageTools.getJavaVersionMajor() < 5)) ? 2 : 0;
    public static final String userName = System.getProperty("user.name"); //$NON-NLS-1$
}
