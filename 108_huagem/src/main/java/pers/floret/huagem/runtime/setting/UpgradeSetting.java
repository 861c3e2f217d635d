/*
 * Pairs the items needed and the money cost for one upgrade target; both are fixed by the
 * constructor, and there are no setters.
 */
package pers.floret.huagem.runtime.setting;

import java.util.List;

/**
 * 对于特定target的升级过程需要的设定
 */
public class UpgradeSetting{
    private List<String> needItems;
    private double money;
    public List<String> getNeedItems() {
        return needItems;
    }

    public double getMoney() {
        return money;
    }

    public UpgradeSetting(List<String> needItems, double money) {
        this.needItems = needItems;
        this.money = money;
    }


}
