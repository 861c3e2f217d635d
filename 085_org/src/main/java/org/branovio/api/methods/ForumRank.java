package org.branovio.api.methods;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A forum group of the logged-in member, as the client's server names it by id; the groups decide how many
 * game tabs the member may open and whether it is a VIP or sponsor. The table lies in forum-ranks.properties.
 */
public class ForumRank {
    private static final Properties TABLE = new Properties();

    static {
        try (InputStream in = ForumRank.class.getResourceAsStream("/forum-ranks.properties")) {
            if (in != null) {
                TABLE.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private final int value;
    private final String name;
    private final int tabCount;
    private final boolean vip, sponsor;

    private ForumRank(int value, String entry) {
        String[] parts = entry.split(",");
        this.value = value;
        this.name = parts[0].trim();
        this.tabCount = Integer.parseInt(parts[1].trim());
        List<String> flags = List.of(parts).subList(2, parts.length);
        this.vip = flags.stream().anyMatch(flag -> flag.trim().equals("vip"));
        this.sponsor = flags.stream().anyMatch(flag -> flag.trim().equals("sponsor"));
    }

    /** The known groups among the given ids; unknown ids grant nothing and are left out. */
    public static ForumRank[] getRanks(int[] ids) {
        List<ForumRank> ranks = new ArrayList<>();
        for (int id : ids) {
            String entry = TABLE.getProperty(Integer.toString(id));
            if (entry != null) {
                ranks.add(new ForumRank(id, entry));
            }
        }
        return ranks.toArray(new ForumRank[0]);
    }

    public int getValue() {
        return value;
    }

    public int getTabCount() {
        return tabCount;
    }

    public boolean isVIP() {
        return vip;
    }

    public boolean isSponsor() {
        return sponsor;
    }

    @Override
    public String toString() {
        return name;
    }
}
