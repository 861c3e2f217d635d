/*
 * Proxy operator for the given type whose handler answers every call with a default value and
 * ignores the proxy and the arguments: the zero of a primitive return type as its wrapper, and
 * null for anything else.
 */
package pl.prirolio.put.qjunit.response.providers.operators;

import java.lang.reflect.Method;

public class NullAllMethodsProxy extends AbstractProxyOperator {

	public NullAllMethodsProxy(Class type) {
		super(type);
	}

	/**
	 * Returns the zero value for primitive return types and null otherwise.
	 */
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		Class retType = method.getReturnType();
		// void.class also counts as primitive; it matches no branch and falls through to null.
		if (retType.isPrimitive()) {
			if (retType.equals(int.class))
				return new Integer(0);
			else if (retType.equals(boolean.class))
				return Boolean.FALSE;
			else if (retType.equals(byte.class))
				return new Byte((byte)0);
			else if (retType.equals(char.class))
				return new Character('\0');
			else if (retType.equals(double.class))
				return new Double(0);
			else if (retType.equals(float.class))
				return new Float(0);
			else if (retType.equals(long.class))
				return new Long(0);
			else if (retType.equals(short.class))
				return new Short((short)0);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getName()
	 */
	public String getName() {
		return "NAMP";
	}

}
