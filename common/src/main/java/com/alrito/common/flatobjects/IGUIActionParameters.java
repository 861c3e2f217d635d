package com.alrito.common.flatobjects;

import java.util.Map;

public interface IGUIActionParameters {

	/** The screen values the action was called with, by field id. */
	Map<String, GenericValue> fetchContextFields();
}
