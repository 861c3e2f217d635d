// Stand-in for the JDK's Windows look and feel (only in Windows builds of the JDK): only the type this project tests for.
package com.sun.java.swing.plaf.windows;

import java.util.Locale;

import javax.swing.plaf.basic.BasicLookAndFeel;

public class WindowsLookAndFeel extends BasicLookAndFeel {
    @Override
    public String getName() {
        return "Windows";
    }

    @Override
    public String getID() {
        return "Windows";
    }

    @Override
    public String getDescription() {
        return "The look of Windows";
    }

    @Override
    public boolean isNativeLookAndFeel() {
        return isSupportedLookAndFeel();
    }

    @Override
    public boolean isSupportedLookAndFeel() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows");
    }
}
