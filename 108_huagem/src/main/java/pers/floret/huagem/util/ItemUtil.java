/*
 * Helpers for Bukkit ItemStacks: emptiness checks, meta and lore access, lowering an amount,
 * building an item from a config section, and converting items to and from NBT through the 1.12
 * server classes. toNBT and nbtToItem form a round trip. itemToJson and jsonToItem wrap that round
 * trip in the NBT text form, so items can be stored as strings.
 */
package pers.floret.huagem.util;

import java.util.List;

import net.minecraft.server.v1_12_R1.MojangsonParseException;
import net.minecraft.server.v1_12_R1.MojangsonParser;
import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemUtil {
    private ItemUtil() {
    }

    /**
     * Null, AIR, and a stack with zero or negative amount all count as empty.
     */
    public static boolean isEmpty(@Nullable ItemStack itemStack) {
        return itemStack == null
                || itemStack.getType() == Material.AIR
                || itemStack.getAmount() <= 0;
    }

    public static boolean notEmpty(@Nullable ItemStack itemStack) {
        return !isEmpty(itemStack);
    }

    /**
     * Attaches fresh meta from the item factory when the item has none. The meta Bukkit returns is
     * a copy, so edits need setItemMeta to take effect.
     */
    public static ItemMeta getItemMeta(@NotNull ItemStack item) {
        if (!item.hasItemMeta()) {
            item.setItemMeta(Bukkit.getItemFactory().getItemMeta(item.getType()));
        }
        return item.getItemMeta();
    }

    @Nullable
    public static List<String> getLore(@NotNull ItemStack item) {
        return item.hasItemMeta() ? item.getItemMeta().getLore() : null;
    }

    /**
     * Replaces one existing lore line, so index must lie inside the current lore. If the item has
     * no lore, it is set to null again.
     */
    public static void setLore(@NotNull ItemStack item, int index, String line) {
        List<String> lore = item.getLore();
        if (lore != null) lore.set(index, line);
        item.setLore(lore);
    }

    public static void takeAmount(@Nullable ItemStack item, int amount) {
        if (notEmpty(item)) {
            // Clamps at zero: taking 5 from a stack of 3 leaves amount 0.
            item.setAmount(Math.max(item.getAmount() - amount, 0));
        }
    }

    @NotNull
    public static ItemStack newItem(@NotNull ConfigurationSection section) {
        // Type is a material name, optionally followed by a data value such as "STAINED_GLASS 3";
        // it defaults to STONE.
        String[] itemStr = section.getString("Type", "STONE").split(" ");
        List<String> lore = section.getStringList("Lore");
        // Material.valueOf throws IllegalArgumentException for an unknown name.
        Material itemMaterial = Material.valueOf(itemStr[0]);
        String name = section.getString("Name", itemMaterial.name());

        ItemStack item = new ItemStack(itemMaterial, 1);
        if (itemStr.length > 1) {
            // The data value is parsed as a byte, so it must lie between -128 and 127.
            item = new ItemStack(itemMaterial, 1, (short) Byte.parseByte(itemStr[1]));
        }
        ItemMeta meta = item.getItemMeta();
        // 设置显示的名称
        meta.setDisplayName(Strings.colors(name));
        // 设置lore
        lore.replaceAll(Strings::colors);
        meta.setLore(lore);

        List<String> enchantments = section.getStringList("Enchantments");
        if (enchantments != null) for (String s : enchantments) {
            // 给物品添加附魔属性
            int level = 1;
            Enchantment enchantment;
            // "DAMAGE_ALL:3" gives level 3 and a bare name gives level 1. Unknown names and level
            // 0 are skipped below.
            if (s.contains(":")) {
                String[] enchantSplit = s.split(":");
                enchantment = Enchantment.getByName(enchantSplit[0]);
                level = Integer.parseInt(enchantSplit[1]);
            } else {
                enchantment = Enchantment.getByName(s);
            }
            if (enchantment == null || level == 0) {
                continue;
            }
            // Passing true lets the level go above the enchantment's normal maximum.
            meta.addEnchant(enchantment, level, true);
        }

        // 隐藏标签
        List<String> flags = section.getStringList("Hide");
        if (flags != null) for (ItemFlag flag : ItemFlag.values()) {
            // substring(5) drops the "HIDE_" prefix, so the config lists names such as ENCHANTS or
            // ATTRIBUTES.
            if (flags.contains(flag.name().substring(5))) meta.addItemFlags(flag);
        }

        item.setItemMeta(meta);
        return item;
    }

    @SuppressWarnings("deprecation")
    @NotNull
    public static NBTTagCompound toNBT(ItemStack itemStack) {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();

        // A null item is saved as an AIR stack, so callers always get a filled compound.
        if (itemStack != null) {
            CraftItemStack.asNMSCopy(itemStack).save(nbtTagCompound);
        } else {
            CraftItemStack.asNMSCopy(new ItemStack(Material.AIR)).save(nbtTagCompound);
        }

        return nbtTagCompound;
    }

    public static String itemToJson(ItemStack itemStack) {
        return toNBT(itemStack).toString();
    }

    @NotNull
    public static ItemStack nbtToItem(NBTTagCompound parse) {
        net.minecraft.server.v1_12_R1.ItemStack itemStack = new net.minecraft.server.v1_12_R1.ItemStack(parse);
        return CraftItemStack.asBukkitCopy(itemStack);
    }

    @NotNull
    public static ItemStack jsonToItem(String json) throws MojangsonParseException {
        // Throws MojangsonParseException when the text is not valid NBT.
        NBTTagCompound parse = MojangsonParser.parse(json);
        return nbtToItem(parse);
    }

}
