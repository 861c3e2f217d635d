/*
 * Wraps one object definition read from the client. The constructor binds eleven field handles on
 * target through the instance's field storage, each keyed by an entry of FIELD_NAMES, and each
 * getter reads one of those handles. The names are produced once, when the class loads, by decode.
 * The constructor and isClippingEdgeTwo read the static PlayerComposite.flag. The constructor may
 * also bump ProjectComponent._0_3, which PlayerComposite's constructor reads in turn, so the two
 * classes share static state.
 */
package org.branovio.api.wrappers.interactive.composite;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.api.Client;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

public class ObjectComposite {

    final Client client;
    final Object target;
    final Instance instance;

    private final FieldValue<String> name;
    private final FieldValue<String[]> actions;

    private final FieldValue<Integer> sizeX;
    private final FieldValue<Integer> sizeY;

    private final FieldValue<Boolean> clippingEdgeOne;
    private final FieldValue<Integer> clippingFlags;
    private final FieldValue<Boolean> clippingEdgeThree;

    private final FieldValue<int[]> modelIds;
    private final FieldValue<int[]> transformIds;

    private final FieldValue<Integer> varpbitId;
    private final FieldValue<Integer> id;

    /**
     * Built once when the class loads. Order matters, because the constructor picks entries by
     * index (8 for name, 0 for id), so reordering this array would bind handles to the wrong
     * fields.
     */
    private static final String[] FIELD_NAMES = new String[]{
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode("")};

    /**
     * Decodes an XOR-obfuscated field name.
     */
    private static String decode(final String encoded) {
        // Each char is XORed with one of five keys chosen by position mod 5, so char 7 falls in
        // case 2 and uses key 87. Running the same loop again restores the input. Interning makes
        // equal results share one String instance.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 48;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 65;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public ObjectComposite(final Client client, final Object target) {
        // Read before any lookup. If it was nonzero, ProjectComponent._0_3 is incremented at the
        // end, and that later lets PlayerComposite's constructor advance its flag.
        final int flagSnapshot = PlayerComposite.flag;
        this.client = client;
        this.instance = client.getInstance();
        this.target = target;
        // Each handle is bound to target once, here; the getters only call get on these handles.
        this.name = instance.getFieldStorage().getField(FIELD_NAMES[8], target);
        this.actions = instance.getFieldStorage().getField(FIELD_NAMES[9], target);

        this.sizeX = instance.getFieldStorage().getField(FIELD_NAMES[5], target);
        this.sizeY = instance.getFieldStorage().getField(FIELD_NAMES[7], target);

        this.clippingEdgeOne = instance.getFieldStorage().getField(FIELD_NAMES[2], target);
        this.clippingFlags = instance.getFieldStorage().getField(FIELD_NAMES[1], target);
        this.clippingEdgeThree = instance.getFieldStorage().getField(FIELD_NAMES[10], target);

        this.modelIds = instance.getFieldStorage().getField(FIELD_NAMES[3], target);
        this.transformIds = instance.getFieldStorage().getField(FIELD_NAMES[4], target);

        this.varpbitId = instance.getFieldStorage().getField(FIELD_NAMES[6], target);
        this.id = instance.getFieldStorage().getField(FIELD_NAMES[0], target);
        if (flagSnapshot != 0) {
            ProjectComponent._0_3++;
        }
    }

    public int getId() {
        // intValue unboxes the stored Integer, so a null value throws NullPointerException. The
        // other int and boolean getters unbox implicitly, with the same effect on null.
        return id.get().intValue();
    }

    public int getVarpbitId() {
        return varpbitId.get().intValue();
    }

    public String getName() {
        return name.get();
    }

    public String[] getActions() {
        return actions.get();
    }

    public int[] getTransformIds() {
        return transformIds.get();
    }

    public int getSizeX() {
        return sizeX.get();
    }

    public int getSizeY() {
        return sizeY.get();
    }

    public boolean isClippingEdgeOne() {
        return clippingEdgeOne.get();
    }

    public boolean isClippingEdgeTwo() {
        // When PlayerComposite.flag is 0, any nonzero value collapses to 1, so the result is
        // simply flags != 0 and flags 2 gives true. Otherwise only bit 0 counts, so flags 2 gives
        // false and flags 3 gives true.
        int flags = clippingFlags.get();
        if(PlayerComposite.flag == 0) {
            flags = flags != 0 ? 1 : 0;
        }
        return (flags & 1) != 0;
    }

    public boolean isClippingEdgeThree() {
        return clippingEdgeThree.get();
    }

    public int[] getModelIds() {
        return modelIds.get();
    }
}
