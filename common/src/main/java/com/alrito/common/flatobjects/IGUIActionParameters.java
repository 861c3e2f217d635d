package com.alrito.common.flatobjects;

import java.util.Map;

public interface IGUIActionParameters {

	/** The screen values the action was called with, by field id. */
	Map<String, GenericValue> fetchContextFields();

	/** The id of the action that was called. */
	String getActionId();

	/** The index of the line the action was called on, if any. */
	Integer getObjectIndex();
}
