package pl.prirolio.put.qjunit.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One mutated call site of a test: where it is, what it answered while learning, and the test's
 * result for each response put in its place.
 */
public class MutationElement {
	private final TestCaseAdapter parent;
	private final String fileName;
	private final int line;
	private final String signature;
	private final List<String> learned;
	private final List<MutationResult> results = new ArrayList<MutationResult>();

	MutationElement(TestCaseAdapter parent, String fileName, int line, String signature, List<String> learned) {
		this.parent = parent;
		this.fileName = fileName;
		this.line = line;
		this.signature = signature;
		this.learned = learned;
	}

	void addResult(MutationResult result) {
		results.add(result);
	}

	public TestCaseAdapter getParent() {
		return parent;
	}

	public String getClassName() {
		return parent.getClassName();
	}

	public String getMethodName() {
		return parent.getMethodName();
	}

	public String getFileName() {
		return fileName;
	}

	public int getLine() {
		return line;
	}

	public String getSignature() {
		return signature;
	}

	public List<String> getLearned() {
		return learned;
	}

	public MutationResult[] getResults() {
		return results.toArray(new MutationResult[results.size()]);
	}

	/** The responses the test did not notice: their run passed. */
	public int getResultsAlive() {
		int alive = 0;
		for (MutationResult result : results)
			if (result.isAlive())
				alive++;
		return alive;
	}
}
