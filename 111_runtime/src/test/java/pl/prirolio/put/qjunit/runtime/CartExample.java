package pl.prirolio.put.qjunit.runtime;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

/**
 * A small JUnit 3 test for the tool to mutate: the total's sign, the owner and that there are items
 * are checked, the total's value and the count of items are not.
 */
public class CartExample extends TestCase {
	static class Cart {
		int total() {
			return 5;
		}

		String owner() {
			return "ann";
		}

		List<String> items() {
			return new ArrayList<>(List.of("tea"));
		}
	}

	public CartExample(String name) {
		super(name);
	}

	public void testTotal() {
		Cart cart = new Cart();
		assertTrue(cart.total() > 0);
		assertNotNull(cart.owner());
		assertFalse(cart.items().isEmpty());
	}
}
