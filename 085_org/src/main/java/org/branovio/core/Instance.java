package org.branovio.core;

import org.branovio.api.Client;
import org.branovio.api.methods.MethodContext;
import org.branovio.api.script.ScriptManager;

/**
 * One game tab: its game client and the manager of the script that runs in it.
 */
public class Instance {
    /** A flag the obfuscator added; the settings and task classes read it. */
    public static boolean _0b_2;

    private final Client client;
    private final ScriptManager scriptManager;
    private final ThreadGroup threadGroup;
    private final org.branovio.core._7._3 fieldStorage = new org.branovio.core._7._3();
    private final boolean keyboardInputEnabled = true;
    private final boolean mouseInputEnabled = true;
    private InstanceCanvas ui;

    /** Made on the tab's own thread group, which its game and scripts run in. */
    public Instance(Client client) {
        this.client = client;
        this.scriptManager = new ScriptManager(this);
        this.threadGroup = Thread.currentThread().getThreadGroup();
    }

    /** The game's field hooks of this tab. */
    public org.branovio.core._7._3 getFieldStorage() {
        return fieldStorage;
    }

    public MethodContext getMethodContext() {
        return client.getMethodContext();
    }

    /** Whether the user's keys reach the game; scripts' keys always do. */
    public boolean isKeyboardInputEnabled() {
        return keyboardInputEnabled;
    }

    /** Whether the user's mouse reaches the game; scripts' mouse always does. */
    public boolean isMouseInputEnabled() {
        return mouseInputEnabled;
    }

    /** Stand-in: the game's canvas lies in the game applet, which is not rebuilt, so there is none. */
    public java.awt.Canvas getCanvas() {
        return null;
    }

    /** The view of the tab's game canvas. */
    public InstanceCanvas getUI() {
        if (ui == null) {
            ui = new InstanceCanvas(this, null);
        }
        return ui;
    }

    public ThreadGroup getThreadGroup() {
        return threadGroup;
    }

    public Client getClient() {
        return client;
    }

    public ScriptManager getScriptManager() {
        return scriptManager;
    }
}
