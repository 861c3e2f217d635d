/*
 * Holds a GUI's title, a layout string whose character positions are slot indexes, and a map from
 * each layout character to its slot setting. All three values are set only by the constructor.
 */
package pers.floret.huagem.runtime.inventory;

import java.util.Map;

public class GuiSetting {
    private String title;
    private String layout;
    private Map<Character, SlotSetting> slots;



    public String getTitle() {
        return title;
    }

    public String getLayout() {
        return layout;
    }

    public Map<Character, SlotSetting> getSlots() {
        return slots;
    }



    public GuiSetting(String title,String layout, Map<Character, SlotSetting> slots) {
        this.title = title;
        this.layout = layout;
        this.slots = slots;

    }

}
