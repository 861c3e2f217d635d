/*
 * Carries one action configuration: a type, a match string, a cooldown, a many flag and a list of
 * action strings.
 */
package pers.floret.huagem.runtime.setting;

import java.util.List;

/**
 * 动作的需要设置
 */
public class ActionSetting{
    /**
     * These fields are set only by the constructor, and no setter exists.
     */
    private String type;
    private String match;
    private long cooldown;
    private boolean many;
    private List<String> actions;

    public ActionSetting(String type, String match, long cooldown, boolean many, List<String> actions) {
        this.type = type;
        this.match = match;
        this.cooldown = cooldown;
        this.many = many;
        this.actions = actions;
    }

    public String getType() {
        return type;
    }

    public String getMatch() {
        return match;
    }

    public long getCooldown() {
        return cooldown;
    }

    public boolean isMany() {
        return many;
    }

    /**
     * Returns the same list object the constructor received, so any change made to that list shows
     * up here.
     */
    public List<String> getActions() {
        return actions;
    }

}
