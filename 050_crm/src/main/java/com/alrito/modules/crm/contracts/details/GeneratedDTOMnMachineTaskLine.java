/*
 * Abstract task line over DTODetailLineWithAdditional holding two plain text properties, task and
 * task2, bound by JAXB through their getter/setter pairs with no validation.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMachineTaskLine extends DTODetailLineWithAdditional 
implements Serializable{

	
	/**
	 * task2 and task are independent; setting one never touches the other, and both stay null
	 * until set.
	 */
	private String task2;

	private String task;

	
	
	public GeneratedDTOMnMachineTaskLine() {
		super();
	}
	
	
	
	
	public String getTask2() {
		return task2;
	}
	
	public String getTask() {
		return task;
	}
	
	
	
	
	
	
	public void setTask2(String task2) {
		this.task2 = task2;
	}
	
	public void setTask(String task) {
		this.task = task;
	}
	
	
	

}
