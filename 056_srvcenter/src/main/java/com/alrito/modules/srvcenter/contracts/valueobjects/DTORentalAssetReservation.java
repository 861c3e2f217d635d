/*
 * One reservation of a rental asset, bounded by two java.util.Date values. The setters store the
 * caller's Date objects as given and the getters return those same objects, so changing a returned
 * Date also changes this reservation.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORentalAssetReservation implements Serializable {

	private java.util.Date fromDateTime;
	private java.util.Date toDateTime;

	public DTORentalAssetReservation() {
	}

	public java.util.Date getFromDateTime() {
		return fromDateTime;
	}

	public void setFromDateTime(java.util.Date fromDateTime) {
		this.fromDateTime = fromDateTime;
	}

	public java.util.Date getToDateTime() {
		return toDateTime;
	}

	public void setToDateTime(java.util.Date toDateTime) {
		this.toDateTime = toDateTime;
	}

}
