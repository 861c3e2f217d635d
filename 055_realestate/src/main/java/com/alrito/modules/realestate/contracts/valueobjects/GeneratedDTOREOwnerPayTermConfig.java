/*
 * Adds a second credit side and a second debit side, each a DTOACCSideConfig, to the term
 * configuration inherited from DTOTermConfig, exposed as JAXB properties through getter and setter
 * pairs.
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
abstract public class GeneratedDTOREOwnerPayTermConfig extends DTOTermConfig implements Serializable {
	private DTOACCSideConfig credit2;
	private DTOACCSideConfig debit2;
	public DTOACCSideConfig getCredit2() {
		return credit2;
	}
	public DTOACCSideConfig getDebit2() {
		return debit2;
	}
	/**
	 * Stores the given object without checks; null leaves the second side unset.
	 */
	public void setCredit2(DTOACCSideConfig value) {
		credit2 = value;
	}
	public void setDebit2(DTOACCSideConfig value) {
		debit2 = value;
	}
}
