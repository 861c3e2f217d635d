/*
 * Mutates a List in place by appending a sentinel object and hands the same list back; restore
 * removes that sentinel, so the caller must pass the same list to both.
 */
package pl.prirolio.put.qjunit.response.providers.operators;

import java.lang.reflect.Method;
import java.util.List;

public class AddElementToList extends AbstractCollectionsOperator {
	/**
	 * A plain Object equals only itself, so remove(added) takes out this operator's sentinel and
	 * never a caller element; two mutations before one restore leave one copy behind.
	 */
	private Object added = new Object();
	
	public AddElementToList(Method method) {
		super(method);
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#canMutate(java.lang.Object)
	 */
	public boolean canMutate(Object which) {
		if (super.canMutate(which) && which != null && which instanceof List)
			return true;
		return false;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getMutation(java.lang.Object)
	 */
	public Object getMutation(Object which) {
		((List)which).add(added);
		return which;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getName()
	 */
	public String getName() {
		return "AETL";
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#restore(java.lang.Object)
	 */
	public void restore(Object which) {
		((List)which).remove(added);
	}

}
