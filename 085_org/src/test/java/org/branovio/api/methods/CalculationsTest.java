package org.branovio.api.methods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.branovio.api.methods.map.Tile;
import org.junit.jupiter.api.Test;

class CalculationsTest {
    @Test
    void randomStaysBelowItsUpperBoundAndTilesMeasureStraightLines() {
        for (int i = 0; i < 200; i++) {
            int value = Calculations.random(3, 6);
            assertTrue(value >= 3 && value < 6, "random(3, 6) gave " + value);
        }
        assertEquals(5.0, Calculations.distance(new Tile(1, 1, 0), new Tile(4, 5, 0)));
        assertEquals(-1.0, Calculations.distance(null, new Tile(4, 5, 0)));
    }

    @Test
    void randomWithEqualBoundsGivesThatBound() {
        assertEquals(4, Calculations.random(4, 4));
        assertEquals(0, Calculations.random(0));
    }
}
