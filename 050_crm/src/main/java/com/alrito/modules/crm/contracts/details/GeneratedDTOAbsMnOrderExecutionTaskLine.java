/*
 * Abstract execution-task line holding a task text and a completion flag, each bound to XML
 * through its accessor pair.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMnOrderExecutionTaskLine extends DTODetailLineWithAdditional implements Serializable {

	private String task;
	/**
	 * Boxed Boolean, so it has three states: null until set, then true or false. Callers that
	 * unbox it must handle null.
	 */
	private Boolean done;

	public GeneratedDTOAbsMnOrderExecutionTaskLine() {
	}

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public Boolean getDone() {
		return done;
	}

	public void setDone(Boolean done) {
		this.done = done;
	}

}
