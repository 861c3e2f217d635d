/*
 * Extends an execution detail line with two string properties, netTimeFormatted and
 * sourceOperationLine, each bound by JAXB through a plain getter and setter.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * DTO Model for SrvExecutionDetailLine Details Line
 * 
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvExecutionDetailLine extends DTOAbsSrvExecutionDetailLine implements Serializable{ 

	// Model Fields
	private String netTimeFormatted;
	/**
	 * sourceOperationLine is held as a String rather than an object reference, and the format of
	 * netTimeFormatted is not checked here.
	 */
	private String sourceOperationLine;

	public String getNetTimeFormatted() {
		return this.netTimeFormatted;
	}

	public String getSourceOperationLine() {
		return this.sourceOperationLine;
	}

	public void setNetTimeFormatted(String netTimeFormatted) {
		this.netTimeFormatted = netTimeFormatted;
	}

	public void setSourceOperationLine(String sourceOperationLine) {
		this.sourceOperationLine = sourceOperationLine;
	}
}
