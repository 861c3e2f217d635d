/*
 * Puts a fresh empty ArrayList in place of a non-empty Collection and leaves the original
 * untouched, which is why restore has nothing to undo.
 */
package pl.prirolio.put.qjunit.response.providers.operators;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

public class EmptyCollection extends AbstractCollectionsOperator {
	private Collection tmp;

	public EmptyCollection(Method method) {
		super(method);
	}


	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#canMutate(java.lang.Object)
	 */
	public boolean canMutate(Object which) {
		// An already empty collection is refused, since replacing it with an empty list would
		// change nothing.
		if (super.canMutate(which) && which != null && which instanceof Collection && (! ((Collection)which).isEmpty()))
			return true;
		return false;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getMutation(java.lang.Object)
	 */
	public Object getMutation(Object which) {
		// A new list on each call, always an ArrayList whatever the original's class.
		return new ArrayList();
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getName()
	 */
	public String getName() {
		return "EC";
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#restore(java.lang.Object)
	 */
	public void restore(Object which) {
				
	}	

}
