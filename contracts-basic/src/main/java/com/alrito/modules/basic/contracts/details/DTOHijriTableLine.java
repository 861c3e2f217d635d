/*
 * Holds a month and a year as boxed integers on a detail line, with no bounds check on either
 * value.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOHijriTableLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Any Integer is accepted, including 0, negatives or 13, and an unset value is null rather
	 * than 0.
	 */
	private Integer theMonth;
	private Integer theYear;

	public Integer getTheMonth() {
		return theMonth;
	}

	public void setTheMonth(Integer theMonth) {
		this.theMonth = theMonth;
	}

	public Integer getTheYear() {
		return theYear;
	}

	public void setTheYear(Integer theYear) {
		this.theYear = theYear;
	}
}
