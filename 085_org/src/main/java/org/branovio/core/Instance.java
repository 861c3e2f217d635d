package org.branovio.core;

import org.branovio.api.Client;
import org.branovio.api.script.ScriptManager;

/**
 * One game tab: its game client and the manager of the script that runs in it.
 */
public class Instance {
    /** A flag the obfuscator added; the settings and task classes read it. */
    public static boolean _0b_2;

    private final Client client;
    private final ScriptManager scriptManager;

    public Instance(Client client) {
        this.client = client;
        this.scriptManager = new ScriptManager();
    }

    public Client getClient() {
        return client;
    }

    public ScriptManager getScriptManager() {
        return scriptManager;
    }
}
