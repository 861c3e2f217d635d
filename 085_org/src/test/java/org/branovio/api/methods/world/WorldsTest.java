package org.branovio.api.methods.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.branovio.Boot;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WorldsTest {
    @AfterEach
    void forgetWorlds() {
        Boot._0x_2 = null;
    }

    @Test
    void theWorldListIsQueriedByNumberKindAndLocation() {
        World free = new World(1, false, false, false, false, 0, 0, false, false, false, false);
        World member = new World(2, true, false, false, false, 1, 0, false, false, false, false);
        World pvp = new World(5, true, true, false, false, 7, 0, false, false, false, false);
        Boot._0x_2 = new ArrayList<>(List.of(free, member, pvp));
        Worlds worlds = new Worlds();

        assertEquals(member, worlds.getWorld(2));
        assertEquals(member, worlds.getWorld(302));
        assertNull(worlds.getWorld(303));
        assertEquals(List.of(free), worlds.f2p());
        assertEquals(List.of(member, pvp), worlds.members());
        assertEquals(List.of(free, member), worlds.getNormalizedWorlds());
        assertEquals(Location.GERMANY, pvp.getLocation());
    }
}
