/*
 * Carries a fiscal year as a serializable, JAXB-bound master-file transfer object: a start and end
 * date, a calendar reference, a Boolean flag and the list of period lines inside the year. The
 * dates and the periods are stored separately, so nothing here keeps the periods within the year's
 * range.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTOFiscalYearPeriod;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFiscalYear extends MasterFileDTO implements Serializable {

	private EntityReferenceData calendar;
	private Date endDate;
	/**
	 * A Boolean that may be null as well as true or false; unboxing a null value throws
	 * NullPointerException.
	 */
	private Boolean hasIgnoreClosedPeriod;
	/**
	 * Starts empty and keeps the order it is given; periods are not sorted or checked for gaps
	 * here.
	 */
	private List<DTOFiscalYearPeriod> periods = new ArrayList<>();
	private Date startDate;

	public EntityReferenceData getCalendar() {
		return calendar;
	}

	public void setCalendar(EntityReferenceData calendar) {
		this.calendar = calendar;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Boolean getHasIgnoreClosedPeriod() {
		return hasIgnoreClosedPeriod;
	}

	public void setHasIgnoreClosedPeriod(Boolean hasIgnoreClosedPeriod) {
		this.hasIgnoreClosedPeriod = hasIgnoreClosedPeriod;
	}

	public List<DTOFiscalYearPeriod> getPeriods() {
		return periods;
	}

	public void setPeriods(List<DTOFiscalYearPeriod> periods) {
		this.periods = periods;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
}
