package org.branovio.api.wrappers.interactive;

/**
 * A player in the game, read through the game's hooks (which the fragment does not hold).
 */
public class Player {
}
