/*
 * Learning-only provider that never offers a response: hasNextResponse is always false and next
 * changes nothing.
 */
package pl.prirolio.put.qjunit.response.providers;

import pl.prirolio.put.qjunit.response.LearningAdapter;

/**
 * Provider which has no responses
 */
public class EmptyResponseProvider extends LearningAdapter {

	public boolean hasNextResponse() {
		return false;
	}

	public void next() {
		
	}
	
	public int getType() {
		return 8;
	}

	public String getName() {
		return "Empty";
	}
}
