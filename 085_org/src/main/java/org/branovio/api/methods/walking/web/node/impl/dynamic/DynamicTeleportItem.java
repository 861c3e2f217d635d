/*
 * Holds one required item's name and amount, and parses them from a single item token of node
 * data.
 */
package org.branovio.api.methods.walking.web.node.impl.dynamic;

public class DynamicTeleportItem {

    private String name;
    private int amount;

    public DynamicTeleportItem(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public String toString() {
        return String.format(STRINGS[2], name, amount);
    }

    public static DynamicTeleportItem createDynamicItem(String itemString) {
        if (itemString == null) {
            return null;
        }
        // The name runs from the second character up to the last double quote, so the token must
        // open with one character before the name; a token with no quote gives lastIndexOf -1, and
        // substring throws.
        String item_name = itemString.substring(1, itemString.lastIndexOf('"'));
        // The amount is read from two characters past the last occurrence of STRINGS[1] to the end
        // of the token; non-numeric text there throws NumberFormatException.
        int item_amount = Integer.valueOf(itemString.substring(itemString.lastIndexOf(STRINGS[1]) + 2));
        // Returns null when the name equals STRINGS[0] or the amount is negative; an amount of
        // zero still yields an item.
        return item_name.equals(STRINGS[0]) ? null : item_amount > -1 ? new DynamicTeleportItem(item_name, item_amount) : null;
    }

    // Strings are kept XOR-encoded and decoded when the class is loaded.
    private static String decode(String encoded, int... key) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % key.length]);
        }
        return new String(chars).intern();
    }

    private static final String[] STRINGS = new String[]{
            decode("", 31, 94, 16, 86, 22),
            decode("", 31, 94, 16, 86, 22),
            decode("", 31, 94, 16, 86, 22)
    };

}
