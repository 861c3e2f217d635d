package org.branovio.api;

import org.branovio.api.methods.ForumRank;
import org.branovio.api.methods.ForumUser;
import org.branovio.api.methods.MethodContext;
import org.branovio.api.wrappers.interactive.Player;
import org.branovio.core.Instance;
import org.branovio.core.InstancePool;

/**
 * The game client of one tab as scripts see it, and the forum member who runs them.
 */
public class Client {
    private static ForumUser forumUser;

    private final MethodContext methodContext = new MethodContext();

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

    /** The local player; the game's hook layer that reads it is not in the fragment. */
    public Player getLocalPlayer() {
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
