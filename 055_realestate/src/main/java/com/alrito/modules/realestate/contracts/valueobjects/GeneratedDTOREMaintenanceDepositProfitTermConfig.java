/*
 * Carries a credit1 and debit1 pair of account-side settings for a maintenance deposit profit
 * term, added to whatever settings the common term configuration parent holds.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREMaintenanceDepositProfitTermConfig extends DTOTermConfig
		implements java.io.Serializable {

	/**
	 * Both fields start null and are set independently. The class does not require both sides or
	 * check that they differ.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit1;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit1;

	public GeneratedDTOREMaintenanceDepositProfitTermConfig() {
		super();
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCredit1() {
		return this.credit1;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getDebit1() {
		return this.debit1;
	}

	/**
	 * The argument is stored as is, with no copy, so the caller and this object share it.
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
