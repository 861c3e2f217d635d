package pl.prirolio.put.qjunit.response.providers;

import java.util.ArrayList;
import java.util.List;

import pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator;

/**
 * Object call sites: the static responses first, then one response for each operator that can
 * mutate the first learned response. An operator's change is undone before the next response and
 * on dispose.
 */
public class OperatorsResponseProvider extends StaticObjectResponseProvider {
	private final ObjectMutationOperator[] operators;
	/**
	 * The operators that can mutate the learned response, chosen once before the first mutation.
	 */
	private List applicable;
	private int operator = -1;
	private Object mutation;

	public OperatorsResponseProvider(Object[] responses, ObjectMutationOperator[] operators) {
		super(responses);
		this.operators = operators;
	}

	private Object learned() {
		return learnedResponses.isEmpty() ? null : learnedResponses.get(0);
	}

	private List applicable() {
		if (applicable == null) {
			applicable = new ArrayList();
			for (int i = 0; i < operators.length; i++) {
				try {
					if (operators[i].canMutate(learned()))
						applicable.add(operators[i]);
				} catch (RuntimeException e) {
					// an operator that may not read the value (the private fields of a JDK class)
					// is left out
				}
			}
		}
		return applicable;
	}

	public boolean hasNextResponse() {
		return super.hasNextResponse() || operator + 1 < applicable().size();
	}

	public void next() {
		if (super.hasNextResponse()) {
			super.next();
			return;
		}
		dispose();
		operator++;
		mutation = current().getMutation(learned());
	}

	private ObjectMutationOperator current() {
		return (ObjectMutationOperator) applicable().get(operator);
	}

	public Object getObject() {
		return operator < 0 ? super.getObject() : mutation;
	}

	public String getName() {
		return operator < 0 ? super.getName() : current().getName();
	}

	public void dispose() {
		if (operator >= 0)
			current().restore(learned());
	}
}
