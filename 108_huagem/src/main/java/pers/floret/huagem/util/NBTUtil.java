/*
 * Reads and writes string and string-list values in an item's NBT tag through the v1_12_R1 server
 * classes. Each read works on an NMS copy of the item. Each write edits the tag, sets it on a
 * fresh copy and then copies that copy's item meta back onto the given item, which is how the
 * change reaches it.
 */
package pers.floret.huagem.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagList;
import net.minecraft.server.v1_12_R1.NBTTagString;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * 物品NBT工具类：读写物品标签中的字符串与字符串列表，修改直接写回传入的物品
 */
public final class NBTUtil {

    private NBTUtil() {
    }

    private static NBTTagCompound getTag(ItemStack item) {
        net.minecraft.server.v1_12_R1.ItemStack nms = CraftItemStack.asNMSCopy(item);
        // An item without a tag gets an empty compound, so reads find no key and the first write
        // creates the tag.
        return nms.hasTag() ? nms.getTag() : new NBTTagCompound();
    }

    private static void setTag(ItemStack item, NBTTagCompound tag) {
        // asNMSCopy gives a fresh copy, and the tag edited by the caller is set on it before its
        // meta is taken.
        net.minecraft.server.v1_12_R1.ItemStack nms = CraftItemStack.asNMSCopy(item);
        nms.setTag(tag);
        // Only the meta is written back, so the type and amount of the passed item stay as they
        // were.
        item.setItemMeta(CraftItemStack.getItemMeta(nms));
    }

    /**
     * The string under the key, or null when the item has none.
     */
    public static String getNBT(ItemStack item, String key) {
        NBTTagCompound tag = getTag(item);
        // The key check turns a missing key into null.
        return tag.hasKey(key) ? tag.getString(key) : null;
    }

    public static void setNBT(ItemStack item, String key, String value) {
        NBTTagCompound tag = getTag(item);
        tag.setString(key, value);
        setTag(item, tag);
    }

    /**
     * The strings under the key, or an empty list when the item has none.
     */
    public static List<String> getNBTList(ItemStack item, String key) {
        List<String> list = new ArrayList<>();
        NBTTagCompound tag = getTag(item);
        if (tag.hasKey(key)) {
            NBTTagList tagList = tag.getList(key);
            for (int i = 0; i < tagList.size(); i++) {
                list.add(tagList.getString(i));
            }
        }
        return list;
    }

    public static void setNBTList(ItemStack item, String key, List<String> list) {
        NBTTagCompound tag = getTag(item);
        NBTTagList tagList = new NBTTagList();
        for (String value : list) {
            tagList.add(new NBTTagString(value));
        }
        // Replaces any value already under the key; the strings keep the list's order.
        tag.set(key, tagList);
        setTag(item, tag);
    }

    public static void removeNBT(ItemStack item, String key) {
        NBTTagCompound tag = getTag(item);
        tag.remove(key);
        setTag(item, tag);
    }
}
