package org.branovio.core._1._3._0;

/**
 * An item's definition from the game cache.
 * Stand-in: the cache reader (core._1) that decodes the definitions is not in the build, so no item has one:
 * {@link #lookup} finds none and no definition is ever made.
 */
public final class ItemDefinition {
    private ItemDefinition() {
    }

    /** The definition of the item with that id, or null when none is known. */
    public static ItemDefinition lookup(int id) {
        return null;
    }

    public String getName() {
        return null;
    }

    public String[] getActions() {
        return null;
    }

    public boolean isMembers() {
        return false;
    }

    public boolean isStackable() {
        return false;
    }

    public boolean isTradeable() {
        return false;
    }

    public int getUnnotedItemId() {
        return -1;
    }

    public int getNotedItemId() {
        return -1;
    }

    public int getPlaceholderId() {
        return -1;
    }

    public int getPlaceholderTemplateId() {
        return -1;
    }

    public int getDiscardableValue() {
        return 0;
    }

    public int getDiscardableId() {
        return -1;
    }

    public int getTeam() {
        return 0;
    }

    public int getShopValue() {
        return 0;
    }

    public int getShiftClickIndex() {
        return -1;
    }
}
