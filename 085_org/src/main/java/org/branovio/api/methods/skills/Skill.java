package org.branovio.api.methods.skills;

/**
 * The game's skills that the client names.
 */
public enum Skill {
    HITPOINTS
}
