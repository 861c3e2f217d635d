package pl.prirolio.put.qjunit.response.providers.operators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.function.IntSupplier;

import org.junit.jupiter.api.Test;

class OperatorsTest {
	public static class Account {
		int balance = 40;
		boolean open = true;
		String owner = "ann";
	}

	public static class Counter {
		static int created = 2;
		int count;
	}

	@Test
	void nullAllMethodsProxyAnswersZeroForAnInterfaceAndSubclassesAClass() {
		NullAllMethodsProxy onInterface = new NullAllMethodsProxy(IntSupplier.class);
		IntSupplier original = () -> 7;
		assertTrue(onInterface.canMutate(original));
		assertFalse(onInterface.canMutate(null));
		assertEquals(0, ((IntSupplier) onInterface.getMutation(original)).getAsInt());

		NullAllMethodsProxy onClass = new NullAllMethodsProxy(Account.class);
		Object proxy = onClass.getMutation(new Account());
		assertTrue(proxy instanceof Account);
		assertEquals("qjunitproxy." + Account.class.getName(), proxy.getClass().getName());
	}

	@Test
	void zeroAllPrimitiveFieldsIsUndoneByRestore() {
		ZeroAllPrimitiveFields operator = new ZeroAllPrimitiveFields();
		Account account = new Account();
		assertTrue(operator.canMutate(account));
		operator.getMutation(account);
		assertEquals(0, account.balance);
		assertFalse(account.open);
		assertEquals("ann", account.owner);
		assertFalse(operator.canMutate(account));
		operator.restore(account);
		assertEquals(40, account.balance);
		assertTrue(account.open);
	}

	@Test
	void emptyCollectionAnswersAnEmptySetForASetAndAnEmptyQueueForAQueue() {
		EmptyCollection operator = new EmptyCollection(null);
		assertEquals(Set.of(), operator.getMutation(new HashSet<>(Set.of("a"))));
		Object queue = operator.getMutation(new LinkedList<>(List.of("a")));
		assertTrue(queue instanceof Queue);
		assertTrue(((Queue<?>) queue).isEmpty());
	}

	@Test
	void zeroAllPrimitiveFieldsLeavesTheClassesStaticFields() {
		ZeroAllPrimitiveFields operator = new ZeroAllPrimitiveFields();
		Counter counter = new Counter();
		assertFalse(operator.canMutate(counter));
		operator.getMutation(counter);
		assertEquals(2, Counter.created);
	}

	@Test
	void addElementToListRemovesOnlyItsMarker() {
		AddElementToList operator = new AddElementToList(null);
		List<Object> list = new ArrayList<>(List.of("a"));
		assertTrue(operator.canMutate(list));
		operator.getMutation(list);
		assertEquals(2, list.size());
		operator.restore(list);
		assertEquals(List.of("a"), list);
	}
}
