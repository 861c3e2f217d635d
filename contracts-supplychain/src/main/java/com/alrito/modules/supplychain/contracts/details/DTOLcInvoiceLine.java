/*
 * An invoice line built on DTOBasicSCDocumentLine rather than DTODetailLineWithAdditional. It adds
 * a shipment reference and a freeLine flag to the document line fields it inherits.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLcInvoiceLine extends DTOBasicSCDocumentLine implements Serializable {

	/**
	 * freeLine is a Boolean, so it can be null as well as true or false, and unboxing a null value
	 * into a boolean throws NullPointerException.
	 */
	private Boolean freeLine;
	private EntityReferenceData shipment;

	public Boolean getFreeLine() {
		return freeLine;
	}

	public void setFreeLine(Boolean freeLine) {
		this.freeLine = freeLine;
	}

	public EntityReferenceData getShipment() {
		return shipment;
	}

	public void setShipment(EntityReferenceData shipment) {
		this.shipment = shipment;
	}
}
