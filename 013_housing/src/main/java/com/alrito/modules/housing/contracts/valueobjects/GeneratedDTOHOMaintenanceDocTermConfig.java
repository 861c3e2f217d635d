/*
 * Abstract JAXB-bound base for maintenance document term config. It adds credit2 and debit2
 * account sides to the DTOTermConfig fields, and DTOHOMaintenanceDocTermConfig is its concrete
 * form.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOMaintenanceDocTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * Both sides start null and are stored by reference. Nothing checks that credit2 and debit2
	 * are present or differ.
	 */
	private DTOACCSideConfig credit2;

	private DTOACCSideConfig debit2;

	public DTOACCSideConfig getCredit2() {
		return credit2;
	}

	public DTOACCSideConfig getDebit2() {
		return debit2;
	}

	public void setCredit2(DTOACCSideConfig credit2) {
		this.credit2 = credit2;
	}

	public void setDebit2(DTOACCSideConfig debit2) {
		this.debit2 = debit2;
	}

}
