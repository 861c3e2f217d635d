/*
 * Holds two java.util.Date values for a detailed remark line and nothing else; the accessors store
 * and return them unchanged.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsDetailedRemarkLine extends DTODetailLineWithAdditional implements Serializable {

	private Date date1;
	/**
	 * time1 is a full java.util.Date just like date1, so it also carries a date part. JAXB writes
	 * java.util.Date as xsd:dateTime by default, so nothing here strips the date from time1 or the
	 * time from date1.
	 */
	private Date time1;

	/**
	 * The getter returns the stored Date object itself, and Date is mutable, so a caller that
	 * changes it changes this line's value.
	 */
	public Date getDate1() {
		return date1;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public Date getTime1() {
		return time1;
	}

	public void setTime1(Date time1) {
		this.time1 = time1;
	}
}
