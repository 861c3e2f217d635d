/*
 * Exercises the reflection scanners on the nested fixtures: marked methods, marked types and
 * Handler implementors, then strips the abstract implementor from the found set.
 */
package com.alrito.specialserialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ScanningUtilsTest {

	/**
	 * Runtime retention lets reflection see this marker; with a shorter retention every lookup
	 * here would find nothing.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@interface Actor {
	}

	public interface Handler {
	}

	@Actor
	public static class Handlers implements Handler {
		@Actor
		public void first() {
		}

		@Actor
		private void second() {
		}

		public void notMarked() {
		}
	}

	public abstract static class AbstractHandler implements Handler {
	}

	@Test
	void findsAnnotatedMethodsTypesAndSubTypes() {
		Set<String> methods = ScanningUtils.getMethodsAnnotatedWith(Actor.class).stream().map(Method::getName).collect(Collectors.toSet());
		// The private method is found too, while notMarked is left out.
		assertEquals(Set.of("first", "second"), methods);
		assertEquals(Set.of(Handlers.class), ScanningUtils.getTypesAnnotatedWith(Actor.class));
		Set<Class<? extends Handler>> handlers = ScanningUtils.getSubTypesOf(Handler.class);
		assertTrue(handlers.contains(AbstractHandler.class));
		// The same set is asserted next, so the removal works in place.
		ReflectionUtils.removeAbstractClasses(handlers);
		assertEquals(Set.of(Handlers.class), handlers);
	}
}
