package org.branovio.api.script;

/**
 * The group a script is listed under.
 */
public enum Category {
    COMBAT, SKILLING, MONEYMAKING, QUEST, MINIGAME, MISC
}
