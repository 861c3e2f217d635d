// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs.api.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

/** Skills cast through the API; this stand-in has no skill engine and keeps the casts it was asked for. */
public class BukkitAPIHelper {
    private final List<String> casts = new ArrayList<>();

    public boolean castSkill(Entity entity, String skillName) {
        casts.add(entity.getUniqueId() + ":" + skillName);
        return true;
    }

    public List<String> getCasts() {
        return casts;
    }
}
