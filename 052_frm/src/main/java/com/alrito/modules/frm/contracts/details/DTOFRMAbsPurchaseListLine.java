/*
 * Abstract purchase list line DTO that fills the price-list hooks: it exposes the generated
 * purchase element but no amounts.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOFRMAbsPurchaseListLine  extends GeneratedDTOFRMAbsPurchaseListLine  implements Serializable {

	/**
	 * Returns the generated purchase element as is, while both amounts read as null and updates to
	 * them are ignored.
	 */
	@Override
	protected EntityReferenceData fetchGenPurchaseElement() {
		return getGenPurchaseElement();
	}

	@Override
	protected BigDecimal fetchAmountENSCDD() {
		return null;
	}

	@Override
	protected BigDecimal fetchAmountISPS() {
		return null;
	}

	@Override
	public void updateAmountENSCDD(BigDecimal amountENSCDD) {
		
	}

	@Override
	public void updateAmountISPS(BigDecimal amountISPS) {
		
	}

}
