package com.alrito.modules.contracting.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * Abstract, property-bound JAXB type. Every field is null until its setter runs, and renaming an
 * accessor renames the XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"included-type"})
public abstract  class GeneratedDTOTestReportEquipmentLine extends DTODetailLineWithAdditional implements Serializable {
	
	// Nothing here orders calDate against calDue; either may be null, or calDue may come earlier.
	private Date calDate;
	
	private Date calDue;
	
	private String range;
	
	private String remark;
	
	private String type;
	
	public Date getCalDate() { 
		return calDate;
	}

	public Date getCalDue() { 
		return calDue;
	}

	public String getRange() { 
		return range;
	}

	public String getRemark() { 
		return remark;
	}

	public String getType() { 
		return type;
	}

	/**
	 * @param calDate the calDate to set
	 */
	public void setCalDate(Date calDate) {
		// Keeps the caller's Date object itself, so changing it afterwards also changes this line.
		this.calDate = calDate;
	}

	/**
	 * 
	 * @param calDue the calDue to set
	 */
	public void setCalDue(Date calDue) {
		this.calDue = calDue;
	}

	/**
	 * 
	 * @param range the range to set
	 */
	public void setRange(String range) {
		this.range = range;
	}

	/**
	 * 
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

}
