/*
 * Base for the collection operators: it keeps the Method given at construction, and canMutate
 * refuses when that method is declared by a class under java.lang. or java.util. and accepts
 * otherwise, including when no method was given.
 */
package pl.prirolio.put.qjunit.response.providers.operators;

import java.lang.reflect.Method;

public abstract class AbstractCollectionsOperator implements ObjectMutationOperator {
	protected Method method;
	public AbstractCollectionsOperator(Method method) {
		this.method = method;
	}
	
	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#canMutate(java.lang.Object)
	 */
	public boolean canMutate(Object which) {
		if (method != null) {
			String declaringClassName = method.getDeclaringClass().getName();
			if (declaringClassName.startsWith("java.lang.") || 
					declaringClassName.startsWith("java.util."))
				return false;
		}
		return true;
		
	}
}
