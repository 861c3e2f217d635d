package org.branovio.api.methods.world;

import java.util.List;
import java.util.stream.Collectors;

import org.branovio.Boot;
import org.branovio.api.Client;
import org.branovio.api.methods.Calculations;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.filter.Filter;

/**
 * This class is for getting and working with the in game worlds.
 */
public class Worlds {

    private static final String noClientMessage = "".intern();

    private Client client;

    /**
     * Creates a Worlds instance.
     */
    public Worlds(Client client) {
        this.client = client;
    }

    public Worlds(){

    }

    /**
     * Get all the worlds.
     *
     * @see org.branovio.api.methods.world.World
     * @return list of all worlds.
     */
    public List<World> all() {
        if (Boot._0x_2 == null || Boot._0x_2.size() == 0)
            Boot._0x_2 = Boot._6_2();

        return Boot._0x_2;
    }

    /**
     * Clears the current list of worlds from the client cache.
     */
    public void clearWorlds(){
        if (Boot._0x_2 != null){
            Boot._0x_2.clear();
            Boot._0x_2 = null;
        }
    }

    /**
     * Get worlds with a filter.
     *
     * @see org.branovio.api.methods.world.World
     * @param filter the filter.
     * @return List containing worlds that matched the filter.
     */
    public List<World> all(Filter<World> filter) {
        return all().stream().filter(world -> filter.match(world)).collect(Collectors.toList());
    }

    /**
     * Gets all f2p worlds.
     *
     * @return List containing F2P worlds.
     */
    public List<World> f2p() {
        return all(World::isF2P);
    }

    /**
     * Gets all members worlds.
     *
     * @return List containing members worlds.
     */
    public List<World> members() {
        return all(World::isMembers);
    }

    /**
     * Gets all PVP worlds.
     *
     * @return List containing PVP worlds.
     */
    public List<World> pvp() {
        return all(World::isPVP);
    }

    /**
     * Gets all High Risk worlds.
     * 
     * @return List containing HR worlds.
     */
    public List<World> highRisk() {
    	return all(World::isHighRisk);
    }
    
    /**
     * Gets all worlds with no minimum level.
     *
     * @return List containing worlds without minimum level.
     */
    public List<World> noMinimumLevel() {
    	return all(w -> (w.getMinimumLevel() == 0));
    }

    /**
     * Gets a world by its number.
     * 
     * @param id the world number.
     * @return World that was found.
     */
    public World getWorld(int id) {
        if (id < 300)
            id += 300;
        int finalId = id;
    	return getWorld(w -> w.getWorld() == finalId);
    }

    /**
     * Gets a world based on a filter.
     *
     * @see org.branovio.api.methods.world.World
     * @param filter the filter.
     * @return World that matched the filter.
     */
    public World getWorld(Filter<World> filter) {
    	for(World world : all()) {
    		if(filter.match(world)) {
    			return world;
    		}
    	}
    	return null;
    }

    /**
     * Gets a random world.
     *
     * @return a random checked world.
     */
    public World getRandomWorld() {
    	return all().get(Calculations.random(0, all().size() - 1));
    }

    /**
     * Gets a random filtered world.
     * 
     * @see org.branovio.api.methods.world.World
     * @param list the list containing checked worlds.
     * @return a random checked world.
     */
    public World getRandomWorld(List<World> list) {
		if(list == null || list.isEmpty()) {
			return null;
		}
		return list.size() == 1 ? list.get(0) : list.get(Calculations.random(0, list.size() - 1));
    }

    /**
     * Gets a random world based on a filter.
     *
     * @see org.branovio.api.methods.world.World
     * @param filter the filter.
     * @return a random filtered world.
     */
    public World getRandomWorld(Filter<World> filter) {
		return getRandomWorld(all(filter));
    }

    /**
     * Gets all the world that are normalized.
     *
     * @return list containing normalized worlds.
     */
    public List<World> getNormalizedWorlds(){
        return all(World::isNormal);
    }

    /**
     * Gets the current world the client is in.
     *
     * @return The current world.
     */
    public World getMyWorld() {
        if (client == null) {
            MethodProvider.logError(noClientMessage);
            return null;
        }

        return getWorld(client.getCurrentWorld());
    }
}
