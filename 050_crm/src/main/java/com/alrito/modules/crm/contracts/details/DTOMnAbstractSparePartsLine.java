/*
 * Is an abstract spare-part line that feeds both pricing and stock issue from one set of generated
 * fields, with the spare part serving as the item for both interfaces.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnAbstractSparePartsLine extends GeneratedDTOMnAbstractSparePartsLine
		implements Serializable , IDTOMnPriceLine, IDTOMnStockIssueLine {
	
	@Override
	public String fetchItemId() {
		// A line with no spare part returns a null item id rather than throwing.
		if(getSparePart() == null) {
			return null ;
		}
		return getSparePart().getId();
	}
	
	@Override
	public DTOInvoiceLineMoney fetchPrice() {
		return getPrice();
	}
	
	@Override
	public EntityReferenceData fetchItem() {
		// This is the same reference that fetchItemId reads its id from, so the two stay
		// consistent.
		return getSparePart();
	}
	
	@Override
	public BigDecimal fetchQuantity() {
		// Quantity passes through unchanged and keeps any fraction, unlike service lines, which
		// truncate it to a whole number.
		return getQuantity();
	}

	@Override
	public EntityReferenceData fetchMachine() {
		return getMachine();
	}
	
	@Override
	public EntityReferenceData fetchUom() {
		// The unit comes from the line's own field, whereas tool lines report null.
		return getUom();
	}

	
	
	

}
