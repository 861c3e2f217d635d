/*
 * Checks that ArrayTools.filter keeps only items that pass every filter, that contains tests a
 * filter, and that map drops null results.
 */
package org.branovio.api.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.branovio.api.methods.filter.Filter;
import org.junit.jupiter.api.Test;

class ArrayToolsTest {
    @Test
    void itemsMustPassEveryFilterAndNullTransformsAreDropped() {
        Integer[] numbers = {1, 2, 3, 4, 5, 6};
        Filter<Integer> even = n -> n % 2 == 0;
        Filter<Integer> big = n -> n > 2;
        // Only 4 and 6 are both even and greater than 2.
        assertEquals(List.of(4, 6), ArrayTools.filter(numbers, even, big));
        assertFalse(ArrayTools.contains(numbers, n -> n > 6));
        // Odd numbers map to null and are left out of the result, so three strings remain.
        assertEquals(List.of("2", "4", "6"), ArrayTools.map(numbers, n -> n % 2 == 0 ? "" + n : null));
    }
}
