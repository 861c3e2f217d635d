/*
 * Insurance policy delivery line that can pass through invoicing code as an IDTOInvoiceLine,
 * answering that contract with fixed values: it is never a free line, its unit quantity is one, it
 * has no master row id, and the quantity and primary unit-of-measure setters leave it unchanged.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyDeliveryLine extends GeneratedDTOSIInsurancePolicyDeliveryLine implements Serializable,IDTOInvoiceLine {

	@Override
	public void updateQtyVal(BigDecimal calcQtyFromStdUOM) {
		
	}

	@Override
	public void setPrimQtyUom(EntityReferenceData primQtyUOM) {
		
	}

	@Override
	public Boolean isFreeLine() {
		return false;
	}

	@Override
	public BigDecimal unitQuantity() {
		return BigDecimal.ONE;
	}

	@Override
	public String calcMasterRowId() {
		return null;
	}

}
