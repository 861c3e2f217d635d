/*
 * Binds the resource voucher line as a property-mapped JAXB root element and offers one step that
 * fills its four tax slots.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOResourceVoucherLine extends GeneratedDTOResourceVoucherLine
		implements Serializable  {

	/**
	 * Creates a DTOMoneyEffectDetails for each null tax1 to tax4, then runs updateNulls on all
	 * four; creation comes first so none of those calls meets null, e.g. a missing tax3 is
	 * created, then updated.
	 */
	public void updateNulls() {
		if (getTax1() == null)
			setTax1(new DTOMoneyEffectDetails());
		if (getTax2() == null)
			setTax2(new DTOMoneyEffectDetails());
		if (getTax3() == null)
			setTax3(new DTOMoneyEffectDetails());
		if (getTax4() == null)
			setTax4(new DTOMoneyEffectDetails());
		getTax1().updateNulls();
		getTax2().updateNulls();
		getTax3().updateNulls();
		getTax4().updateNulls();
 	}
	
	 
}
