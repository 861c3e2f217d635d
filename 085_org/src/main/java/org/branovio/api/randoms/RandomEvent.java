package org.branovio.api.randoms;

/**
 * The game's interruptions that a script's random solvers handle.
 */
public enum RandomEvent {
    BANK_PIN_CONFIRM
}
