// Stand-in for the Minecraft 1.12 server internals (CraftBukkit and NMS v1_12_R1, not served): only the members this project calls.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_12_R1.NBTBase;
import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagList;
import net.minecraft.server.v1_12_R1.NBTTagString;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Copies between the API's items and the server's: name and lore go to the display tag,
 * enchantments to ench, flags to HideFlags, and every other tag stays as it is.
 */
public final class CraftItemStack {
    private CraftItemStack() {
    }

    /**
     * A null item fails here with a NullPointerException, and air is copied like any other type,
     * unlike CraftBukkit, which gives null or its empty item for these.
     */
    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        NBTTagCompound tag = null;
        if (original.hasItemMeta()) {
            ItemMeta meta = original.getItemMeta();
            tag = new NBTTagCompound();
            NBTTagCompound display = new NBTTagCompound();
            if (meta.hasDisplayName()) {
                display.setString("Name", meta.getDisplayName());
            }
            if (meta.getLore() != null) {
                NBTTagList lore = new NBTTagList();
                meta.getLore().forEach(line -> lore.add(new NBTTagString(line)));
                display.set("Lore", lore);
            }
            if (!display.isEmpty()) {
                tag.set("display", display);
            }
            if (meta.hasEnchants()) {
                NBTTagList ench = new NBTTagList();
                for (Map.Entry<Enchantment, Integer> entry : meta.getEnchants().entrySet()) {
                    NBTTagCompound one = new NBTTagCompound();
                    // The enchantment's name is stored as its id, where Minecraft 1.12 stores the
                    // enchantment's number as a short.
                    one.setString("id", entry.getKey().getName());
                    one.setInt("lvl", entry.getValue());
                    ench.add(one);
                }
                tag.set("ench", ench);
            }
            int hideFlags = 0;
            for (ItemFlag flag : meta.getItemFlags()) {
                hideFlags |= 1 << flag.ordinal();
            }
            if (hideFlags != 0) {
                tag.setInt("HideFlags", hideFlags);
            }
            if (meta.isUnbreakable()) {
                // Stored as an int, where CraftBukkit writes a byte.
                tag.setInt("Unbreakable", 1);
            }
            for (Map.Entry<String, Object> entry : meta.getUnhandledTags().entrySet()) {
                tag.set(entry.getKey(), (NBTBase) entry.getValue());
            }
        }
        return new net.minecraft.server.v1_12_R1.ItemStack(original.getType().name(), original.getAmount(), original.getDurability(), tag);
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
        NBTTagCompound saved = original.save(new NBTTagCompound());
        ItemStack item = new ItemStack(Material.valueOf(saved.getString("id")), saved.getInt("Count"), (short) saved.getInt("Damage"));
        if (original.hasTag()) {
            item.setItemMeta(getItemMeta(original));
        }
        return item;
    }

    /** The API's meta for the server's item. */
    public static ItemMeta getItemMeta(net.minecraft.server.v1_12_R1.ItemStack item) {
        // A meta is given even for an item with no tag, where CraftBukkit gives null for air.
        ItemMeta meta = new ItemMeta();
        if (!item.hasTag()) {
            return meta;
        }
        NBTTagCompound tag = item.getTag();
        for (String key : tag.getKeys()) {
            NBTBase value = tag.get(key);
            if (key.equals("display")) {
                NBTTagCompound display = (NBTTagCompound) value;
                if (display.hasKey("Name")) {
                    meta.setDisplayName(display.getString("Name"));
                }
                if (display.hasKey("Lore")) {
                    NBTTagList lore = display.getList("Lore");
                    List<String> lines = new ArrayList<>();
                    for (int i = 0; i < lore.size(); i++) {
                        lines.add(lore.getString(i));
                    }
                    meta.setLore(lines);
                }
            } else if (key.equals("ench")) {
                NBTTagList ench = (NBTTagList) value;
                for (int i = 0; i < ench.size(); i++) {
                    NBTTagCompound one = (NBTTagCompound) ench.get(i);
                    meta.addEnchant(Enchantment.getByName(one.getString("id")), one.getInt("lvl"), true);
                }
            } else if (key.equals("HideFlags")) {
                int hideFlags = tag.getInt("HideFlags");
                for (ItemFlag flag : ItemFlag.values()) {
                    if ((hideFlags & (1 << flag.ordinal())) != 0) {
                        meta.addItemFlags(flag);
                    }
                }
            } else if (key.equals("Unbreakable")) {
                meta.setUnbreakable(true);
            } else {
                meta.getUnhandledTags().put(key, value);
            }
        }
        return meta;
    }
}
