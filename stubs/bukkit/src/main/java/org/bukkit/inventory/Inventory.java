// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/** Slots of items; addItem fills matching stacks first, then empty slots. */
public class Inventory {
    private final InventoryHolder holder;
    private final InventoryType type;
    private final String title;
    private final List<HumanEntity> viewers = new ArrayList<>();
    protected ItemStack[] contents;

    public Inventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public int getSize() {
        return contents.length;
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public InventoryType getType() {
        return type;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public List<HumanEntity> getViewers() {
        return viewers;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item == null || item.getType() == org.bukkit.Material.AIR ? null : item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        if (items.length > contents.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + contents.length + " or less");
        }
        for (int i = 0; i < contents.length; i++) {
            setItem(i, i < items.length ? items[i] : null);
        }
    }

    public ItemStack[] getStorageContents() {
        return getContents();
    }

    public void setStorageContents(ItemStack[] items) {
        setContents(items);
    }

    public void clear() {
        contents = new ItemStack[contents.length];
    }

    public void clear(int index) {
        contents[index] = null;
    }

    public int firstEmpty() {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null item throws NullPointerException at clone in this stub, where Bukkit rejects it with
     * IllegalArgumentException; the stack size limit comes only from the stub ItemStack, not from
     * any inventory limit.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            ItemStack item = items[n].clone();
            for (int i = 0; i < contents.length && item.getAmount() > 0; i++) {
                if (contents[i] != null && contents[i].isSimilar(item)) {
                    int room = contents[i].getMaxStackSize() - contents[i].getAmount();
                    int moved = Math.min(room, item.getAmount());
                    contents[i].setAmount(contents[i].getAmount() + moved);
                    item.setAmount(item.getAmount() - moved);
                }
            }
            while (item.getAmount() > 0) {
                int free = firstEmpty();
                if (free < 0) {
                    left.put(n, item);
                    break;
                }
                ItemStack put = item.clone();
                put.setAmount(Math.min(item.getAmount(), item.getMaxStackSize()));
                contents[free] = put;
                item.setAmount(item.getAmount() - put.getAmount());
            }
        }
        return left;
    }

    public boolean contains(ItemStack item) {
        for (ItemStack content : contents) {
            if (content != null && content.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
