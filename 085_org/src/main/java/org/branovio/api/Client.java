package org.branovio.api;

import org.branovio.api.methods.ForumRank;
import org.branovio.api.methods.ForumUser;
import org.branovio.api.wrappers.interactive.Player;

/**
 * The game client of one tab as scripts see it, and the forum member who runs them.
 */
public class Client {
    private static ForumUser forumUser;

    public static void setForumUser(String username, int memberId, ForumRank[] ranks) {
        forumUser = new ForumUser(username, memberId, ranks);
    }

    public static ForumUser getForumUser() {
        return forumUser;
    }

    /** The local player; the game's hook layer that reads it is not in the fragment. */
    public Player getLocalPlayer() {
        throw new UnsupportedOperationException("the game's hooks are not in the fragment");
    }
}
