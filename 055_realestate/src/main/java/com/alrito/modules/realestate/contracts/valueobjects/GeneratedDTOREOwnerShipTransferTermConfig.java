/*
 * Extends DTOTermConfig with an optional second credit side and second debit side, which JAXB
 * reads and writes through the accessor pairs below because the access type is PROPERTY.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOREOwnerShipTransferTermConfig extends DTOTermConfig implements Serializable {
	private DTOACCSideConfig credit2;
	private DTOACCSideConfig debit2;
	public DTOACCSideConfig getCredit2() {
		return credit2;
	}
	public DTOACCSideConfig getDebit2() {
		return debit2;
	}
	/**
	 * No validation is done; passing null removes the second credit side.
	 */
	public void setCredit2(DTOACCSideConfig value) {
		credit2 = value;
	}
	public void setDebit2(DTOACCSideConfig value) {
		debit2 = value;
	}
}
