/*
 * Mutation operator that swaps a non-empty collection for an empty one of a compatible type.
 * canMutate accepts only inputs that pass the parent check and are non-empty collections.
 * getMutation builds the replacement, first trying the input's own class and then falling back to
 * standard types. restore does nothing.
 */
package pl.prirolio.put.qjunit.response.providers.operators;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class EmptyCollection extends AbstractCollectionsOperator {
	private Collection tmp;

	public EmptyCollection(Method method) {
		super(method);
	}


	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#canMutate(java.lang.Object)
	 */
	public boolean canMutate(Object which) {
		// Null and empty inputs are refused because emptying them would change nothing.
		if (super.canMutate(which) && which != null && which instanceof Collection && (! ((Collection)which).isEmpty()))
			return true;
		return false;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getMutation(java.lang.Object)
	 */
	public Object getMutation(Object which) {
		// Returns a new empty collection of a compatible kind and leaves the original untouched,
		// so restore has nothing to undo.
		if (!(which instanceof Set || which instanceof Queue))
			return new ArrayList();
		// Sets and queues first try an empty instance of their own runtime class, so a
		// LinkedHashSet input yields a new LinkedHashSet.
		Collection same = newEmptyOfSameClass(which);
		if (same != null)
			return same;
		if (which instanceof SortedSet)
			return new TreeSet(((SortedSet) which).comparator());
		if (which instanceof Set)
			return new HashSet();
		return new LinkedList();
	}

	/**
	 * Gives null when instantiation throws, for example with no accessible no-arg constructor, or
	 * when the new instance is not empty; getMutation then uses a standard type.
	 */
	private Collection newEmptyOfSameClass(Object which) {
		try {
			Collection c = (Collection) which.getClass().newInstance();
			return c.isEmpty() ? c : null;
		} catch (Exception e) {
			return null;
		}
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
