/*
 * Carries five text fields of one cleaning-and-flushing detail line on top of the base detail
 * line, each with a plain getter and setter that store and return the value unchanged, null
 * included. Because access is by property, JAXB reads and writes these values through the
 * accessors, so the getter names set the XML element names.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCCleaningAndFlushingLine extends DTODetailLineWithAdditional
		implements Serializable {

	private String blowingAt;
	private String flushing;
	private String other;
	private String pidNo;
	private String pipingLineNo;

	public String getBlowingAt() {
		return this.blowingAt;
	}

	public String getFlushing() {
		return this.flushing;
	}

	public String getOther() {
		return this.other;
	}

	public String getPidNo() {
		return this.pidNo;
	}

	public String getPipingLineNo() {
		return this.pipingLineNo;
	}

	public void setBlowingAt(String blowingAt) {
		this.blowingAt = blowingAt;
	}

	public void setFlushing(String flushing) {
		this.flushing = flushing;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public void setPidNo(String pidNo) {
		this.pidNo = pidNo;
	}

	public void setPipingLineNo(String pipingLineNo) {
		this.pipingLineNo = pipingLineNo;
	}

}
