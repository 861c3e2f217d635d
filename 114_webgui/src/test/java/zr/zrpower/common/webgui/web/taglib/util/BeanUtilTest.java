package zr.zrpower.common.webgui.web.taglib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class BeanUtilTest {

	public static class Person {
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public static class Order {
		private String title;
		private final Person customer = new Person();
		private final Person classLoader = new Person();

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public Person getCustomer() {
			return customer;
		}

		public Person getClassLoader() {
			return classLoader;
		}
	}

	@Test
	void setsPlainAndNestedPathsButNoneThroughAClassLoader() throws Exception {
		Map<String, String[]> parameters = new HashMap<>();
		parameters.put("title", new String[] { "Pears" });
		parameters.put("customer.name", new String[] { "Ann" });
		parameters.put("classLoader.name", new String[] { "Bob" });
		Order order = new Order();
		BeanUtil.populate(order, parameters);
		assertEquals("Pears", order.getTitle());
		assertEquals("Ann", order.getCustomer().getName());
		assertNull(order.getClassLoader().getName());
	}
}
