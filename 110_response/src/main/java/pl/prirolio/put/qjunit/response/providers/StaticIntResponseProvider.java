/*
 * Replays a fixed int array in order through a cursor that starts before the first element; each
 * response is reached by calling next, then getInt.
 */
package pl.prirolio.put.qjunit.response.providers;

import pl.prirolio.put.qjunit.response.LearningAdapter;

/**
 * Static int traffic response provider
 */
public class StaticIntResponseProvider extends LearningAdapter {

	private int[] responses;
	
	int current = -1;
	
	public StaticIntResponseProvider(int[] responses) {
		super();
		this.responses = responses;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.ResponseAdapter#getInt()
	 */
	public int getInt() {
		return responses[current];
	}
	
	public void next() {
		current++;
	}
	public boolean hasNextResponse() {
		// With {5, 7} this is true at -1 and at 0, and false once next has moved current to 1.
		if ((current + 1) < responses.length)
			return true;
		return false;
	}

	public int getType() {
		return 3;
	}

	public String getName() {
		return "SIRP";
	}
}
