/*
 * Abstract JAXB-mapped request pairing a list of task id strings with a change type string. The
 * list starts empty and the change type starts null.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTaskStatusReq implements Serializable {

	/**
	 * Empty rather than null by default, and the getter returns this same list for in-place edits.
	 */
	private List<String> taskIds = new ArrayList<>();
	private String changeType;


	public GeneratedDTOTaskStatusReq() {
		super();
	}
	public List<String> getTaskIds() {
		return taskIds;
	}
	public String getChangeType() {
		return changeType;
	}
	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}
	/**
	 * Swaps in the caller's list without copying it.
	 */
	public void setTaskIds(List<String> taskIds) {
		this.taskIds = taskIds;
	}

}
