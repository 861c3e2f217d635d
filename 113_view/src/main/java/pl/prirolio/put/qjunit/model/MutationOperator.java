package pl.prirolio.put.qjunit.model;

/**
 * A mutation operator with the mutants it made in the session and how many of them lived.
 */
public class MutationOperator {
	private final String name;
	private int count;
	private int alive;

	MutationOperator(String name) {
		this.name = name;
	}

	void add(MutationResult result) {
		count++;
		if (result.isAlive())
			alive++;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public int getAlive() {
		return alive;
	}
}
