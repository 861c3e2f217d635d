/*
 * Extends DTOTermConfig with a second pair of accounting sides, credit2 and debit2, each held as a
 * DTOACCSideConfig and exposed to JAXB through its getter/setter pair.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContractingTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * Both fields start as null and the setters accept null, so code that reads them must handle a
	 * missing side; setting one never affects the other.
	 */
	private DTOACCSideConfig credit2;
	private DTOACCSideConfig debit2;

	/**
	 * @return the credit2
	 */
	public DTOACCSideConfig getCredit2() {
		return credit2;
	}

	/**
	 * @return the debit2
	 */
	public DTOACCSideConfig getDebit2() {
		return debit2;
	}

	/**
	 * @param credit2 the credit2 to set
	 */
	public void setCredit2(DTOACCSideConfig credit2) {
		this.credit2 = credit2;
	}

	/**
	 * @param debit2 the debit2 to set
	 */
	public void setDebit2(DTOACCSideConfig debit2) {
		this.debit2 = debit2;
	}

}
