/*
 * Holds a forum member's name, id and ranks, and renders itself by formatting the username into a
 * pattern string built once when the class loads.
 */
package org.branovio.api.methods;

public class ForumUser {

    private String username;
    private ForumRank[] ranks;
    private int memberId;

    // Decodes the format string used by toString
    static {
        char[] data = "".toCharArray();
        for (int i = 0, length = data.length; i < length; i++) {
            // Each character is XORed with a value picked by its index modulo 5, so the key
            // repeats every five characters.
            data[i] = (char) (data[i] ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 6 : 6) : 42) : 92) : 44));
        }
        FORMAT = new String(data).intern();
    }

    private static final String FORMAT;

    public ForumUser(String username, int memberID, ForumRank[] ranks) {
        this.ranks = ranks;
        this.memberId = memberID;
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public ForumRank[] getRanks() {
        return ranks;
    }

    public int getMemberID() {
        return memberId;
    }


    @Override
    public String toString() {
        // FORMAT is assigned in the static block before any instance can exist, so it is always
        // set by the time this runs.
        return String.format(FORMAT, username);
    }

}
