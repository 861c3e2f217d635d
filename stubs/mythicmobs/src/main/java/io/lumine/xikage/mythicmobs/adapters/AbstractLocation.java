// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs.adapters;

public class AbstractLocation {
    private final String world;
    private final double x;
    private final double y;
    private final double z;

    public AbstractLocation(String world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String getWorldName() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
