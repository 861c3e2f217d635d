/*
 * Per-player state: the selected gem index, cooldown values by key, and the GUI plus text lines
 * for the absorb and remove screens. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package pers.floret.huagem.runtime.storage;

import java.util.List;
import java.util.Map;

import lombok.Data;

import pers.floret.huagem.runtime.inventory.InitGui;

@Data
public class PlayerData {
    private int nowSelectGemIndex;
    /**
     * The constructor stores the given map itself, so later changes through the caller's reference
     * show up here too.
     */
    private Map<String, Long> cooldownMap;
    private InitGui absorbGui;
    private List<String> absorbInfo;

    private InitGui removeGui;
    private List<String> removeInfo;


    public PlayerData(int nowSelectGemIndex, Map<String, Long> cooldownMap, InitGui absorbGui, List<String> absorbInfo, InitGui removeGui, List<String> removeInfo) {
        this.nowSelectGemIndex = nowSelectGemIndex;
        this.cooldownMap = cooldownMap;
        this.absorbGui = absorbGui;
        this.absorbInfo = absorbInfo;
        this.removeGui = removeGui;
        this.removeInfo = removeInfo;
    }

}
