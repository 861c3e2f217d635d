/*
 * Serializable, JAXB-bound master-file transfer object that describes a fiscal period by a start
 * date, an end date and a reference to its year.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFiscalPeriod extends MasterFileDTO implements Serializable {

	/**
	 * java.util.Date is mutable and the setters store the reference they receive, so changing the
	 * passed Date later also changes this object.
	 */
	private Date endDate;
	private Date startDate;
	private EntityReferenceData year;

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public EntityReferenceData getYear() {
		return year;
	}

	public void setYear(EntityReferenceData year) {
		this.year = year;
	}
}
