/*
 * Extends the shared sales term settings with an allowNotOpenPerInOpenSales flag and an issued
 * credit and debit pair of account-side settings. Each is kept in a private field behind a getter
 * and setter that store and return it unchanged.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREOpeningSalesTermConfig extends DTOAbsRESalesTermConfig
		implements java.io.Serializable {

	/**
	 * A Boolean wrapper, so an unset value is null rather than false, and a reader must handle all
	 * three states.
	 */
	private Boolean allowNotOpenPerInOpenSales;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig issuedCredit;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig issuedDebit;

	public GeneratedDTOREOpeningSalesTermConfig() {
		super();
	}

	public Boolean getAllowNotOpenPerInOpenSales() {
		return this.allowNotOpenPerInOpenSales;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getIssuedCredit() {
		return this.issuedCredit;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getIssuedDebit() {
		return this.issuedDebit;
	}

	public void setAllowNotOpenPerInOpenSales(Boolean allowNotOpenPerInOpenSales) {
		this.allowNotOpenPerInOpenSales = allowNotOpenPerInOpenSales;
	}

	/**
	 * Stores the given reference, null included, and the debit side is set by its own call.
	 */
	public void setIssuedCredit(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig issuedCredit) {
		this.issuedCredit = issuedCredit;
	}

	public void setIssuedDebit(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig issuedDebit) {
		this.issuedDebit = issuedDebit;
	}

}
