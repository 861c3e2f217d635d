package org.branovio.api.methods.world;

/**
 * This class represents an in game world.
 */
public class World {

    private int id = 0;
    private boolean isMember;
    private boolean isPVP;
    private int location;
    private boolean highRisk;
    private int minLevel;
    private boolean deadmanMode;
    private boolean lastManStanding;
    private boolean tournamentWorld;
    private boolean bountyWorld;
    private boolean twistedLeague;
    private String description;
    private String host;

    /**
     * Create a World object.
     *
     * @param id                 the id of the world.
     * @param isMember           if the world is a members world.
     * @param isPVP              if the world is a PVP world.
     * @param highRisk           if the world is a High Risk world.
     * @param deadmanMode        if the world is a Deadman world.
     * @param location           the location id.
     * @param minLevel           the minimum level for the world.
     * @param lastManStanding    the last man standing world.
     * @param tournamentWorld    the tournament world.
     * @param bountyWorld        if the world is a bounty world.
     * @param twistedLeague      if the world is a Twisted League world.
     */
    public World(int id, boolean isMember,boolean isPVP, boolean highRisk, boolean deadmanMode,
                 int location, int minLevel, boolean lastManStanding, boolean tournamentWorld,
                 boolean bountyWorld, boolean twistedLeague) {
        this.id = id;
        this.isMember = isMember;
        this.isPVP = isPVP;
        this.location = location;
        this.highRisk = highRisk;
        this.minLevel = minLevel;
        this.deadmanMode = deadmanMode;
        this.lastManStanding = lastManStanding;
        this.tournamentWorld = tournamentWorld;
        this.bountyWorld = bountyWorld;
        this.twistedLeague = twistedLeague;
    }

    public World(){}

    /**
     * Get the world number.
     *
     * @return world number.
     * @deprecated Use {@link World#getWorld()} instead.
     */
    @Deprecated
    public int getID(){
        return id + 300;
    }

    /**
     * The method that should be used to return the actual world number.
     *
     * @return world number.
     */
    public int getWorld() {
        return id + 300;
    }

    /**
     * Returns the actual world id that is used in code. (not the world number!)
     *
     * @return world id.
     */
    public int getRealID() {
        return id;
    }

    /**
     * Returns the location value for this world.
     *
     * @return the location id of this world.
     */
    public int getLocationValue(){
        return location;
    }
    
    /**
     * Checks if the world is a members world.
     * 
     * @return true if World is members world.
     */
    public boolean isMembers() {
    	return isMember;
    }

    /**
     * Check if the world is a f2p world.
     *
     * @return true if World is a f2p world.
     */
    public boolean isF2P(){
        return !isMember;
    }

    /**
     * Checks if the world is a PVP world.
     * 
     * @return true if the world is PVP.
     */
    public boolean isPVP() {
    	return isPVP;
    }
	
    /**
     * Checks if the world is a High Risk world.
     * 
     * @return true if the world is High Risk.
     */
    public boolean isHighRisk() {
    	return highRisk;
    }

    /**
     * Check if the world is a Deadman world.
     *
     * @return true if the world is Deadman.
     */
    public boolean isDeadmanMode(){
        return deadmanMode;
    }

    /**
     * The minimum level to join this world.
     *
     * @return the minimum level to join the world.
     */
    public int getMinimumLevel() {
    	return minLevel;
    }
    
    /**
     * Returns the location instance that this world is located in.
     * 
     * @return the Location instance this world is located in.
     */
    public Location getLocation() {
    	for (Location location : Location.values()) {
			if (location.getLocation() == getLocationValue())
				return location;
		}
		return null;
    }

    @Override
    public String toString() {
        return "" + getWorld();
    }

    /**
     * Checks if the world is a tournament world
     *
     * @return true if the world is a tournament world.
     */
    public boolean isTournamentWorld(){
        return tournamentWorld;
    }

    /**
     * Checks if the world is a last man standing world.
     *
     * @return true if the world is a last man standing world.
     */
    public boolean isLastManStanding() {
        return lastManStanding;
    }

    public void setLastManStanding(boolean lms){
        lastManStanding = lms;
    }

    /**
     * Checks if the world is a bounty world,
     *
     * @return true if the world is a bounty world.
     */
    public boolean isBountyWorld() {
        return bountyWorld;
    }

    public void setBountyWorld(boolean bountyWorld){
        this.bountyWorld = bountyWorld;
    }

    /**
     * Returns the description from this world.
     *
     * @return the description of this world.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description for this world.
     *
     * @param description the description as a String.
     */
    public void setDescription(String description){
        this.description = description;
    }

    /**
     * Returns the host of this world.
     *
     * @return the host name of the world.
     */
    public String getHost() {
        return host;
    }

    /**
     * Set this worlds host name.
     *
     * @param host the host name.
     */
    public void setHost(String host){
        this.host = host;
    }

    /**
     * Checks if the world is a Twisted League world.
     *
     * @return true if it is a Twisted League world.
     */
    @Deprecated
    public boolean isTwistedLeage(){
        return isTwistedLeague();
    }

    /**
     * Checks if the world is a Twisted League world.
     *
     * @return true if it is a Twisted League world.
     */
    public boolean isTwistedLeague(){
        return twistedLeague;
    }

    /**
     * Returns if the world is a world you normally play in
     *
     * @return if the world is a world you normally play in.
     */
    public boolean isNormal() {
        return !isDeadmanMode() && !isTournamentWorld() && !isTwistedLeague() && !isPVP() && !isLastManStanding() && !isHighRisk();
    }
}
