/*
 * Abstract price list line DTO whose copyFrom copies one line onto another, using abstract hooks
 * so each subclass decides which purchase element and amounts carry over.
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
public abstract class DTOFRMAbsPriceListLine extends GeneratedDTOFRMAbsPriceListLine  implements Serializable {
	
	public void copyFrom(DTOFRMAbsPriceListLine src) {
		// The price list line is set before its line code is blanked, because the blanking acts on
		// whatever getPriceListLine() returns after the assignment.
		setPurchaseElement(src.fetchGenPurchaseElement());
		setPriceListLine(src.getPriceListLine());
		getPriceListLine().setLineCode("");
		setRemark(src.getRemark());
		updateAmountENSCDD(src.fetchAmountENSCDD());
		updateAmountISPS(src.fetchAmountISPS());
	}
	
	
	public abstract void updateAmountENSCDD(BigDecimal amountENSCDD);
	public abstract void updateAmountISPS(BigDecimal amountISPS);

	protected abstract EntityReferenceData fetchGenPurchaseElement();
	protected abstract BigDecimal fetchAmountENSCDD();
	protected abstract BigDecimal fetchAmountISPS();
}
