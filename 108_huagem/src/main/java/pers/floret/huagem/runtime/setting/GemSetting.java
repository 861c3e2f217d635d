/*
 * Holds one gem's configuration, set by the constructor and read only through getters. GemManager
 * uses it to build items; it does not read mobs, rarity, needItems or the absorb lists.
 */
package pers.floret.huagem.runtime.setting;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class GemSetting{
    // 宝石配置下的所有设置
    private List<String> mobs;
    private String hole;
    /**
     * Used by GemManager for [progress_bar] lines and stored as the gem_max_level NBT value.
     */
    private int maxLevel;
    /**
     * Expression text that GemManager.setNBT evaluates and stores with one decimal; dropProb and
     * removeMoney are handled the same way.
     */
    private String absorbProb;
    private String dropProb;
    private String removeMoney;
    private String rarity;
    /**
     * Lines run in order by GemManager.build, each seeing variables set by earlier lines.
     */
    private String[] varData;
    /**
     * Lines with &variables filled in, then placed at the {Attributes} lore line and stored as
     * NBT.
     */
    private List<String> attributes;
    /**
     * Template only; GemManager clones it for each item it generates.
     */
    private ItemStack itemStack;
    private List<String> needItems;
    private List<String> absorbCondition;
    private List<String> absorbActions;
    public GemSetting(List<String> mobs, String hole, int maxLevel, String absorbProb, String dropProb, String removeMoney, String rarity, String[] varData, List<String> attributes, ItemStack itemStack, List<String> needItems, List<String> absorbCondition, List<String> absorbActions) {
        this.mobs = mobs;
        this.hole = hole;
        this.maxLevel = maxLevel;
        this.absorbProb = absorbProb;
        this.dropProb = dropProb;
        this.removeMoney = removeMoney;
        this.rarity = rarity;
        this.varData = varData;
        this.attributes = attributes;
        this.itemStack = itemStack;
        this.needItems = needItems;
        this.absorbCondition = absorbCondition;
        this.absorbActions = absorbActions;
    }

    public List<String> getMobs() {
        return mobs;
    }

    public String getHole() {
        return hole;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public String getAbsorbProb() {
        return absorbProb;
    }

    public String getDropProb() {
        return dropProb;
    }

    public String getRemoveMoney() {
        return removeMoney;
    }

    public String getRarity() {
        return rarity;
    }

    public String[] getVarData() {
        return varData;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<String> getNeedItems() {
        return needItems;
    }

    public List<String> getAbsorbCondition() {
        return absorbCondition;
    }

    public List<String> getAbsorbActions() {
        return absorbActions;
    }
}
