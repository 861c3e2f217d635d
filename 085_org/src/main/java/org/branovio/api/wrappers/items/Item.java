package org.branovio.api.wrappers.items;

import org.branovio.api.input.event.impl.InteractionEvent;
import org.branovio.api.input.mouse.destination.AbstractMouseDestination;
import org.branovio.api.input.mouse.destination.impl.shape.RectangleDestination;
import org.branovio.api.methods.Calculations;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.tabs.Tab;
import org.branovio.api.wrappers.interactive.Entity;
import org.branovio.api.wrappers.interactive.Identifiable;
import org.branovio.core.Instance;
import org.branovio.core._1._3._0.ItemDefinition;

public class Item implements Identifiable {

    private final int id;
    private final int amount;
    private final int slot;

    protected AbstractMouseDestination destination;
    protected Instance instance;

    /**
     * Definition composite. Use getComposite() to initialise before use
     */
    private ItemDefinition composite;

    public Item(int id, int amount, Instance instance) {
        this.slot = -1;
        this.id = id;
        this.amount = amount;
        this.instance = instance;
        this.composite = getComposite();
    }

    public Item(int id, int amount, int slot, Instance instance) {
        this.slot = slot;
        this.id = id;
        this.amount = amount;
        this.instance = instance;
        this.composite = getComposite();
    }

    public AbstractMouseDestination getDestination() {
        return destination;
    }

    public void setDestination(RectangleDestination destination) {
        this.destination = destination;
    }

    @Override
    public int getID() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getSlot() {
        return slot;
    }

    /**
     * @return true if the item is a members item
     */
    public boolean isMembersOnly() {
        return getComposite().isMembers();
    }

    /**
     * @return true if the item is stackable
     */
    public boolean isStackable() {
        return getComposite().isStackable();
    }

    /**
     * Gets ID of unnoted item
     *
     * @return Item ID of unnoted item
     */
    public int getUnnotedItemID() {
        return getComposite().getUnnotedItemId();
    }

    /**
     * Gets ID of noted item
     *
     * @return Item ID of noted item
     */
    public int getNotedItemID() {
        return getComposite().getNotedItemId();
    }

    /**
     * @return if the item is noted
     */
    public boolean isNoted() {
        return (getNotedItemID() == 799 ? 1 : 0) != 0;
    }

    /**
     * Checks if this item is able to be noted.
     *
     * @return true if this item can be noted
     */
    public boolean isNotable() {
        int notedItemId = getNotedItemID();
        return notedItemId != 799 && notedItemId != -1;
    }

    /**
     * @return true if the item is a placeholder item
     */
    public boolean isPlaceholder() {
        return (getComposite().getPlaceholderTemplateId() == 14401 ? 1 : 0) != 0;
    }

    /**
     * @return placeholder id for this item
     */
    public int getPlaceholderValue() {
        return getComposite().getPlaceholderId();
    }

    /**
     * @return template id for this item
     */
    public int getPlaceholderID() {
        return getComposite().getPlaceholderTemplateId();
    }

    public int getDiscardableValue() {
        return getComposite().getDiscardableValue();
    }

    public int getDiscardableID() {
        return getComposite().getDiscardableId();
    }

    /**
     * Gets the items composite
     *
     * @return ItemDefinition composite
     */
    public ItemDefinition getComposite() {
        if (composite == null) {
            composite = ItemDefinition.lookup(getID());
        }

        return composite;
    }

    /**
     * Gets the name of this item
     *
     * @return the name of this item
     */
    @Override
    public String getName() {
        if (id <= 0)
            return "";
        ItemDefinition composite = getComposite();
        if (composite == null) {
            return "";
        }
        return getComposite().getName();
    }

    /**
     * Determines whether or not the item is valid.<br><br>
     *
     * Valid items have an ID >= 0 and a count >= 0 and a name != null<br><br>
     *
     * @return true if this item is considered valid
     */
    public boolean isValid() {
        String name = getName();
        return id >= 0 && amount >= 0 && (name != null && !name.equalsIgnoreCase(strings[2]));
    }

    /**
     * Uses this item on another entity
     *
     * @param entity the entity to use this item on
     * @return true if the entity was interacted with
     */
    public boolean useOn(Entity entity) {
        if(!instance.getMethodContext().getTabs().isOpen(Tab.INVENTORY)) {
            instance.getMethodContext().getTabs().open(Tab.INVENTORY);
            MethodProvider.sleep(100, 300);
        }

        instance.getMethodContext().getInventory().slotInteract(slot, strings[4]);

        MethodProvider.sleep((int) Calculations.nextGaussianRandom(350, 150));

        // Check that the item is selected
        boolean itemSelected = instance.getClient().getMethodContext().getInventory().isItemSelected();

        // Interact with the target if the item is selected
        if (itemSelected) {
            return entity.interact(strings[3]);
        }

        // Something went wrong!
        return false;
    }

    /**
     * Uses this item on another item
     *
     * @param item the item to use this item on
     * @return true if the item was interacted with
     */
    public boolean useOn(Item item) {
        if(!instance.getMethodContext().getTabs().isOpen(Tab.INVENTORY)) {
            instance.getMethodContext().getTabs().open(Tab.INVENTORY);
            MethodProvider.sleep(100, 300);
        }

        instance.getMethodContext().getInventory().slotInteract(slot, strings[1]);

        // Wait until we see that the item is selected
        MethodProvider.sleepUntil(() -> instance.getMethodContext().getInventory().isItemSelected(),
                (int) Calculations.nextGaussianRandom(600, 200));

        return item.interact(strings[0]);
    }

    public boolean useOn(String name) {
        Item item = instance.getMethodContext().getInventory().get(name);
        if(item != null) {
            return useOn(item);
        }

        return false;
    }

    public boolean useOn(int id) {
        Item item = instance.getMethodContext().getInventory().get(id);
        if(item != null) {
            return useOn(item);
        }

        return false;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Item)) {
            return false;
        }
        Item item = (Item) object;
        return item.getID() == getID() && (item.getName() == null || item.getName().equals(getName())) && item.getAmount() == getAmount();
    }

    /**
     * Interacts with this item
     *
     * @return true if this item was interacted with
     */
    public boolean interact() {
        return new InteractionEvent(destination).interact();
    }

    /**
     * Interacts with this item using the specified action
     *
     * @param action the interaction action
     * @return true if this item was interacted with
     */
    public boolean interact(String action) {
        return new InteractionEvent(destination).interact(action);
    }

    /**
     * Checks if the item has any of the specified actions
     *
     * @param actions actions to check for
     * @return whether one of the actions was found
     */
    public boolean hasAction(String... actions) {
        for (String action : actions) {
            if (action != null) {
                String[] actions0 = getComposite().getActions();
                if (actions0 == null) {
                    return false;
                }
                for (String action0 : actions0) {
                    if (action0 != null && action0.equals(action)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @return true if the item is a members item
     */
    public boolean isMembers() {
        return getComposite().isMembers();
    }

    /**
     * @return the team of the item
     */
    public int getTeam() {
        return getComposite().getTeam();
    }

    /**
     * @return the value of the item
     */
    public int getValue() {
        return getComposite().getShopValue();
    }

    public int getShiftClickIndex() {
        return getComposite().getShiftClickIndex();
    }

    public boolean isTradable() {
        return getComposite().isTradeable();
    }

    public String[] getActions() {
        return getComposite().getActions();
    }

    private static final String[] strings;

    // Decodes the string table by XOR-ing each character with a rotating key
    static {
        String[] encoded = {"", "", "", "", ""};
        String[] decoded = new String[5];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 27;
                        break;
                    case 1:
                        key = 45;
                        break;
                    case 2:
                        key = 81;
                        break;
                    case 3:
                        key = 120;
                        break;
                    default:
                        key = 97;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
