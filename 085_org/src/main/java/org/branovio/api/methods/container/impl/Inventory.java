package org.branovio.api.methods.container.impl;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;
import java.util.Optional;

import org.branovio.api.Client;
import org.branovio.api.input.event.impl.InteractionEvent;
import org.branovio.api.input.mouse.destination.impl.shape.RectangleDestination;
import org.branovio.api.methods.Calculations;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.container.AbstractItemContainer;
import org.branovio.api.methods.filter.Filter;
import org.branovio.api.methods.filter.impl.IdFilter;
import org.branovio.api.methods.filter.impl.NameFilter;
import org.branovio.api.methods.tabs.Tab;
import org.branovio.api.utilities.NodeContainerUtilities;
import org.branovio.api.wrappers.cache.nodes.ItemNode;
import org.branovio.api.wrappers.cache.nodes.NodeWrapper;
import org.branovio.api.wrappers.items.Item;
import org.branovio.api.wrappers.widgets.WidgetChild;

/**
 *
 * Utility methods for interacting with the player inventory.
 *
 */
public class Inventory extends AbstractItemContainer<Item> {

    public static final int SLOT_WIDTH = 31;
    public static final int SLOT_HEIGHT = 31;
    private static final int WIDGET_PARENT_ID = 149;
    private static final int WIDGET_CHILD_ID = 0;
    private static final int CAPACITY = 28;

    private boolean forceNoShift = false;

    private WidgetChild inventoryInterface = null;
    private long inventoryInterfaceTime = 0;

    private static final int LOW_X = 563;
    private static final int LOW_Y = 213;
    private static final int SLOT_X_STEP = 42;
    private static final int SLOT_Y_STEP = 36;
    private static final int ITEM_HASH = 93;

    private Rectangle[] clickBounds = new Rectangle[]{
            new Rectangle(7, 458, 500, 22),
            new Rectangle(520, 207, 24, 253),
            new Rectangle(741, 209, 18, 251),
            new Rectangle(521, 1, 46, 19),
            new Rectangle(714, 1, 45, 21),
            new Rectangle(716, 146, 46, 18)
    };

    private static final String[] STRINGS;

    // Decodes the obfuscated string table
    static {
        String[] encoded = {"", "", "", "", "", "", ""};
        STRINGS = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 49;
                        break;
                    case 1:
                        key = 111;
                        break;
                    case 2:
                        key = 127;
                        break;
                    case 3:
                        key = 44;
                        break;
                    default:
                        key = 1;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
            }
            STRINGS[index] = new String(chars).intern();
        }
    }

    /**
     * Create an instance of the Inventory class
     *
     * @param ctx the client
     */
    public Inventory(Client ctx) {
        super(ctx, CAPACITY);
    }

    @Override
    public int widgetParentId() {
        return WIDGET_PARENT_ID;
    }

    @Override
    public int widgetChildId() {
        return WIDGET_CHILD_ID;
    }

    @Override
    public int capacity() {
        return CAPACITY;
    }

    @Override
    public List<Item> all() {
        NodeWrapper wrapper = NodeContainerUtilities.findNodeByHash(ctx.getItemTable(), ITEM_HASH);
        if (wrapper != null) {
            ItemNode node = new ItemNode(ctx, wrapper.getReference());
            if (node.getIDs() != null) {
                int[] itemIds = node.getIDs();
                int[] stackSizes = node.getStackSizes();
                for (int i = 0; i < capacity(); i++) {
                    if (i < itemIds.length && itemIds[i] >= 0) {
                        Item item = i > 0 && i < capacity() ? super.all().get(i) : null;
                        if (item == null || item.getID() != itemIds[i] || item.getAmount() != stackSizes[i] || item.getDestination() == null) {
                            item = new Item(itemIds[i], stackSizes[i], i, ctx.getInstance());
                            item.setDestination(new RectangleDestination(ctx, slotBounds(i)));
                            set(i, item);
                        }
                    } else {
                        set(i, null);
                    }
                }
            } else {
                for (int i = 0; i < capacity(); i++) {
                    set(i, null);
                }
            }
        } else {
            for (int i = 0; i < capacity(); i++) {
                set(i, null);
            }
        }
        return super.all();
    }

    /**
     * Perform the interaction with a slot.
     *
     * @param slot the inventory slot
     * @param action the menu option
     * @return true if performed, false otherwise
     */
    public boolean slotInteract(int slot, String action) {
        if (!isSlotFull(slot)) {
            return false;
        }
        // If we don't have the inventory open and we can just open it, so we will wait until we're done.
        // Otherwise, we will just perform our action then.
        if (!methodContext.getTabs().isOpen(Tab.INVENTORY) && !methodContext.getTabs().isDisabled(Tab.INVENTORY)) {
            methodContext.getTabs().open(Tab.INVENTORY);
            MethodProvider.sleepUntil(() -> Tab.INVENTORY.equals(methodContext.getTabs().getOpen()), 1000);
        }
        if (action != null && !action.equalsIgnoreCase(STRINGS[1])) {
            if (isItemSelected()) {
                RectangleDestination destination = new RectangleDestination(ctx, new Rectangle(628, 170, 25, 31));
                new InteractionEvent(destination).interact();
            }
        }

        final RectangleDestination destination = new RectangleDestination(ctx, slotBounds(slot));
        if (action != null && action.equalsIgnoreCase(STRINGS[0])) {
            if (methodContext.getKeyboard().isHoldingShift()) {
                return new InteractionEvent(destination).interactForceLeft(null);
            }
        }
        return new InteractionEvent(destination).interact(action);
    }

    /**
     * Deselect an item from the inventory by opening the menu and clicking the deselect action
     *
     * @return true if successfully deselected item, false otherwise
     *
     */
    public boolean deselect() {
        return ctx.getMenu().open() && ctx.getMenu().clickAction(STRINGS[3]);
    }

    private Rectangle getClosest() {
        double dist = Double.MAX_VALUE;
        Rectangle closest = null;
        Point mousePos = ctx.getMethodContext().getMouse().getPosition();

        for (Rectangle r : clickBounds) {
            double e = new Point((int) r.getCenterX(), (int) r.getCenterY()).distance(mousePos);
            if (e < dist || closest == null) {
                closest = r;
                dist = e;
            }
        }
        return closest;
    }

    /**
     * Interact with an item in the inventory using the specified menu option.
     *
     * @param id the item id
     * @param action the menu option
     */
    public boolean interact(int id, String action) {
        return slotInteract(slot(id), action);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // ---- Interacting with items ----
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Interact with the item that matches the filter in the inventory to perform the menu option
     *
     * @param filter the filter to match
     * @param action the menu option
     */
    public boolean interact(Filter<Item> filter, String action) {
        Item item = get(filter);
        return slotInteract(item == null ? -1 : item.getSlot(), action);
    }

    /**
     * Interact with an item in the inventory using the specified menu option
     *
     * @param name the name of the item
     * @param action the menu option
     */
    public boolean interact(String name, String action) {
        return slotInteract(slot(name), action);
    }

    /**
     * Drop the item in the inventory with the specified id
     *
     * @param id the item id
     * @return true if dropped the item, false otherwise
     */
    public boolean drop(int id) {
        return drop(new IdFilter<>(id));
    }

    /**
     * Drop the item in the inventory with the specified name
     *
     * @param name the item name
     * @return true if dropped the item, false otherwise
     */
    public boolean drop(String name) {
        return drop(new NameFilter<>(name));
    }

    /**
     * Drop the item in the inventory that matches the filter
     *
     * @param filter the filter to match
     * @return true if dropped the item, false otherwise
     */
    public boolean drop(Filter<Item> filter) {
        boolean result;
        boolean shift = shouldShift();
        if (shift) {
            methodContext.getKeyboard().holdShift(null, 2000);
        }
        result = interact(filter, STRINGS[5]);

        if (shift) {
            methodContext.getKeyboard().setHoldingShift(false);
        }

        return result;
    }

    public boolean dropAll() {
        boolean shift = shouldShift();
        if (shift) {
            methodContext.getKeyboard().holdShift(null, 10000);
        }
        all().stream().filter(i -> i != null && i.getID() > -1).forEach(i -> slotInteract(i.getSlot(), STRINGS[6]));
        methodContext.getKeyboard().setHoldingShift(false);
        return isEmpty();
    }

    /**
     * Drop all items in the inventory with the specified id
     *
     * @param id the item id
     * @return true if all the inventory items with the spedified id were dropped, false otherwise
     */
    public boolean dropAll(int id) {
        return dropAll(new IdFilter<>(id));
    }

    /**
     * Drop all items in the inventory with the specified name
     *
     * @param name the item name
     * @return true if all the inventory items with the specified name were dropped, false otherwise
     */
    public boolean dropAll(String name) {
        return dropAll(new NameFilter<>(name));
    }

    /**
     * Drop all items in the inventory with the specified ids
     *
     * @param ids the ids
     * @return true if all the inventory items with the specified id were dropped, false otherwise
     */
    public boolean dropAll(Integer... ids) {
        return dropAll(new IdFilter<>(ids));
    }

    /**
     * Drop all items in the inventory with the specified names
     *
     * @param names the names
     * @return true if all the inventory items with the specified name were dropped, false otherwise
     */
    public boolean dropAll(String... names) {
        return dropAll(new NameFilter<>(names));
    }

    /**
     * Drop all items in the inventory that match the filter
     *
     * @param filter the filter
     * @return true if all the inventory items that match the filter were dropped, false otherwise
     */
    public boolean dropAll(Filter<Item> filter) {
        boolean shift = shouldShift();
        if (shift) {
            methodContext.getKeyboard().holdShift(null, 10000);
        }
        all(filter).stream().forEach(i -> slotInteract(i.getSlot(), STRINGS[4]));
        methodContext.getKeyboard().setHoldingShift(false);
        return !contains(filter);
    }

    /**
     * Drop all items in the inventory, except for the ones specified by name
     *
     * @param names the names
     * @return true if all the inventory items except for those with the specified names were dropped, false otherwise
     */
    public boolean dropAllExcept(String... names) {
        return dropAllExcept(new NameFilter<>(names));
    }

    /**
     * Drop all items in the inventory, except for the ones specified by id
     *
     * @param ids the ids
     * @return true if all the inventory items except for those with the specified ids were dropped, false otherwise
     */
    public boolean dropAllExcept(Integer... ids) {
        return dropAllExcept(new IdFilter<>(ids));
    }

    /**
     * Drop all items in the inventory, except for the ones that match the filter
     *
     * @param filter the filter
     * @return true if all the inventory items except for those that match the filter were dropped, false otherwise
     */
    public boolean dropAllExcept(Filter<Item> filter) {
        for (int i = 0; i < CAPACITY; i++) {
            if (shouldShift()) {
                methodContext.getKeyboard().holdShift(null, 5000);
            }
            Item item = getItemInSlot(i);
            if (item != null) {
                boolean keep = filter.match(item);
                if (!keep) {
                    slotInteract(i, STRINGS[2]);
                }
            }
        }
        methodContext.getKeyboard().setHoldingShift(false);
        return onlyContains(filter);
    }

    /**
     * Returns the bounds of the slot assigned to the item.
     *
     * @param item the item
     * @return the bounds
     */
    public Rectangle itemBounds(Item item) {
        Rectangle rect = new Rectangle(-1, -1);
        if (item != null) {
            Optional<Item> optionalItem = all().stream().filter(i -> i != null && i.getSlot() == item.getSlot()).findFirst();
            if (optionalItem.isPresent()) {
                rect = slotBounds(optionalItem.get().getSlot());
            }
        }
        return rect;
    }

    /**
     * Returns the bounds of the slot assigned to the item
     *
     * @param slot the slot
     * @return the bounds
     */
    public Rectangle slotBounds(int slot) {
        final int row = slot / 4;
        final int col = slot % 4;
        return new Rectangle(getLowX() + (col * SLOT_X_STEP), getLowY() + (row * SLOT_Y_STEP), SLOT_WIDTH, SLOT_HEIGHT);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // ---- Widget ----
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Get the inventory interface
     *
     * @return the inventory interface
     */
    private WidgetChild getInventoryInterface() {
        if (inventoryInterface == null || System.currentTimeMillis() - inventoryInterfaceTime > 5000) {
            inventoryInterface = ctx.getMethodContext().getWidgets().getWidgetChild(WIDGET_PARENT_ID, WIDGET_CHILD_ID);
            inventoryInterfaceTime = System.currentTimeMillis();
        }
        return inventoryInterface;
    }

    /**
     * Get the lowest x bound of the inventory.
     *
     * @return the lower bound
     */
    private int getLowX() {
        return LOW_X;
    }

    /**
     * Get the lowest y bound of the inventory.
     *
     * @return the lower bound
     */
    private int getLowY() {
        return LOW_Y;
    }

    /**
     * Is an item currently selected?
     *
     * @return true if an item is selected, false otherwise
     */
    public boolean isItemSelected() {
        return ctx.getSelectionState() > 0;
    }

    /**
     * Returns the selected item name. <br>
     * Will return null if {@link #isItemSelected()} returns false
     *
     * @return The selected item name, or null if no item is selected
     */
    public String getSelectedItemName() {
        if (!isItemSelected()) {
            return null;
        }
        return ctx.getLastSelectedItemName();
    }

    /**
     * Returns the slot of the selected item. <br>
     * Will return -1 if {@link #isItemSelected()} returns false.
     *
     * @return The selected item slot or -1
     */
    public int getSelectedItemIndex() {
        return isItemSelected() ? ctx.getSelectedItemIndex() : -1;
    }

    /**
     * Get the number of empty slots
     *
     * @return the number of empty slots
     */
    public int getEmptySlots() {
        int emptySlots = 0;
        for (int i = 0; i < CAPACITY; i++) {
            Item item = getItemInSlot(i);
            if (item == null) {
                emptySlots++;
            }
        }
        return emptySlots;
    }

    /**
     * Get a random item from the inventory with the specified name
     *
     * @param name the name
     * @return a random item in the inventory array with the specified name
     */
    public Item getRandom(String... name) {
        return getRandom(new NameFilter<>(name));
    }

    /**
     * Get a random item from the inventory with the specified id
     *
     * @param id the id
     * @return a random item in the inventory array with the specified id
     */
    public Item getRandom(int... id) {
        Integer[] ids = new Integer[id.length];
        for (int i = 0; i < id.length; i++) {
            ids[i] = id[i];
        }
        return getRandom(new IdFilter<>(ids));
    }

    /**
     * Get a random item from the inventory the matches the filter
     *
     * @param filter the filter
     * @return a random item in the inventory array that matches the filter
     */
    public Item getRandom(Filter<Item> filter) {
        List<Item> filtered = all(filter);
        return filtered == null ? null : (filtered.isEmpty() ? null : filtered.get(Calculations.random(0, filtered.size())));
    }

    public boolean isForceNoShift() {
        return forceNoShift;
    }

    public void setForceNoShift(boolean forceNoShift) {
        this.forceNoShift = forceNoShift;
    }

    public boolean shouldShift() {
        return !isForceNoShift() && methodContext.getClientSettings().isShiftInteractionEnabled() ? !methodContext.getKeyboard().isHoldingShift() : false;
    }
}
