package pl.prirolio.put.qjunit.response.providers.operators;

public interface ObjectMutationOperator {
	/**
	 * @param which 
	 * @return true - if the operator can mutate the given object
	 */
	public boolean canMutate(Object which); 
	/**
	 * May return the same object changed in place, or a replacement.
	 */
	public Object getMutation(Object which);
	public void restore(Object which);
	public String getName();
}
