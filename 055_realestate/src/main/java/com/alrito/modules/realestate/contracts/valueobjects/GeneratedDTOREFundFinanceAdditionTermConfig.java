/*
 * Carries two account-side settings, credit1 and debit1, for a term configuration, each stored and
 * returned through a getter and setter with no validation. The class is abstract and extends the
 * common term configuration type, so any other settings come from that parent.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREFundFinanceAdditionTermConfig extends DTOTermConfig
		implements java.io.Serializable {

	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit1;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit1;

	public GeneratedDTOREFundFinanceAdditionTermConfig() {
		super();
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCredit1() {
		return this.credit1;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getDebit1() {
		return this.debit1;
	}

	/**
	 * Keeps the passed object itself rather than a copy, so later changes the caller makes to it
	 * show through getCredit1.
	 */
	public void setCredit1(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit1) {
		this.credit1 = credit1;
	}

	public void setDebit1(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit1) {
		this.debit1 = debit1;
	}

}
