/*
 * Wraps a player's appearance data. The constructor binds six field handles on target through the
 * instance's field storage, keyed by FIELD_NAMES, and each getter returns one handle's value. The
 * public static flag is shared with ObjectComposite, which reads it in its constructor and in
 * isClippingEdgeTwo. This constructor advances flag only when ProjectComponent._0_3, which
 * ObjectComposite's constructor bumps, is nonzero.
 */
package org.branovio.api.wrappers.interactive.composite;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.api.Client;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

public class PlayerComposite {

    final Client client;
    final Instance instance;

    private final FieldValue<int[]> appearance;
    private final FieldValue<int[]> bodyColors;

    private final FieldValue<Boolean> female;

    private final FieldValue<Long> staticModelId;
    private final FieldValue<Long> animatedModelId;

    private final FieldValue<Integer> npcId;

    /**
     * Changed here only by the constructor. Whether it is zero decides how
     * ObjectComposite.isClippingEdgeTwo reads its clipping flags.
     */
    public static int flag;

    /**
     * Entries are taken by index and out of order, for example 4 for appearance and 0 for body
     * colors, so their order must match the constructor.
     */
    private static final String[] FIELD_NAMES = new String[]{
            decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

    /**
     * Decodes an XOR-obfuscated field name.
     */
    private static String decode(final String encoded) {
        // Same position-cycled XOR as ObjectComposite.decode, but with its own five keys: char 3
        // uses key 31, and char 8 (8 mod 5 = 3) uses it too.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 115;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 126;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public PlayerComposite(final Client client, final Object target) {
        final int flagSnapshot = flag;
        this.client = client;
        this.instance = this.client.getInstance();
        this.appearance = instance.getFieldStorage().getField(FIELD_NAMES[4], target);
        this.bodyColors = instance.getFieldStorage().getField(FIELD_NAMES[0], target);
        this.female = instance.getFieldStorage().getField(FIELD_NAMES[2], target);
        this.staticModelId = instance.getFieldStorage().getField(FIELD_NAMES[3], target);
        this.animatedModelId = instance.getFieldStorage().getField(FIELD_NAMES[5], target);
        this.npcId = instance.getFieldStorage().getField(FIELD_NAMES[1], target);
        if(ProjectComponent._0_3 != 0) {
            // Sets flag to the value read on entry plus one, not to the current value plus one, so
            // a change made to flag in between is overwritten.
            flag = flagSnapshot + 1;
        }
    }

    public long getStaticModelId() {
        // Unboxes the stored Long, so a null value throws NullPointerException. The int and
        // boolean getters below behave the same way.
        return staticModelId.get();
    }

    public long getAnimatedModelId() {
        return animatedModelId.get();
    }

    @Deprecated
    public int[] getApperance() {
        return appearance.get();
    }

    public int[] getAppearance() {
        return appearance.get();
    }

    public int[] getBodyColors() {
        return bodyColors.get();
    }

    public boolean getFemale() {
        return female.get();
    }

    public int getNPCID() {
        return npcId.get();
    }
}
