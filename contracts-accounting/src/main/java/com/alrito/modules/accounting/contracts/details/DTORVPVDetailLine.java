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

	public void updateNulls() {
		setTax1Value(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getTax1Value()));
		setTax2Value(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getTax2Value()));
	}
}
