package com.alrito.contracts.common.dtos.requests;

import java.util.ArrayList;
import java.util.List;

import com.alrito.common.layout.Owner;

/** A request about the UI preferences of one owner (an entity, a report…): which properties. */
public class PreferencesRequest extends ServiceRequest {

	private static final long serialVersionUID = 1L;
	private Owner owner;
	private List<String> properties = new ArrayList<>();

	public Owner getOwner() {
		return owner;
	}

	public void setOwner(Owner owner) {
		this.owner = owner;
	}

	public List<String> getProperties() {
		return properties;
	}

	public void setProperties(List<String> properties) {
		this.properties = properties;
	}
}
