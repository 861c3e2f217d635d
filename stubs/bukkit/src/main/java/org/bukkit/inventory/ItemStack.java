// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.inventory;

import java.io.Serializable;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable, Serializable, org.bukkit.configuration.serialization.ConfigurationSerializable {
    private static final long serialVersionUID = 1L;
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public int getMaxStackSize() {
        // Unlike Bukkit, which takes each material's own limit (16 for some items, 64 for most),
        // this stub gives 64 only to blocks and three materials and 1 to everything else.
        return type.isBlock() || type == Material.DIAMOND || type == Material.EMERALD || type == Material.PAPER ? 64 : 1;
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.equals(new ItemMeta());
    }

    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone();
    }

    /**
     * Any meta is accepted and true is returned; Bukkit returns false when the meta does not fit
     * the material.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    /** The lore of the item's meta (a Paper addition). */
    public java.util.List<String> getLore() {
        return meta == null ? null : meta.getLore();
    }

    public void setLore(java.util.List<String> lore) {
        ItemMeta changed = getItemMeta();
        changed.setLore(lore);
        setItemMeta(changed);
    }

    @Override
    public java.util.Map<String, Object> serialize() {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<>();
        map.put("type", type.name());
        if (durability != 0) {
            map.put("damage", (int) durability);
        }
        if (amount != 1) {
            map.put("amount", amount);
        }
        if (hasItemMeta()) {
            map.put("meta", meta);
        }
        return map;
    }

    public static ItemStack deserialize(java.util.Map<String, Object> map) {
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")),
            map.get("amount") == null ? 1 : ((Number) map.get("amount")).intValue(),
            map.get("damage") == null ? 0 : ((Number) map.get("damage")).shortValue());
        if (map.get("meta") instanceof ItemMeta itemMeta) {
            item.setItemMeta(itemMeta);
        }
        return item;
    }

    /** Same item apart from the amount. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && durability == other.durability
            && Objects.equals(getItemMeta(), other.getItemMeta());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, meta);
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (hasItemMeta() ? ", " + getItemMeta().getDisplayName() : "") + "}";
    }
}
