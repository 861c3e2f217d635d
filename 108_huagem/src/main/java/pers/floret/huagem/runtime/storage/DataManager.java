/*
 * Holds one shared map from player UUID to PlayerData, reached through get(); callers read and
 * change this HashMap directly.
 */
package pers.floret.huagem.runtime.storage;

import java.util.HashMap;
import java.util.UUID;

public class DataManager {
    private DataManager() {
    }

    private static final DataManager instance = new DataManager();

    public static DataManager get() {
        return instance;
    }

    private HashMap<UUID, PlayerData> dataMap = new HashMap<>();

    public HashMap<UUID, PlayerData> getDataMap() {
        return dataMap;
    }
}
