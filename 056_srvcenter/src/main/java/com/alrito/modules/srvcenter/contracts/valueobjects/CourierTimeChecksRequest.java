/*
 * Wraps a list of mobile document ids for a time-check request.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class CourierTimeChecksRequest implements Serializable {

	/**
	 * Starts as an empty ArrayList, so getMobDocIds returns a non-null list on a fresh object;
	 * setMobDocIds replaces that list and can also set it to null.
	 */
	private List<String> mobDocIds = new ArrayList<>();

	public CourierTimeChecksRequest() {
	}

	public List<String> getMobDocIds() {
		return mobDocIds;
	}

	public void setMobDocIds(List<String> mobDocIds) {
		this.mobDocIds = mobDocIds;
	}

}
