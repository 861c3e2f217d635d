/*
 * Records a delivery as three references, car, driver and workday, plus a java.util.Date, with no
 * checks between them.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODeliveryDriverTransaction implements Serializable {

	private EntityReferenceData deliveryCar;
	/**
	 * The Date is mutable and stored as given, so changing the instance passed to setDeliveryDate
	 * after the call also changes this object's value.
	 */
	private Date deliveryDate;
	private EntityReferenceData driver;
	private EntityReferenceData workday;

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

	public EntityReferenceData getDriver() {
		return driver;
	}

	public void setDriver(EntityReferenceData driver) {
		this.driver = driver;
	}

	public EntityReferenceData getWorkday() {
		return workday;
	}

	public void setWorkday(EntityReferenceData workday) {
		this.workday = workday;
	}
}
