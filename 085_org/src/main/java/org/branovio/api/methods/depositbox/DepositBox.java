/*
 * Models a deposit-box window as a fixed 28-slot item container built on AbstractDepositContainer.
 * all() rebuilds the cached slots from a hash-keyed node in the client's item table, keeping
 * cached Item objects whose ID and stack size still match and giving each new item its slot
 * rectangle as a mouse destination. open() walks toward the closest matching game object when it
 * is more than 5.0 away, otherwise interacts with it and waits for the window. The deposit buttons
 * click fixed children of widget 192, while deposit() picks a menu action from the requested
 * amount and may go on to type the amount into an input widget.
 */
package org.branovio.api.methods.depositbox;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import org.branovio.api.Client;
import org.branovio.api.input.event.impl.InteractionEvent;
import org.branovio.api.input.mouse.destination.impl.shape.RectangleDestination;
import org.branovio.api.methods.Calculations;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.deposit.AbstractDepositContainer;
import org.branovio.api.methods.filter.Filter;
import org.branovio.api.methods.widget.Widget;
import org.branovio.api.utilities.NodeContainerUtilities;
import org.branovio.api.wrappers.cache.nodes.ItemNode;
import org.branovio.api.wrappers.cache.nodes.NodeWrapper;
import org.branovio.api.wrappers.interactive.GameObject;
import org.branovio.api.wrappers.items.Item;
import org.branovio.api.wrappers.widgets.WidgetChild;

public class DepositBox extends AbstractDepositContainer<Item> {

    /**
     * Widget 192 child 2 is both the visibility check for isOpen() and the parent of the per-slot
     * children used by slotBounds().
     */
    public static final int WIDGET_PARENT_ID = 192;
    public static final int WIDGET_CHILD_ID = 2;
    public static final int CLOSE_CHILD_ID = 1;
    public static final int CLOSE_INNER_CHILD_ID = 11;

    public static final int DEPOSIT_ALL_CHILD_ID = 4;
    public static final int DEPOSIT_WORN_CHILD_ID = 6;
    public static final int DEPOSIT_LOOT_CHILD_ID = 8;

    public static final int CAPACITY = 28;
    /**
     * Key passed to NodeContainerUtilities.findNodeByHash to find this container's node in the
     * client's item table.
     */
    public static final int ITEM_TABLE_HASH = 93;

    public static final String DECODED_STRING_C;

    public static final String DECODED_STRING_A;

    public static final String DECODED_STRING_B;

    private static final String DECODED_STRING_D;

    private static final String[] strings;

    public DepositBox(Client client) {
        super(client, CAPACITY);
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
        // If the node or its ID array is missing, control falls through to the loop that clears
        // every slot.
        NodeWrapper itemTableBase = NodeContainerUtilities.findNodeByHash(this.context.getItemTable(), ITEM_TABLE_HASH);
        if (itemTableBase != null) {
            ItemNode itemTable = new ItemNode(context, itemTableBase.getReference());
            if (itemTable.getIDs() != null) {
                int[] IDs = itemTable.getIDs();
                // Stack sizes are read at the same index as IDs, so slot i pairs IDs[i] with
                // stackSizes[i].
                int[] stackSizes = itemTable.getStackSizes();
                for (int i = 0; i < capacity(); i++) {
                    // Slots past the end of the ID array, or holding an ID of 0 or below, are set
                    // to null.
                    if (i < IDs.length && IDs[i] > 0) {
                        Item item = i > 0 && i < capacity() ? super.all().get(i) : null;
                        // A cached item is replaced only when it differs. For example, if cached
                        // slot 3 holds an amount of 5 and the table now says 6, a new Item is
                        // built for slot 3 and the old one is discarded.
                        if (item == null || item.getID() != IDs[i] || item.getAmount() != stackSizes[i]) {
                            item = new Item(IDs[i], stackSizes[i], i, context.getInstance());
                            Rectangle bounds = this.slotBounds(i);
                            // slotBounds returns null while the window's slot widget is absent,
                            // and the item is then stored without a destination.
                            if (bounds != null) item.setDestination(new RectangleDestination(context, bounds));
                            this.set(i, item);
                        }
                    } else {
                        this.set(i, null);
                    }
                }
                return super.all();
            }
        }

        // Clearing all slots here keeps all() from returning stale items after the table node
        // disappears.
        for (int i = 0; i < this.capacity(); i++) {
            this.set(i, null);
        }

        return super.all();
    }

    @Override
    public boolean isOpen() {
        WidgetChild depositBoxWindow = this.context.getMethodContext().getWidgets().getWidgetChild(WIDGET_PARENT_ID, WIDGET_CHILD_ID);
        return depositBoxWindow != null && depositBoxWindow.isVisible();
    }

    @Override
    public boolean open() {
        if (!this.isOpen()) {
            GameObject depositBox = this.context.getMethodContext().getGameObjects().closest(strings[1]);
            if (depositBox != null) {
                // Walking returns false right away, so callers must call open() again once they
                // have arrived.
                if (depositBox.distance() > 5.0) {
                    this.context.getMethodContext().getWalking().walk(depositBox);
                    return false;
                }
                boolean interacted = depositBox.interact(strings[0]);
                if (interacted) {
                    // The wait of up to 2000 ms runs only when interact reported success.
                    MethodProvider.sleepUntil(this::isOpen, 2000);
                }
            }
        }

        // The result reflects whether the window is actually visible, not whether an interaction
        // was attempted.
        return this.isOpen();
    }

    @Override
    public boolean openClosest() {
        return this.open();
    }

    @Override
    public boolean close() {
        // The superclass's close is tried first. If it fails, inner child 11 of child 1 is
        // clicked, and the method returns false when either widget is missing.
        if (super.close()) {
            return true;
        } else {
            WidgetChild obj = this.context.getMethodContext().getWidgets().getWidgetChild(WIDGET_PARENT_ID, CLOSE_CHILD_ID);
            if (obj != null) {
                obj = obj.getChild(CLOSE_INNER_CHILD_ID);
                return obj != null && obj.interact();
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean depositAllItems() {
        WidgetChild depositAllButton = this.getDepositAllButton();
        return depositAllButton != null && depositAllButton.interact();
    }

    @Override
    public boolean depositAllEquipment() {
        WidgetChild depositWornItemsButton = this.getDepositWornItemsButton();
        return depositWornItemsButton != null && depositWornItemsButton.interact();
    }

    /**
     * Kept as an alias that delegates to depositAllEquipment().
     */
    @Deprecated
    public boolean depositAllWornItems() {
        return this.depositAllEquipment();
    }

    public boolean depositAllLoot() {
        WidgetChild depositLootButton = this.getDepositLootButton();
        return depositLootButton != null && depositLootButton.interact();
    }

    @Override
    public boolean depositAllExcept(final Filter<Item> filter) {
        // If no inventory item matches the filter, a single deposit-all click is enough.
        boolean invContainsFilter = this.methods.getInventory().contains(filter);
        if (!invContainsFilter) {
            return this.depositAllItems();
        } else {
            // Runs at most 3 passes and stops early once the inventory holds only filter-matching
            // items.
            for (int i = 0; !this.methods.getInventory().onlyContains(filter) && i < 3; ++i) {
                List<Integer> itemIds = new ArrayList<>();
                for (int slot = 0; slot < CAPACITY; slot++) {
                    // Make sure our item is not null and we're not dumping it
                    Item item = this.methods.getInventory().getItemInSlot(slot);
                    // Tracking IDs per pass means an ID that fills several slots triggers one
                    // depositAll call per pass, not one per slot.
                    if (item != null && !filter.match(item) && !itemIds.contains(item.getID())) {
                        depositAll(item);
                        itemIds.add(item.getID());
                    }
                }

                // Waits up to 1000 ms between passes for the inventory to settle.
                MethodProvider.sleepUntil(() -> this.methods.getInventory().onlyContains(filter), 1000);
            }

            return this.methods.getInventory().onlyContains(filter);
        }
    }

    @Override
    public boolean deposit(Filter<Item> filter, int amount) {
        if (!this.isOpen()) {
            return false;
        } else if (amount == -1) {
            return false;
        } else {
            Item item = this.get(filter);
            if (item == null) {
                return false;
            } else if (item.getID() <= 0) {
                return false;
            } else {
                Rectangle rect = this.slotBounds(item.getSlot());
                if (rect != null) {
                    RectangleDestination dest = new RectangleDestination(this.context, rect);
                    boolean actionSucceeded = false;
                    String action;
                    // Amounts 1, 5 and 10 build an action from format strings, and -9412 selects a
                    // fixed action. Any other amount, such as 27, hovers the slot so the menu is
                    // populated. It then uses the count-specific option if the menu lists it, or
                    // falls back to strings[3].
                    switch (amount) {
                        case 1:
                        case 5:
                        case 10:
                            action = String.format(strings[4], strings[7], amount);
                            break;
                        case -9412:
                            action = strings[2];
                            break;
                        default:
                            action = strings[3];
                            this.methods.getMouse().move(dest);
                            String countMenuOption = String.format(strings[5], strings[6], amount);
                            if (this.context.getMenu().contains(countMenuOption)) {
                                action = countMenuOption;
                            }
                            break;
                    }

                    InteractionEvent event = new InteractionEvent(dest);
                    actionSucceeded = event.interact(action);
                    // Only the strings[8] action takes the typed-amount path. For every other
                    // action the result is simply the interaction's outcome.
                    final boolean typeInContainer = action.equals(strings[8]);
                    if (typeInContainer) {
                        // Polls for up to 1500 ms until child 44 of widget 162 is visible and its
                        // text contains strings[10].
                        MethodProvider.sleepUntil(() -> {
                            Widget reward = this.context.getMethodContext().getWidgets().getWidget(162);
                            if (reward != null) {
                                WidgetChild applyButton = reward.getChild(44);
                                return applyButton != null && applyButton.getText().contains(strings[10]) && applyButton.isVisible();
                            }

                            return false;
                        }, 1500);
                        Widget input = this.context.getMethodContext().getWidgets().getWidget(162);
                        // After the wait, widget 162 is checked again, and actionSucceeded becomes
                        // false if it or its child 44 is missing or hidden, or if the child's text
                        // lacks strings[9].
                        actionSucceeded = input != null;
                        if (input != null) {
                            WidgetChild applyBtn = input.getChild(44);
                            actionSucceeded = applyBtn != null && applyBtn.getText().contains(strings[9]) && applyBtn.isVisible();
                            if (actionSucceeded) {
                                // A pause drawn from a Gaussian with a mean of 400 and a spread of
                                // 100, truncated to int, comes before the amount is typed.
                                MethodProvider.sleep((int) Calculations.nextGaussianRandom(400.0, 100.0));
                                this.context.getMethodContext().getKeyboard().type(amount, true, false);
                            }
                        }
                    }

                    // This pause, with a mean of 800 and a spread of 300, runs whenever a slot
                    // rectangle was found, whether or not the action succeeded.
                    MethodProvider.sleep((int) Calculations.nextGaussianRandom(800.0, 300.0));
                    return actionSucceeded;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * The slot index is used directly as the child index under widget 192 child 2. The method
     * returns null when that parent is absent.
     */
    private Rectangle slotBounds(int slot) {
        WidgetChild inventory = this.context.getMethodContext().getWidgets().getWidgetChild(WIDGET_PARENT_ID, WIDGET_CHILD_ID);
        if (inventory != null) {
            WidgetChild inventorySlot = inventory.getChild(slot);
            return inventorySlot.getRectangle();
        } else {
            return null;
        }
    }

    private WidgetChild getDepositAllButton() {
        return this.getButton(DEPOSIT_ALL_CHILD_ID);
    }

    private WidgetChild getDepositWornItemsButton() {
        return this.getButton(DEPOSIT_WORN_CHILD_ID);
    }

    private WidgetChild getDepositLootButton() {
        return this.getButton(DEPOSIT_LOOT_CHILD_ID);
    }

    /**
     * All deposit buttons are direct children of widget 192, chosen by the child index passed in.
     */
    private WidgetChild getButton(int childIndex) {
        return context.getMethodContext().getWidgets().getWidgetChild(WIDGET_PARENT_ID, childIndex);
    }

    static {
        // The static initializer fills the string table once, when the class loads, before open()
        // or deposit() can read it.
        DECODED_STRING_A = decode("");
        DECODED_STRING_B = decode("");
        DECODED_STRING_C = decode("");
        DECODED_STRING_D = decode("");
        // Indexes 0 and 1 are used by open(), and 2 through 10 by deposit() to build and match
        // menu actions and input-widget text.
        strings = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
    }

    // Strings are stored XOR-masked with a repeating five-value key
    private static String decode(String encoded) {
        // The output keeps the input's length, with each character transformed independently by
        // its position. The result is interned, so equal decoded values share one instance.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
