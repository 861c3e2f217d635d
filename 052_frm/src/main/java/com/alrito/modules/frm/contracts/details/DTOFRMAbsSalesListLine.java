/*
 * Abstract sales list line DTO whose hooks carry nothing: the purchase element and both amounts
 * read as null, and amount updates are ignored.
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
public abstract class DTOFRMAbsSalesListLine  extends GeneratedDTOFRMAbsSalesListLine implements Serializable {

	/**
	 * Unlike the purchase list line, a sales line exposes no purchase element, so any caller of
	 * this hook gets null.
	 */
	@Override
	protected EntityReferenceData fetchGenPurchaseElement() {
		return null;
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
