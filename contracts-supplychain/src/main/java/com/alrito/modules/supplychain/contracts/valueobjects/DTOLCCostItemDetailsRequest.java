/*
 * Names an LC shipment and a letter of credit through two EntityReferenceData references. Either
 * may be null, and nothing here checks that the two belong together.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLCCostItemDetailsRequest implements Serializable {

	/**
	 * Binding is by getter, so the XML elements take the property names lcShipment and
	 * letterOfCredit.
	 */
	private EntityReferenceData lcShipment;
	private EntityReferenceData letterOfCredit;

	public EntityReferenceData getLcShipment() {
		return lcShipment;
	}

	public void setLcShipment(EntityReferenceData lcShipment) {
		this.lcShipment = lcShipment;
	}

	public EntityReferenceData getLetterOfCredit() {
		return letterOfCredit;
	}

	public void setLetterOfCredit(EntityReferenceData letterOfCredit) {
		this.letterOfCredit = letterOfCredit;
	}
}
