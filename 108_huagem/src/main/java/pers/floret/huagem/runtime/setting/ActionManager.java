/*
 * Keeps one shared map from string keys to ActionSetting, reached through get(); setActionMap
 * replaces the whole map, so code holding the old map reference keeps seeing the old map.
 */
package pers.floret.huagem.runtime.setting;

import java.util.HashMap;

/**
 * 动作设置管理器
 * @see ActionSetting
 */
public class ActionManager {
    private ActionManager(){
    }
    private static final ActionManager instance = new ActionManager();
    public static ActionManager get(){
        return instance;
    }

    private HashMap<String, ActionSetting> actionMap = new HashMap<>();

    public HashMap<String, ActionSetting> getActionMap() {
        return actionMap;
    }

    public void setActionMap(HashMap<String, ActionSetting> actionMap) {
        this.actionMap = actionMap;
    }
}
