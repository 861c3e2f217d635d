// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements org.bukkit.inventory.InventoryHolder {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Inventory enderChest = new Inventory(null, InventoryType.ENDER_CHEST, 27, "Ender Chest");
    private InventoryView openView;
    private ItemStack cursor;
    private GameMode gameMode = GameMode.SURVIVAL;

    public HumanEntity(UUID uniqueId, String name, Location location) {
        super(uniqueId, location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    /** Opens the window unless a listener of the open event cancels it. */
    public InventoryView openInventory(Inventory top) {
        // Any view already open is replaced without a close event or removing this viewer from it,
        // whereas a Bukkit server first closes it.
        InventoryView view = new InventoryView(top, inventory, this);
        if (org.bukkit.Bukkit.getServer() != null) {
            org.bukkit.event.inventory.InventoryOpenEvent event = new org.bukkit.event.inventory.InventoryOpenEvent(view);
            org.bukkit.Bukkit.getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                return null;
            }
        }
        openView = view;
        top.getViewers().add(this);
        return openView;
    }

    /** Closes the open window and tells the listeners which it was. */
    public void closeInventory() {
        InventoryView closed = openView;
        openView = null;
        if (closed != null) {
            closed.getTopInventory().getViewers().remove(this);
            if (org.bukkit.Bukkit.getServer() != null) {
                org.bukkit.Bukkit.getPluginManager().callEvent(new org.bukkit.event.inventory.InventoryCloseEvent(closed));
            }
        }
    }

    /** The view open now: the player's own crafting view when no other inventory is open. */
    public InventoryView getOpenInventory() {
        // A new view with a new crafting inventory is built on every call here; on a Bukkit server
        // the player's crafting slots persist between calls.
        return openView != null ? openView : new InventoryView(new Inventory(null, InventoryType.CRAFTING, 5, "container.crafting"), inventory, this);
    }

    public ItemStack getItemOnCursor() {
        return cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    @Deprecated
    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }
}
