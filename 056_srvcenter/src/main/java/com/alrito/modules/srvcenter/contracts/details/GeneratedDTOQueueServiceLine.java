/*
 * Carries queue numbering settings as four nullable Integer properties plus two strings. JAXB
 * binds them by property access, so each getter and setter pair becomes one element.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOQueueServiceLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * firstNumber and lastNumber are stored independently, and nothing here requires first to be
	 * at most last, so a range such as 50 to 10 is kept as given.
	 */
	private Integer firstNumber;

	private Integer lastNumber;

	private Integer maxTimeToSwitch;

	/**
	 * Integer rather than int, so an unset value stays null, and unboxing it in a caller throws
	 * NullPointerException.
	 */
	private Integer suffixLength;

	private String description;

	private String queueLetter;

	public Integer getFirstNumber() {
		return this.firstNumber;
	}

	public Integer getLastNumber() {
		return this.lastNumber;
	}

	public Integer getMaxTimeToSwitch() {
		return this.maxTimeToSwitch;
	}

	public Integer getSuffixLength() {
		return this.suffixLength;
	}

	public String getDescription() {
		return this.description;
	}

	public String getQueueLetter() {
		return this.queueLetter;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFirstNumber(Integer firstNumber) {
		this.firstNumber = firstNumber;
	}

	public void setLastNumber(Integer lastNumber) {
		this.lastNumber = lastNumber;
	}

	public void setMaxTimeToSwitch(Integer maxTimeToSwitch) {
		this.maxTimeToSwitch = maxTimeToSwitch;
	}

	public void setQueueLetter(String queueLetter) {
		this.queueLetter = queueLetter;
	}

	public void setSuffixLength(Integer suffixLength) {
		this.suffixLength = suffixLength;
	}

}
