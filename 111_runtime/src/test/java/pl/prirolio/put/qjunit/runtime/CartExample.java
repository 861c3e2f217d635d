package pl.prirolio.put.qjunit.runtime;

import junit.framework.TestCase;

/**
 * A small JUnit 3 test for the tool to mutate: the total's sign and the owner are checked, the
 * total's value is not.
 */
public class CartExample extends TestCase {
	static class Cart {
		int total() {
			return 5;
		}

		String owner() {
			return "ann";
		}
	}

	public CartExample(String name) {
		super(name);
	}

	public void testTotal() {
		Cart cart = new Cart();
		assertTrue(cart.total() > 0);
		assertNotNull(cart.owner());
	}
}
