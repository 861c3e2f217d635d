/*
 * Replays a fixed Object array in order: current starts at -1, next advances it, and getObject
 * reads the element it points at.
 */
package pl.prirolio.put.qjunit.response.providers;

import pl.prirolio.put.qjunit.response.LearningAdapter;

/**
 * Static object traffic response provider
 */
public class StaticObjectResponseProvider extends LearningAdapter {

	private Object[] responses;
	
	int current = -1;
	
	public StaticObjectResponseProvider(Object[] responses) {
		super();
		this.responses = responses;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.ResponseAdapter#getObject()
	 */
	public Object getObject() {
		// Valid only after next has moved current onto an index below responses.length; at -1 it
		// throws ArrayIndexOutOfBoundsException.
		return responses[current];
	}
	
	public void next() {
		current++;
	}
	public boolean hasNextResponse() {
		if ((current + 1) < responses.length)
			return true;
		return false;
	}

	public int getType() {
		return 8;
	}

	public String getName() {
		return "SORP"; // Static Object Response Provider
	}
}
