package org.branovio.core._1._2._0._2._0;

/**
 * The numbers of the game cache's indices that the client reads: the reference index, which holds every index's
 * table, and the sprites (CacheFiles opens the reference index as 255 and hands index 8 to the sprites' holder).
 */
public final class IndexIds {
    public static final int REFERENCE = 255;
    public static final int SPRITES = 8;

    private IndexIds() {
    }
}
