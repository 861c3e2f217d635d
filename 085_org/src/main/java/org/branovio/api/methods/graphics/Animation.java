package org.branovio.api.methods.graphics;

/**
 * One frame of an animation as the cache stores it, with the skin it moves.
 */
public class Animation {
    private final byte[] data;
    private final AnimationSkin skin;

    public Animation(byte[] data, AnimationSkin skin) {
        this.data = data;
        this.skin = skin;
    }
}
