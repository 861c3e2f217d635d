/*
 * Request combining delivery references (car, region, driver, term), two dates and a list of
 * DTOBasicSCDocumentLine details, all bound by JAXB through accessor pairs. Only details has an
 * initial value; every other property stays null until set.
 */
package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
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
public class DTONearestDeliveryDatesRequest implements Serializable {

	private EntityReferenceData deliveryCar;
	/**
	 * deliveryDate and valueDate are separate properties with no rule linking them here; each
	 * holds its mutable Date instance as passed in.
	 */
	private Date deliveryDate;
	private EntityReferenceData deliveryRegion;
	/**
	 * Starts as an empty list, so an unset details property reads as empty rather than null; the
	 * setter keeps the caller's list, so later changes to it show here.
	 */
	private List<DTOBasicSCDocumentLine> details = new ArrayList<>();
	private EntityReferenceData driver;
	private EntityReferenceData term;
	private Date valueDate;

	public EntityReferenceData getDeliveryCar() {
		return deliveryCar;
	}

	public void setDeliveryCar(EntityReferenceData deliveryCar) {
		this.deliveryCar = deliveryCar;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public EntityReferenceData getDeliveryRegion() {
		return deliveryRegion;
	}

	public void setDeliveryRegion(EntityReferenceData deliveryRegion) {
		this.deliveryRegion = deliveryRegion;
	}

	public List<DTOBasicSCDocumentLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOBasicSCDocumentLine> details) {
		this.details = details;
	}

	public EntityReferenceData getDriver() {
		return driver;
	}

	public void setDriver(EntityReferenceData driver) {
		this.driver = driver;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
