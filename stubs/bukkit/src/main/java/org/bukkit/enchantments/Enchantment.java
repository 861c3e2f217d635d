// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.enchantments;

import java.io.Serializable;

public final class Enchantment implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
    public static final Enchantment LUCK = new Enchantment("LUCK");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A null name throws NullPointerException from this switch, while Bukkit's getByName returns
     * null.
     */
    public static Enchantment getByName(String name) {
        switch (name) {
            case "DURABILITY": return DURABILITY;
            case "DAMAGE_ALL": return DAMAGE_ALL;
            case "LUCK": return LUCK;
            default: return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Enchantment && ((Enchantment) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
