/*
 * Tracks the logged-in forum member's session and exchanges tab-accounting messages with the
 * server over one shared ServerConnection. The setters store the member id, login hash and
 * username, and setRankIds also resolves ForumRank objects that getMaxTabCount and applyForumUser
 * read. init or getConnection must create the connection before getTabCount, registerTab,
 * sendHeartbeat or closeTab run, since those use the field directly. Each request goes out through
 * sendAndWait with its typed response class.
 */
package org.branovio._0._1;

import java.util.HashSet;
import java.util.Random;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.api.Client;
import org.branovio.api.methods.ForumRank;
import org.branovio.core._3._1._0.GuardException;
import org.branovio.server.net.ServerConnection;
import org.branovio.server.net.datatype.CloseTabData;
import org.branovio.server.net.datatype.CloseTabResponse;
import org.branovio.server.net.datatype.HeartbeatData;
import org.branovio.server.net.datatype.HeartbeatResponse;
import org.branovio.server.net.datatype.RegisterTabData;
import org.branovio.server.net.datatype.RegisterTabResponse;
import org.branovio.server.net.datatype.TabCountData;
import org.branovio.server.net.datatype.TabCountResponse;

public class TabManager {

    public static boolean sessionActive = false;
    /**
     * Sent to the server as this client's current tab count in getTabCount.
     */
    public static int tabCounter = 0;
    public static boolean _6_2;
    private static ServerConnection connection;
    private static String username, loginHash;
    private static int memberId;

    private static int[] tabIds;
    private static HashSet<Integer> rankIds;
    private static ForumRank[] ranks;
    private static Random random;

    static {
        // Default username until setUsername replaces it.
        username = decode("");
        random = new Random();
    }

    // XOR-decodes an embedded string with a rolling five-value key
    private static String decode(String encoded) {
        char[] xorEncodedString = encoded.toCharArray();
        for (int xorKeyIndex = 0; xorKeyIndex < xorEncodedString.length; xorKeyIndex++) {
            int xorKey;
            switch (xorKeyIndex % 5) {
                case 0:
                    xorKey = 94;
                    break;
                case 1:
                    xorKey = 44;
                    break;
                case 2:
                    xorKey = 76;
                    break;
                case 3:
                    xorKey = 2;
                    break;
                default:
                    xorKey = 105;
                    break;
            }
            xorEncodedString[xorKeyIndex] = (char) (xorEncodedString[xorKeyIndex] ^ xorKey);
        }
        return new String(xorEncodedString).intern();
    }

    /**
     * Creates a new connection and empties tabIds, replacing any earlier connection.
     */
    public static void init() {
        boolean aBoolean = MainFrame._0b_3;
        try{
            connection = new ServerConnection();
            tabIds = new int[]{};
            if (ProjectComponent._0_3 == 0)
                return;
        }
        catch (GuardException ex){
            throw ex;
        }
        MainFrame._0b_3 = !aBoolean;
    }

    public static ServerConnection getConnection() {
        try{
            if (MainFrame._0b_3) {
                return connection;
            }
            // Creates the connection on first use if init has not run.
            if (connection == null) {
                connection = new ServerConnection();
            }
        }
        catch (GuardException ex){
            throw ex;
        }
        return connection;
    }

    public static int getMemberId() {
        return memberId;
    }

    public static void setMemberId(int memberid) {
        TabManager.memberId = memberid;
    }

    public static String getLoginHash() {
        return loginHash;
    }

    public static void setLoginHash(String hash) {
        TabManager.loginHash = hash;
    }

    public static String getUsername() {
        return TabManager.username;
    }

    public static void setUsername(String username) {
        TabManager.username = username;
    }

    /**
     * Reports tabCounter along with the member id and login hash, and returns the count in the
     * server's reply.
     */
    public static int getTabCount() {
        TabCountData tabCountData = new TabCountData();

        tabCountData.tabCount = tabCounter;

        tabCountData.memberID = getMemberId();
        tabCountData.loginHash = getLoginHash();

        TabCountResponse tabCountResponse = (TabCountResponse) connection.sendAndWait(tabCountData, TabCountResponse.class);
        try {
            // When no response object comes back and MainFrame._0b_3 is false, 999 is returned in
            // place of a count.
            if (!MainFrame._0b_3 && tabCountResponse == null) {
                return 999;
            }
        } catch (GuardException ex) {
            throw ex;
        }

        return tabCountResponse.tabCount;
    }

    public static int getMaxTabCount() {
        boolean aBoolean = MainFrame._0b_3;

        try {
            if (!aBoolean && (ranks == null || ranks.length == 0)) {
                return 0;
            }
        } catch (GuardException ex) {
            throw ex;
        }

        // Example with MainFrame._0b_3 false: the maximum starts at 0, and ranks with tab counts 3
        // then 5 give 5.
        int maxTabCount = aBoolean ? ranks.length : 0;
        for (ForumRank forumRank : ranks) {
            int tabCount = forumRank.getTabCount();
            if (aBoolean) {
                return tabCount;
            }
            // any rank with a tab count of 0 makes the result 0
            if (tabCount == 0) {
                return 0;
            }
            if (tabCount > maxTabCount) {
                maxTabCount = tabCount;
            }
        }

        return maxTabCount;
    }

    public static HashSet<Integer> getRankIds() {
        return rankIds;
    }

    /**
     * Stores the set as given and copies its elements, in the set's iteration order, into an int
     * array for ForumRank.getRanks. When MainFrame._0b_3 is true it returns after the first
     * element, leaving ranks unchanged.
     */
    public static void setRankIds(HashSet<Integer> rankIdSet) {
        boolean aBoolean = MainFrame._0b_3;
        rankIds = rankIdSet;
        int[] ids = new int[rankIdSet.size()];
        int index = 0;

        try {
            while (index < rankIdSet.size()) {
                ids[index] = (Integer) rankIdSet.toArray()[index];
                index++;

                if (aBoolean) {
                    return;
                }
            }
        } catch (GuardException ex) {
            throw ex;
        }

        ranks = ForumRank.getRanks(ids);
    }

    public static ForumRank[] getRanks() {
        return ranks;
    }

    public static void applyForumUser() {
        // Underscores in the stored username become spaces before it is passed to Client.
        Client.setForumUser(username.replace('_', ' '), getMemberId(), getRanks());
    }

    public static String registerTab() {
        RegisterTabData data = new RegisterTabData();
        data.memberID = getMemberId();
        // The hash is the decimal text of String.hashCode over the member id followed by the
        // current time in milliseconds; for example, member 42 at time 1000 hashes "421000". The
        // result may be negative.
        data.tabHash = Integer.toString((memberId + "" + System.currentTimeMillis()).hashCode());
        // The response object is not read; the hash returned is the one built locally, and callers
        // pass it on to sendHeartbeat and closeTab.
        connection.sendAndWait(data, RegisterTabResponse.class);
        return data.tabHash;
    }

    public static void sendHeartbeat(String hash) {

        HeartbeatData data = new HeartbeatData();
        data.memberID = getMemberId();
        // Identifies the tab by the hash that registerTab returned.
        data.tabHash = hash;
        connection.sendAndWait(data, HeartbeatResponse.class);
    }

    public static void closeTab(String tabHash) {
        CloseTabData data = new CloseTabData();
        data.memberID = getMemberId();
        data.hash = tabHash;
        connection.sendAndWait(data, CloseTabResponse.class);
    }
}
