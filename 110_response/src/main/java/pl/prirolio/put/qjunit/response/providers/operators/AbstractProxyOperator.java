package pl.prirolio.put.qjunit.response.providers.operators;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * Replaces a value of the given type by a proxy whose calls go to invoke: a dynamic proxy for an
 * interface, else a generated subclass (OperatorsUtils.createProxy) of a public non-final class.
 */
public abstract class AbstractProxyOperator implements ObjectMutationOperator, InvocationHandler {
	protected Class type;

	public AbstractProxyOperator(Class type) {
		this.type = type;
	}

	public boolean canMutate(Object which) {
		if (which == null)
			return false;
		if (type.isInterface())
			return true;
		int modifiers = type.getModifiers();
		return Modifier.isPublic(modifiers) && !Modifier.isFinal(modifiers);
	}

	public Object getMutation(Object which) {
		if (type.isInterface())
			return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, this);
		return OperatorsUtils.createProxy(type, which);
	}

	public void restore(Object which) {

	}
}
