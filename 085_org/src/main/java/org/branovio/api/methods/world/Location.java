package org.branovio.api.methods.world;

/**
 * The country a world is hosted in, by the location value of the world list.
 */
public enum Location {
    UNITED_STATES(0), UNITED_KINGDOM(1), AUSTRALIA(3), GERMANY(7);

    private final int location;

    Location(int location) {
        this.location = location;
    }

    /**
     * @return the location value that {@link World#getLocationValue()} gives for worlds hosted here.
     */
    public int getLocation() {
        return location;
    }
}
