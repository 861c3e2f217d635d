/*
 * Caches the children of one widget by child id and acts on them as a group. close interacts with
 * the first child whose action type is 3. isVisible is true if any child is visible. checkValidity
 * checks the cached children against fresh references by position and fails once 1200 ms have
 * passed since construction.
 */
package org.branovio.api.methods.widget;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.branovio.api.methods.MethodProvider;
import org.branovio.api.wrappers.widgets.WidgetChild;

public class Widget {

    private final int id;
    private HashMap<Integer, WidgetChild> children;
    private long creationTime = 0;

    public Widget(int id) {
        this.id = id;
        this.children = new HashMap<>();
        this.creationTime = System.currentTimeMillis();
    }

    public void addWidgetChild(int childID, WidgetChild child) {
        this.children.put(childID, child);
    }

    public WidgetChild getChild(int childID) {
        if(children.containsKey(childID)) {
            return children.get(childID);
        }
        return null;
    }

    public List<WidgetChild> getChildren() {
        // Builds a new list on each call in the map's key iteration order, so changes to the
        // returned list leave the map untouched.
        return children.keySet().stream().map(children::get).collect(Collectors.toList());
    }

    public int getID() {
        return id;
    }

    public void close() {
        for (WidgetChild child : getChildren()) {
            if (child.getActionType() != 3)
                continue;

            child.interact(STRINGS[0]);
            MethodProvider.sleep(600, 900);
            break;
        }
    }

    public boolean isVisible() {
        for (WidgetChild child : getChildren()) {
            if (child.isVisible())
                return true;
        }
        return false;
    }

    public boolean checkValidity(Object[] args) {
        if (System.currentTimeMillis() - creationTime > 1200) {
            getChildren().clear();
            return false;
        }

        // Arguments are paired with children by position in getChildren order, so their count must
        // equal the child count.
        if (args.length != getChildren().size())
            return false;

        for (int i = 0; i < args.length; i++) {
            WidgetChild child = getChildren().get(i);

            if (child == null)
                return false;

            if (args[i] == null)
                return false;

            // A child whose reference differs from its argument is updated in place rather than
            // failing the check. For example, two children with two non-null arguments return true
            // even if both references change.
            if (!child.getReference().equals(args[i])) {
                child.updateReference(args[i]);
            }
        }
        return true;
    }

    // Strings are kept XOR-encoded and decoded when the class is loaded.
    private static String decode(String encoded, int... key) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % key.length]);
        }
        return new String(chars).intern();
    }

    private static final String[] STRINGS = new String[]{decode("", 100, 1, 61, 7, 58)};

}
