// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, CHEST, ENDER_CHEST, SIGN, SIGN_POST, WALL_SIGN, OAK_SIGN, OAK_WALL_SIGN,
    DIAMOND, EMERALD, DIAMOND_SWORD, IRON_SWORD, STAINED_GLASS_PANE, BARRIER, PAPER, BOOK;

    public boolean isBlock() {
        return ordinal() <= OAK_WALL_SIGN.ordinal();
    }

    public static Material getMaterial(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Material matchMaterial(String name) {
        return getMaterial(name.trim().replace(' ', '_'));
    }
}
