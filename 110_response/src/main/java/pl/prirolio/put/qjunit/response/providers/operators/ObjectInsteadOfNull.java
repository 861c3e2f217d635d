/*
 * Replaces a null value with a new instance of the type given at construction, made through its
 * no-argument constructor by OperatorsUtils.newInstance; there is nothing to restore.
 */
package pl.prirolio.put.qjunit.response.providers.operators;

public class ObjectInsteadOfNull implements ObjectMutationOperator {
	private Class type;

	public ObjectInsteadOfNull(Class type) {
		super();
		this.type = type;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#canMutate(java.lang.Object)
	 */
	public boolean canMutate(Object which) {
		// Builds and discards a throwaway instance to test instantiation, so the constructor runs
		// once here and again in getMutation.
		if (which == null && OperatorsUtils.newInstance(type) != null)
			return true;
		return false;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getMutation(java.lang.Object)
	 */
	public Object getMutation(Object which) {
		return OperatorsUtils.newInstance(type);
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#restore(java.lang.Object)
	 */
	public void restore(Object which) {
		
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getName()
	 */
	public String getName() {
		return "OION";
	}
}
