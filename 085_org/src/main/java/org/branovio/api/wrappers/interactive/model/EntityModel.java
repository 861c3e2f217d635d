/*
 * Builds a Model from a ModelWrapper for an entity at a Locatable position, copying index and
 * vertex arrays, grid position and skin data from the wrapper. The wrapper is kept only if its
 * reference is an instance of the class named by CLASS_NAME, resolved through field storage, or if
 * the wrapper is a DefaultPlayerModel. Otherwise the object is left without a wrapper. exists then
 * reports true only while the kept wrapper and its reference are non-null. The static flag, read
 * at construction and in exists, switches both to shorter paths.
 */
package org.branovio.api.wrappers.interactive.model;

import java.util.Optional;

import org.branovio.api.Client;
import org.branovio.api.wrappers.graphics.DefaultPlayerModel;
import org.branovio.api.wrappers.graphics.ModelWrapper;
import org.branovio.api.wrappers.interactive.Locatable;
import org.branovio.api.wrappers.interactive.Model;
import org.branovio.api.wrappers.items.GroundItem;

public class EntityModel extends Model {
    private static final String CLASS_NAME = decode("");
    /**
     * When nonzero, the constructor skips the keep check and the array copies, and exists checks
     * only wrapperRef.
     */
    public static int flag;
    /**
     * Stays null whenever the constructor returns early, which makes exists return false.
     */
    private ModelWrapper wrapperRef;

    /**
     * Decodes an XOR-obfuscated class name.
     */
    private static String decode(final String encoded) {
        // Same position-cycled XOR as the composites, with keys 21, 24, 14, 75 and 71 for
        // positions 0 to 4 mod 5.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 21;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 75;
                    break;
                default:
                    key = 71;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public EntityModel(Client client, ModelWrapper wrapper, Locatable locatable) {
        super(client);
        final int flagSnapshot = flag;
        // A null wrapper leaves wrapperRef null and all model data unset.
        if(wrapper == null) {
            return;
        }
        if(flagSnapshot == 0 && wrapper.getReference() == null) {
            return;
        }
        // True when the wrapped reference is an instance of the resolved class. It decides whether
        // the wrapper is kept, and when flag is nonzero it alone decides whether the original Y
        // vertices are saved.
        boolean applyOriginalY = client.getInstance().getFieldStorage().resolveClass(client.getInstance().getFieldStorage().getClassInfo(CLASS_NAME).type).isInstance(wrapper.getReference());
        if(flagSnapshot == 0) {
            if(!applyOriginalY && !(wrapper instanceof DefaultPlayerModel)) {
                return;
            }
            wrapperRef = wrapper;

            // getAnimable may return null, which gives an empty Optional.
            setEntity(Optional.ofNullable(wrapper.getAnimable()));

            setIndicesX(wrapper.getIndicesX());
            setIndicesY(wrapper.getIndicesY());
            setIndicesZ(wrapper.getIndicesZ());

            setVerticesX(wrapper.getVerticesX());
            setVerticesY(wrapper.getVerticesY());
            setVerticesZ(wrapper.getVerticesZ());

            // locatable is dereferenced here, so it must be non-null on this path.
            setGridX(locatable.getGridX());
            setGridY(locatable.getGridY());
            // The clones keep the saved original vertices separate from later edits to the live
            // arrays.
            setOriginalX(getVerticesX().clone());
            setOriginalZ(getVerticesZ().clone());
            // original Y vertices are only kept for ground items
            applyOriginalY = locatable instanceof GroundItem;
        }
        if(applyOriginalY) {
            setOriginalY(getVerticesY().clone());
        }
        // Every path that reaches here reads the counts and skin from the wrapper.
        setIndicesCount(wrapper.getIndicesLength());
        setVertexCount(wrapper.getVerticesCount());
        setVectorSkin(wrapper.getVectorSkin());
    }
    public ModelWrapper getWrapper() {
        return wrapperRef;
    }

    @Override
    public boolean exists() {
        if(flag != 0) {
            return wrapperRef != null;
        }
        // All three must hold: the superclass check, a kept wrapper, and a non-null reference
        // inside it.
        return super.exists() && wrapperRef != null && wrapperRef.getReference() != null;
    }
}
