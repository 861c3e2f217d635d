/*
 * Reply holding two entity references, one under invoices and one under items. It is exchanged as
 * a JAXB root element through its property accessors and can be sent with Java serialization. Both
 * references stay null until set.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInvoicesToClaimResponse implements Serializable {

	private EntityReferenceData invoices;
	private EntityReferenceData items;

	public EntityReferenceData getInvoices() {
		return invoices;
	}

	public void setInvoices(EntityReferenceData invoices) {
		this.invoices = invoices;
	}

	public EntityReferenceData getItems() {
		return items;
	}

	public void setItems(EntityReferenceData items) {
		this.items = items;
	}
}
