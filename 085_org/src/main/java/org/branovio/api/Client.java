package org.branovio.api;

import java.awt.Point;

import org.branovio.api.methods.ForumRank;
import org.branovio.api.methods.ForumUser;
import org.branovio.api.methods.Menu;
import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.ViewportTools;
import org.branovio.api.wrappers.cache.HashTable;
import org.branovio.api.wrappers.cache.NodeList;
import org.branovio.api.wrappers.interactive.Player;
import org.branovio.api.wrappers.map.CollisionMap;
import org.branovio.api.wrappers.map.Region;
import org.branovio.core.Instance;
import org.branovio.core.InstancePool;

/**
 * The game client of one tab as scripts see it, and the forum member who runs them.
 */
public class Client {
    private static ForumUser forumUser;

    private final MethodContext methodContext = new MethodContext();
    private final ViewportTools viewportTools = new ViewportTools();
    private final Menu menu = new Menu();

    public Client() {
        methodContext.registerContext(this);
    }

    public static void setForumUser(String username, int memberId, ForumRank[] ranks) {
        forumUser = new ForumUser(username, memberId, ranks);
    }

    public static ForumUser getForumUser() {
        return forumUser;
    }

    /** The tab this client belongs to. */
    public Instance getInstance() {
        return InstancePool.getAll().stream().filter(instance -> instance.getClient() == this).findFirst().orElse(null);
    }

    public MethodContext getMethodContext() {
        return methodContext;
    }

    public Menu getMenu() {
        return menu;
    }

    /** Whether the game is logged in; the game's hook layer that reads it is not in the fragment, so it reads as not. */
    public boolean isLoggedIn() {
        return false;
    }

    /** The game's table of item containers; the game's hook layer that reads it is not in the fragment, so there is none. */
    public HashTable getItemTable() {
        return null;
    }

    /** Whether an item or spell is selected (above 0); read from the game's hooks, which are not in the fragment: none is. */
    public int getSelectionState() {
        return 0;
    }

    /** The name of the selected item; read from the game's hooks, which are not in the fragment: none. */
    public String getLastSelectedItemName() {
        return null;
    }

    /** The slot of the selected item; read from the game's hooks, which are not in the fragment: none. */
    public int getSelectedItemIndex() {
        return -1;
    }

    /** The x of the loaded map region's corner; read from the game's hooks, which are not in the fragment. */
    public int getBaseX() {
        return 0;
    }

    /** The y of the loaded map region's corner; read from the game's hooks, which are not in the fragment. */
    public int getBaseY() {
        return 0;
    }

    /** The floor the player is on; read from the game's hooks, which are not in the fragment. */
    public int getPlane() {
        return 0;
    }

    public ViewportTools getViewportTools() {
        return viewportTools;
    }

    /** The mouse's x on the canvas; the game's hook layer that reads it is not in the fragment, so it reads as off the canvas. */
    public int getMouseX() {
        return -1;
    }

    /** The mouse's y on the canvas; the game's hook layer that reads it is not in the fragment, so it reads as off the canvas. */
    public int getMouseY() {
        return -1;
    }

    /** The mouse's place on the canvas, or null when it is off the canvas. */
    public Point getMousePosition() {
        return getMouseX() < 0 || getMouseY() < 0 ? null : new Point(getMouseX(), getMouseY());
    }

    /** The local player; the game's hook layer that reads it is not in the fragment. */
    public Player getLocalPlayer() {
        throw new UnsupportedOperationException("the game's hooks are not in the fragment");
    }

    /** The item piles of the loaded map by floor, x and y; the game's hook layer that reads them is not in the fragment. */
    public NodeList[][][] getGroundItems() {
        throw new UnsupportedOperationException("the game's hooks are not in the fragment");
    }

    /** The loaded map region; the game's hook layer that reads it is not in the fragment. */
    public Region getRegion() {
        throw new UnsupportedOperationException("the game's hooks are not in the fragment");
    }

    /** The collision maps of the loaded map's floors; the game's hook layer that reads them is not in the fragment. */
    public CollisionMap[] getCollisionMaps() {
        throw new UnsupportedOperationException("the game's hooks are not in the fragment");
    }

    /** The number of the world the game is logged in to; the game's hook layer that reads it is not in the fragment. */
    public int getCurrentWorld() {
        throw new UnsupportedOperationException("the game's hooks are not in the fragment");
    }

    /** The players around; stand-in: the game's hook layer that reads them is not rebuilt, so there are none. */
    public Player[] getPlayers() {
        return new Player[0];
    }
}
