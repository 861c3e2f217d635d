/*
 * Abstract task template line that adds two free-text task strings to DTODetailLineWithAdditional.
 * The fields are independent: setting one never changes the other, and either may stay null.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnTaskTemplateLine extends DTODetailLineWithAdditional implements Serializable {

	// Task 2
	private String task2;
	// Task
	private String task;

	/**
	 * Task
	 */
	public String getTask() {
		return this.task;
	}

	/**
	 * Task 2
	 */
	public String getTask2() {
		// Bound as its own property, task2, separate from task, because JAXB takes the name from
		// this getter and its setter.
		return this.task2;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public void setTask2(String task2) {
		this.task2 = task2;
	}

}
