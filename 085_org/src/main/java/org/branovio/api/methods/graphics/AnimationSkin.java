package org.branovio.api.methods.graphics;

/**
 * The skin (the groups of a model's vertices that move together) that an animation's frames move, as the cache stores
 * it.
 */
public class AnimationSkin {
    public final int id;
    private final byte[] data;

    public AnimationSkin(int id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
