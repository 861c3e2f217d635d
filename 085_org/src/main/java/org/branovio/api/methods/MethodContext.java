/*
 * Holds one tab's script API objects and hands them out through getters. Widgets, map, tabs,
 * skills, settings and walking are built with the object. Mouse, keyboard and inventory need the
 * Client, so they are only built in registerContext, and their getters return null until it runs.
 * Client's constructor calls registerContext(this), so a context reached through a Client already
 * has them.
 */
package org.branovio.api.methods;

import java.util.Collections;

import org.branovio.api.Client;
import org.branovio.api.methods.container.impl.Inventory;
import org.branovio.api.methods.input.keyboard.Keyboard;
import org.branovio.api.methods.input.mouse.Mouse;
import org.branovio.api.methods.map.Map;
import org.branovio.api.methods.skills.Skills;
import org.branovio.api.methods.tabs.Tabs;
import org.branovio.api.methods.walking.Walking;
import org.branovio.api.methods.widget.Widgets;
import org.branovio.api.wrappers.interactive.GameObject;
import org.branovio.api.wrappers.interactive.NPC;
import org.branovio.api.wrappers.items.GroundItem;

/**
 * The script API bound to one tab's game client.
 * Stand-in for the scene reads: the game applet and its hooks are not rebuilt, so the scene holds no entities.
 */
public class MethodContext extends MethodProvider {
    private final Widgets widgets = new Widgets();
    private final Map map = new Map();
    private final Tabs tabs = new Tabs();
    private final Skills skills = new Skills();
    private final PlayerSettings playerSettings = new PlayerSettings();
    private final ClientSettings clientSettings = new ClientSettings();
    /**
     * Set by registerContext, so it is null before that call.
     */
    private Keyboard keyboard;
    private final Walking walking = new Walking();
    private Inventory inventory;
    private Mouse mouse;

    /**
     * Sets the client field inherited from MethodProvider, then builds the client-bound helpers.
     * Each call replaces the mouse, keyboard and inventory with new ones.
     */
    public void registerContext(Client client) {
        this.client = client;
        this.mouse = new Mouse(client);
        this.keyboard = new Keyboard(client);
        this.inventory = new Inventory(client);
    }

    public Mouse getMouse() {
        return mouse;
    }

    public Map getMap() {
        return map;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Walking getWalking() {
        return walking;
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public ClientSettings getClientSettings() {
        return clientSettings;
    }

    public Tabs getTabs() {
        return tabs;
    }

    public Skills getSkills() {
        return skills;
    }

    public PlayerSettings getPlayerSettings() {
        return playerSettings;
    }

    public Widgets getWidgets() {
        return widgets;
    }

    /**
     * Each call builds a new Entities over an empty list, so all() returns an empty list and
     * closest(name) returns null.
     */
    public Entities<GameObject> getGameObjects() {
        return new Entities<>(Collections.emptyList());
    }

    public Entities<NPC> getNpcs() {
        return new Entities<>(Collections.emptyList());
    }

    public Entities<GroundItem> getGroundItems() {
        return new Entities<>(Collections.emptyList());
    }
}
