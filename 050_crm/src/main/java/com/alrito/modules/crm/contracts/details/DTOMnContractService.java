/*
 * Is a contract service line that answers fetchRemainingQuantity from its own generated
 * remaining-quantity field, and is bound by JAXB through properties.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnContractService extends GeneratedDTOMnContractService implements Serializable {

	@Override
	public BigDecimal fetchRemainingQuantity() {
		// Returned as stored, so a null remaining quantity reaches the caller as null.
		return getRemainingQuantity();
	}

	
	
}
