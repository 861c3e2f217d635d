package pers.floret.huagem.runtime.setting;

import java.util.HashMap;
import java.util.Map;

/**
 * 宝石升级设置管理器
 * 直接管理用配置构建的Upgrade设置
 * @see UpgradeSetting
 *
 * Map map
 * @ key       gemKey
 * @ value     map of Upgrade setting :: key     targetKey
 * *                                                :: value   Upgrade setting
 */
public class UpgradeManager {
    private UpgradeManager(){
    }
    private static final UpgradeManager instance = new UpgradeManager();
    public static UpgradeManager get(){
        return instance;
    }

    /**
     * The outer key is the gem key and the inner key is the target key, giving that upgrade's
     * setting. Setting the map replaces it wholesale.
     */
    private HashMap<String, Map<String, UpgradeSetting>> upgradeMap = new HashMap<>();

    public HashMap<String, Map<String, UpgradeSetting>> getUpgradeMap() {
        return upgradeMap;
    }

    public void setUpgradeMap(HashMap<String, Map<String, UpgradeSetting>> upgradeMap) {
        this.upgradeMap = upgradeMap;
    }
}
