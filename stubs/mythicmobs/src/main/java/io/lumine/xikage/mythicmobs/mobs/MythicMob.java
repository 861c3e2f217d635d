// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs.mobs;

import io.lumine.xikage.mythicmobs.io.MythicConfig;

/** A mob type as its file defines it. */
public class MythicMob {
    private final String internalName;
    private final MythicConfig config;

    public MythicMob(String internalName, MythicConfig config) {
        this.internalName = internalName;
        this.config = config;
    }

    public String getInternalName() {
        return internalName;
    }

    public MythicConfig getConfig() {
        return config;
    }
}
