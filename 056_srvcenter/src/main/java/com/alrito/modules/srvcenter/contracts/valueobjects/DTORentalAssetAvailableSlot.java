/*
 * One free time slot of a rental asset, given as a from time and a to time. Both are strings, not
 * dates, so their format is whatever the producer writes, and nothing here checks that from comes
 * before to.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORentalAssetAvailableSlot implements Serializable {

	private String fromTime;
	private String toTime;

	public DTORentalAssetAvailableSlot() {
	}

	public String getFromTime() {
		return fromTime;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public String getToTime() {
		return toTime;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

}
