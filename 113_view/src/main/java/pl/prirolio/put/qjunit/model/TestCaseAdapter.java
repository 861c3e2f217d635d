package pl.prirolio.put.qjunit.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One test method with the call sites mutated while it ran. Its counts are of responses: every
 * result of every mutation.
 */
public class TestCaseAdapter {
	private final String className;
	private final String methodName;
	private final List<MutationElement> mutations = new ArrayList<MutationElement>();

	TestCaseAdapter(String className, String methodName) {
		this.className = className;
		this.methodName = methodName;
	}

	void addMutation(MutationElement mutation) {
		mutations.add(mutation);
	}

	public String getClassName() {
		return className;
	}

	public String getMethodName() {
		return methodName;
	}

	public MutationElement[] getMutations() {
		return mutations.toArray(new MutationElement[mutations.size()]);
	}

	public int getMutationsCount() {
		int count = 0;
		for (MutationElement mutation : mutations)
			count += mutation.getResults().length;
		return count;
	}

	public int getMutationsAlive() {
		int alive = 0;
		for (MutationElement mutation : mutations)
			alive += mutation.getResultsAlive();
		return alive;
	}
}
