/*
 * Abstract detail line recording a specialist's assistance: name, type of experience, a date and a
 * BigDecimal hour count. The fields are plain holders behind getters and setters with no
 * validation, so a negative or null hour count is accepted, and PROPERTY access makes JAXB bind
 * the accessor pairs.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAssistedBySpecialistsLine extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal hoursNo;
	private Date date;
	private String experienceType;
	private String specialistName;

	public BigDecimal getHoursNo() {
		return hoursNo;
	}

	/**
	 * Returns the stored Date object itself, and setDate keeps the caller's reference; because
	 * java.util.Date is mutable, later changes to that object change this line's date.
	 */
	public Date getDate() {
		return date;
	}

	public String getExperienceType() {
		return experienceType;
	}

	public String getSpecialistName() {
		return specialistName;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setExperienceType(String experienceType) {
		this.experienceType = experienceType;
	}

	public void setHoursNo(BigDecimal hoursNo) {
		this.hoursNo = hoursNo;
	}

	public void setSpecialistName(String specialistName) {
		this.specialistName = specialistName;
	}

}
