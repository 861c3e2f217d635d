/*
 * Reads the local player's combat state from numbered player settings and widgets, all reached
 * through the client's method context, and drives the auto-retaliate and special-attack toggles.
 * Most queries pass a setting id to getPlayerSetting and test the value's sign, a bit or equality.
 * The toggles first open the combat tab through openTab and then click a child of widget group
 * 593. The auto-retaliate child id found by searching that group is stored per instance in
 * autoRetaliateChildId and reused by later lookups.
 */
package org.branovio.api.methods.combat;

import org.branovio.api.Client;
import org.branovio.api.methods.MethodContext;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.skills.Skill;
import org.branovio.api.methods.tabs.Tab;
import org.branovio.api.methods.widget.Widget;
import org.branovio.api.wrappers.widgets.WidgetChild;

public class Combat {

    public static final int POISON_SETTING = 102;
    public static final int AUTO_RETALIATE_SETTING = 172;
    public static final int SPECIAL_ATTACK_ENERGY_SETTING = 300;
    public static final int SPECIAL_ATTACK_SETTING = 301;
    public static final int DISEASE_SETTING = 456;

    public static final int WILDERNESS_WIDGET_GROUP = 90;
    public static final int UNUSED_548 = 548;
    public static final int COMBAT_WIDGET_GROUP = 593;

    public static final int WILDERNESS_LEVEL_CHILD = 43;

    public static final int UNUSED_18 = 18;
    public static final int DEFAULT_AUTO_RETALIATE_CHILD = 30;

    public static final int SPECIAL_ATTACK_CHILD = 35;

    /**
     * Action-text fragments, a log prefix and a replaceAll pattern used by the widget lookups
     * below; each entry passes through decode once, when the class loads.
     */
    private static final String[] STRINGS = {decode(""), decode(""), decode(""), decode("")};

    private Client client;
    /**
     * -1 means no child has been found by search yet, so getAutoRetaliateWidget falls back to
     * DEFAULT_AUTO_RETALIATE_CHILD.
     */
    private int autoRetaliateChildId = -1;

    public Combat(Client client) {
        this.client = client;
    }

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key depends on the position modulo 5, so index 7 uses 114. XOR with the same key
            // restores the input, so running decode twice returns the original string.
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public boolean isPoisoned() {
        // A positive value counts as poisoned and a negative one as immunity, so zero makes both
        // isPoisoned and hasPoisonImmunity false.
        return getPlayerSetting(POISON_SETTING) > 0;
    }

    public boolean hasPoisonImmunity() {
        return getPlayerSetting(POISON_SETTING) < 0;
    }

    public boolean isDiseased() {
        return getPlayerSetting(DISEASE_SETTING) > 0;
    }

    public boolean isSpecialActive() {
        return getPlayerSetting(SPECIAL_ATTACK_SETTING) == 1;
    }

    public int getSpecialPercentage() {
        // Energy is stored in tenths and integer division truncates, so 755 gives 75.
        return getPlayerSetting(SPECIAL_ATTACK_ENERGY_SETTING) / 10;
    }

    public int getSpecialModifier() {
        return getPlayerSetting(SPECIAL_ATTACK_ENERGY_SETTING);
    }

    public boolean isAutoRetaliateOn() {
        // Only bit 0 is tested, and a clear bit means on: 0 or 2 give true, 1 gives false.
        return (getPlayerSetting(AUTO_RETALIATE_SETTING) & 1) == 0;
    }

    public boolean openTab() {
        if (client.getMethodContext().getTabs().isOpen(Tab.COMBAT)) {
            return true;
        }

        return client.getMethodContext().getTabs().open(Tab.COMBAT);
    }

    public boolean toggleAutoRetaliate(final boolean enable) {
        if (enable == isAutoRetaliateOn()) {
            return true;
        }

        // openTab is tried a second time only if the first attempt fails; if both fail, no click
        // happens.
        if (!openTab() && !openTab()) {
            return false;
        }

        final WidgetChild autoRetaliateWidget = getAutoRetaliateWidget();
        if (autoRetaliateWidget != null && autoRetaliateWidget.interact()) {
            // Waits up to 1200 ms for the setting to change. The check on the next return decides
            // the result, whether or not the click or the wait succeeded.
            MethodContext.sleepUntil(() -> isAutoRetaliateOn() == enable, 1200L);
        }

        return isAutoRetaliateOn() == enable;
    }

    private WidgetChild getAutoRetaliateWidget() {
        // Uses the cached id when it is positive, otherwise child 30, and accepts the child only
        // if its first action contains STRINGS[1].
        WidgetChild widgetChild = client.getMethodContext().getWidgets().getWidgetChild(593, autoRetaliateChildId > 0 ? autoRetaliateChildId : DEFAULT_AUTO_RETALIATE_CHILD);
        if (widgetChild != null && widgetChild.getActions() != null && widgetChild.getActions().length > 0) {
            if (widgetChild.getActions()[0].toLowerCase().contains(STRINGS[1])) {
                return widgetChild;
            }
        }

        // Otherwise scans every child of group 593 for a first action containing STRINGS[2], then
        // logs and caches the first match. If nothing matches, the earlier lookup result is
        // returned unchanged.
        for (WidgetChild c : client.getMethodContext().getWidgets().getWidget(593).getChildren()) {
            if (c != null && c.getActions() != null && c.getActions().length > 0 && c.getActions()[0].toLowerCase().contains(STRINGS[2])) {
                MethodContext.log(MethodProvider.LogType.WARN, STRINGS[0] + c.getID());
                widgetChild = c;
                autoRetaliateChildId = c.getID();
                break;
            }
        }

        return widgetChild;
    }

    public boolean toggleSpecialAttack(boolean enable) {
        if (isSpecialActive() == enable) {
            return true;
        }
        if (!enable) {
            if (!isSpecialActive()) {
                return true;
            }
            if (!openTab()) {
                return false;
            }

            // The result is whether the click succeeded, not whether the setting changed
            // afterward.
            return client.getMethodContext().getWidgets().getWidgetChild(593, 35).interact();
        }

        if (isSpecialActive()) {
            return true;
        }
        if (!openTab()) {
            return false;
        }
        if (client.getMethodContext().getWidgets().getWidgetChild(593, 35).interact()) {
            return true;
        }

        return false;
    }

    public boolean isInWild() {
        Widget widget = client.getMethodContext().getWidgets().getWidget(90);
        WidgetChild child = null;
        if (widget != null) {
            // The player counts as in the wilderness only when child 43 of group 90 exists and is
            // visible.
            child = widget.getChild(43);
        }

        return child != null && child.isVisible();
    }

    public boolean isInMultiCombat() {
        // Tests the bit of value 32 in setting 1021.
        return (getPlayerSetting(1021) & 32) == 32;
    }

    public int getWildernessLevel() {
        if (!isInWild()) {
            return 0;
        }

        // replaceAll treats STRINGS[3] as a regular expression and removes its matches before the
        // text is parsed.
        return getWildLevel(client.getMethodContext().getWidgets().getWidgetChild(WILDERNESS_WIDGET_GROUP, WILDERNESS_LEVEL_CHILD).getText().replaceAll(STRINGS[3], ""));
    }

    private int getWildLevel(String s) {
        int level = 0;

        try {
            level = Integer.parseInt(s);
        } catch (Exception e) {
            // If parsing fails, the method may retry on the second piece of a split; otherwise the
            // level stays 0.
            if (s.contains("")) {
                level = getWildLevel(s.split("")[1]);
            }
        }

        return level;
    }

    private int getPlayerSetting(int settingId) {
        return client.getMethodContext().getPlayerSettings().getConfig(settingId);
    }

    public int getHealthPercent() {
        // Boosted hitpoints over real hitpoints times 100, truncated: 45 of 60 gives 75.
        return (int) ((client.getMethodContext().getSkills().getBoostedLevels(Skill.HITPOINTS) / (double) client.getMethodContext().getSkills().getRealLevel(Skill.HITPOINTS)) * 100);
    }
}
