/*
 * Adds an Integer dayNo to DTOAbsTourServiceLine, exposed by a getter and setter pair that JAXB
 * binds as a property.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTourProgramServiceLine extends DTOAbsTourServiceLine implements Serializable {

	/**
	 * Boxed Integer, so it is null until set.
	 */
	private Integer dayNo;
	
	public Integer getDayNo() {
		return dayNo;
	}
	public void setDayNo(Integer dayNo) {
		this.dayNo = dayNo;
	}
}
