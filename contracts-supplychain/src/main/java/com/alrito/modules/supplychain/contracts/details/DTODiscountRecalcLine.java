/*
 * Pairs an invoice reference with a value date for a discount recalculation line. JAXB binds both
 * through their accessors.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODiscountRecalcLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData invoice;
	/**
	 * The setter keeps the caller's own Date instance, so mutating that object after the call also
	 * alters this line.
	 */
	private Date valueDate;

	public EntityReferenceData getInvoice() {
		return invoice;
	}

	public void setInvoice(EntityReferenceData invoice) {
		this.invoice = invoice;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
