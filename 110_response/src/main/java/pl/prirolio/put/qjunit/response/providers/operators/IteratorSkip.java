/*
 * Mutates an Iterator by consuming one element, so whoever reads it next starts one position
 * later; the consumed element cannot be pushed back, so restore does nothing.
 */
package pl.prirolio.put.qjunit.response.providers.operators;

import java.lang.reflect.Method;
import java.util.Iterator;

public class IteratorSkip extends AbstractCollectionsOperator {

	public IteratorSkip(Method method) {
		super(method);
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#canMutate(java.lang.Object)
	 */
	public boolean canMutate(Object which) {
		// Requiring hasNext keeps next from throwing NoSuchElementException on an exhausted
		// iterator.
		if (super.canMutate(which) && which != null && which instanceof Iterator && ((Iterator)which).hasNext())
			return true;
		return false;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getMutation(java.lang.Object)
	 */
	public Object getMutation(Object which) {
		((Iterator)which).next();
		// The same iterator, advanced by one: over a, b, c the caller now sees b and then c.
		return which;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getName()
	 */
	public String getName() {
		return "IS";
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#restore(java.lang.Object)
	 */
	public void restore(Object which) {
			
	}	

}
