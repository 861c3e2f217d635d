package org.branovio.api.wrappers.interactive;

import org.branovio.api.wrappers.interactive.composite.PlayerComposite;

/**
 * A player in the game, read through the game's hooks (which the fragment does not hold).
 */
public interface Player extends Entity {
    PlayerComposite getComposite();

    int getSkullIcon();

    int getOverheadIcon();
}
