package com.evnorex.personal.platform.shell;

import com.evnorex.personal.platform.Environment;

/**
 * Whether the program works with the Windows shell: only where the machine has it.
 */
public final class ShellSettings {
    private ShellSettings() {
    }

    public static boolean isEnabled() {
        return Environment.isExtended();
    }
}
