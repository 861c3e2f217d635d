/*
 * Builds a dynamic-teleport node of the walking web from serialized node data and keeps the
 * teleport options parsed from it. buildNode takes the text between the first '[' and the first
 * ']', splits it on '&' into teleports, and reads each as a type name, a semicolon, then one item
 * token or several joined by '!'. Each teleport becomes a DynamicTeleport whose list is filled by
 * createDynamicItem and is added to this node. Execution goes to the base class, and isValid
 * returns true in every case.
 */
package org.branovio.api.methods.walking.web.node.impl.dynamic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.walking.web.node.AbstractWebNode;
import org.branovio.api.methods.walking.web.node.WebNodeType;
import org.branovio.core._2.WebNodeData;

public class DynamicTeleportWebNode extends AbstractWebNode {

    private List<DynamicTeleport> requiredItems;

    public DynamicTeleportWebNode(int worldX, int worldY) {
        super(worldX, worldY, WebNodeType.DYNAMIC_TELEPORT_NODE);
        requiredItems = new ArrayList<>();
    }

    public static DynamicTeleportWebNode buildNode(WebNodeData node){
        DynamicTeleportWebNode wn = new DynamicTeleportWebNode(node.getPosition().x, node.getPosition().y);
        // Data without the STRINGS[0] marker yields a node with an empty teleport list.
        if(node.getData().contains(STRINGS[0])){
            String s = node.getData();
            s = s.substring(s.indexOf('[') + 1, s.indexOf(']'));
            for (String s1 : s.split("&")) {
                DynamicTeleport$TeleportType type = DynamicTeleport$TeleportType.parseString(s1.substring(0, s1.indexOf(';')));
                // Skips the type name and its semicolon using the length of the parsed type's
                // string form, so that form must match the text before the semicolon exactly.
                String rest = s1.substring(type.toString().length() + 1);
                DynamicTeleport dt = new DynamicTeleport(type);
                if(rest.contains("!")){
                    String[] items = rest.split("!");
                    for (String item : items) {
                        // createDynamicItem can return null, and any such null is added to the
                        // list as it is.
                        dt.getRequiredItemList().add(DynamicTeleportItem.createDynamicItem(item));
                    }
                }else{
                    dt.getRequiredItemList().add(DynamicTeleportItem.createDynamicItem(rest));
                }
                wn.addItemToRequirements(dt);
            }
            return wn;
        }else{
            return wn;
        }
    }

    @Override
    public boolean execute(MethodContext ctx) {
        return basicExecute(ctx);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public List<DynamicTeleport> getRequiredItems() {
        return requiredItems;
    }

    public void addItemToRequirements(DynamicTeleport...items) {
        Collections.addAll(requiredItems, items);
    }

    public void removeItemFromRequirements(DynamicTeleport item) {
        requiredItems.remove(item);
    }

    // Strings are kept XOR-encoded and decoded when the class is loaded.
    private static String decode(String encoded, int... key) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % key.length]);
        }
        return new String(chars).intern();
    }

    private static final String[] STRINGS = new String[]{decode("", 101, 113, 99, 99, 18)};

}
