/*
 * Invoice line DTO whose one addition, updatePriceNulls, guarantees a price object exists before
 * asking it to fill its own null fields.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAServicePrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractCPAInvoiceLine extends GeneratedDTOAbstractCPAInvoiceLine implements Serializable {
	public void updatePriceNulls() {
		if (getPrice() == null) {
			setPrice(new DTOCPAServicePrice());
		}
		// Runs after the null check, so this call never sees a null price; what gets filled is
		// decided by DTOCPAServicePrice.
		getPrice().updateNulls();
	}
}
