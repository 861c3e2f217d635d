package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORVPVDetailLine extends com.alrito.modules.accounting.contracts.details.GeneratedDTORVPVDetailLine implements java.io.Serializable {

	/** Zero for missing tax values and money, so totals can be summed over the lines; returns this line. */
	public DTORVPVDetailLine updateNulls() {
		setTax1Value(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getTax1Value()));
		setTax2Value(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getTax2Value()));
		if (getAmount() == null)
			setAmount(new com.alrito.contracts.common.dtos.DTOTransactionMoney());
		getAmount().updateNulls();
		return this;
	}
}
