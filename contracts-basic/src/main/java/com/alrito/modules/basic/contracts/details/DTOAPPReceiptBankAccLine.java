/*
 * Pairs a bank account reference with a short name for one receipt line. Both are stored as given,
 * and either may be null.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAPPReceiptBankAccLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The type is written with its fully qualified name instead of an import. It is the same
	 * com.alrito.common.flatobjects.EntityReferenceData class that the neighbouring files import.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData bankAccount;
	private String shortName;

	public com.alrito.common.flatobjects.EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(com.alrito.common.flatobjects.EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
}
