/*
 * Parses each results line into the tree the view shows: a TestCaseAdapter per class and method, a
 * MutationElement per line, and a MutationResult per response. It also tallies per operator name
 * across the whole session. Both maps keep insertion order, so tests and operators are listed in
 * the order their first line arrived. Every method synchronizes on the session, because lines
 * arrive on the model's receiver thread while the view reads.
 */
package pl.prirolio.put.qjunit.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mutants of one test run, per test case, read from the lines the runtime's
 * MutationTestListener sends: "class;method;" followed by a MutationInfo.
 */
public class MutationSession {
	private final Map<String, TestCaseAdapter> testCases = new LinkedHashMap<String, TestCaseAdapter>();
	private final Map<String, MutationOperator> operators = new LinkedHashMap<String, MutationOperator>();

	/**
	 * Reads one line: class;method;file;line;signature;type;learned;operators;responses;results;
	 * messages;timing, where each list is a run of "length text" items.
	 */
	public synchronized void addMutationMessage(String message) {
		// The -1 limit keeps trailing empty fields. Without it, a site with empty trailing lists
		// would lose those fields and fall under 12.
		String[] fields = message.split(";", -1);
		if (fields.length < 12)
			throw new IllegalArgumentException("Not a mutation message: " + message);
		TestCaseAdapter testCase = testCases.get(fields[0] + '#' + fields[1]);
		if (testCase == null) {
			testCase = new TestCaseAdapter(fields[0], fields[1]);
			testCases.put(fields[0] + '#' + fields[1], testCase);
		}
		MutationElement mutation = new MutationElement(testCase, fields[2], Integer.parseInt(fields[3]), fields[4],
				items(fields[6]));
		List<String> names = items(fields[7]);
		List<String> responses = items(fields[8]);
		List<String> results = items(fields[9]);
		List<String> messages = items(fields[10]);
		// Iterates over the results. names, responses and messages must have at least as many
		// items, or get throws IndexOutOfBoundsException and the line is not added.
		for (int i = 0; i < results.size(); i++) {
			MutationResult result = new MutationResult(mutation, names.get(i), responses.get(i), results.get(i),
					messages.get(i));
			mutation.addResult(result);
			MutationOperator operator = operators.get(names.get(i));
			if (operator == null) {
				operator = new MutationOperator(names.get(i));
				operators.put(names.get(i), operator);
			}
			operator.add(result);
		}
		testCase.addMutation(mutation);
	}

	/** Splits a run of "length text" items. */
	static List<String> items(String run) {
		List<String> items = new ArrayList<String>();
		int i = 0;
		while (i < run.length()) {
			int space = run.indexOf(' ', i);
			// For "3 1 03 1 14 2 -1" this reads 3, takes "1 0", then "1 1", then with 4 takes "2
			// -1". An empty run gives an empty list, and a run with no space left makes substring
			// throw.
			int length = Integer.parseInt(run.substring(i, space));
			items.add(run.substring(space + 1, space + 1 + length));
			i = space + 1 + length;
		}
		return items;
	}

	public synchronized TestCaseAdapter getTestCaseAdapter(String className, String methodName) {
		return testCases.get(className + '#' + methodName);
	}

	public synchronized TestCaseAdapter[] getTestCaseAdapters() {
		return testCases.values().toArray(new TestCaseAdapter[testCases.size()]);
	}

	public synchronized MutationOperator[] getOperators() {
		return operators.values().toArray(new MutationOperator[operators.size()]);
	}

	public synchronized int getMutationsCount() {
		int count = 0;
		for (TestCaseAdapter testCase : testCases.values())
			count += testCase.getMutationsCount();
		return count;
	}

	public synchronized int getMutationsAlive() {
		int alive = 0;
		for (TestCaseAdapter testCase : testCases.values())
			alive += testCase.getMutationsAlive();
		return alive;
	}
}
