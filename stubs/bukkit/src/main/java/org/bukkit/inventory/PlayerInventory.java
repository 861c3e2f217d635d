// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/** 36 storage slots, then boots, leggings, chestplate, helmet, then the off hand (41 slots). */
public class PlayerInventory extends Inventory {
    private final HumanEntity owner;
    private int heldItemSlot;

    public PlayerInventory(HumanEntity owner) {
        super(null, InventoryType.PLAYER, 41, "container.inventory");
        this.owner = owner;
    }

    public HumanEntity getHolderEntity() {
        return owner;
    }

    @Override
    public ItemStack[] getStorageContents() {
        ItemStack[] storage = new ItemStack[36];
        System.arraycopy(contents, 0, storage, 0, 36);
        return storage;
    }

    @Override
    public void setStorageContents(ItemStack[] items) {
        for (int i = 0; i < 36; i++) {
            setItem(i, i < items.length ? items[i] : null);
        }
    }

    public ItemStack[] getArmorContents() {
        ItemStack[] armor = new ItemStack[4];
        System.arraycopy(contents, 36, armor, 0, 4);
        return armor;
    }

    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            setItem(36 + i, i < items.length ? items[i] : null);
        }
    }

    public ItemStack[] getExtraContents() {
        return new ItemStack[] {contents[40]};
    }

    public void setExtraContents(ItemStack[] items) {
        setItem(40, items.length > 0 ? items[0] : null);
    }

    public ItemStack getHelmet() {
        return contents[39];
    }

    public ItemStack getChestplate() {
        return contents[38];
    }

    public ItemStack getLeggings() {
        return contents[37];
    }

    public ItemStack getBoots() {
        return contents[36];
    }

    public ItemStack getItemInMainHand() {
        return contents[heldItemSlot];
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(heldItemSlot, item);
    }

    public ItemStack getItemInOffHand() {
        return contents[40];
    }

    public void setItemInOffHand(ItemStack item) {
        setItem(40, item);
    }

    @Deprecated
    public ItemStack getItemInHand() {
        return getItemInMainHand();
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        // Any slot number is stored here, unlike Bukkit, which throws IllegalArgumentException for
        // a slot outside 0 to 8.
        heldItemSlot = slot;
    }

    public ItemStack getItem(EquipmentSlot slot) {
        switch (slot) {
            case HAND: return getItemInMainHand();
            case OFF_HAND: return getItemInOffHand();
            case FEET: return getBoots();
            case LEGS: return getLeggings();
            case CHEST: return getChestplate();
            default: return getHelmet();
        }
    }
}
