package com.alrito.contracts.common.dtos.requests;

import java.util.ArrayList;
import java.util.List;

import com.alrito.common.layout.Owner;

/** Asks for an owner's screen preferences: which properties (metaData, editLayout, viewNames), and which view. */
public class FetchPreferencesRequest extends ServiceRequest {

	private static final long serialVersionUID = 1L;
	private Owner owner;
	private List<String> properties = new ArrayList<>();
	private String viewName;

	public FetchPreferencesRequest() {
	}

	public FetchPreferencesRequest(Owner owner, List<String> properties) {
		this.owner = owner;
		this.properties = new ArrayList<>(properties);
	}

	public static FetchPreferencesRequest metadata(String entityType) {
		return new FetchPreferencesRequest(Owner.entity(entityType), List.of("metaData"));
	}

	/** The edit screen of a view; an empty view name is the default one. */
	public static FetchPreferencesRequest editScreen(String entityType, String viewName) {
		FetchPreferencesRequest request = new FetchPreferencesRequest(Owner.entity(entityType), List.of("editLayout"));
		request.viewName = viewName;
		return request;
	}

	public static FetchPreferencesRequest viewNames(String entityType) {
		return new FetchPreferencesRequest(Owner.entity(entityType), List.of("viewNames"));
	}

	public Owner getOwner() {
		return owner;
	}

	public List<String> getProperties() {
		return properties;
	}

	public String getViewName() {
		return viewName;
	}
}
