/*
 * Adds three settings to the inherited sales term configuration, all held as plain nullable
 * properties: a flag about reversing commission accounting effects, and DTOACCSideConfig objects
 * for the issued credit and issued debit sides.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOREWaiverDocTermConfig extends DTOAbsRESalesTermConfig implements java.io.Serializable {

	public Boolean getReverseCommissionsAccEffects() {
		return this.reverseCommissionsAccEffects;
	}
	public DTOACCSideConfig getIssuedCredit() {
		return this.issuedCredit;
	}
	public DTOACCSideConfig getIssuedDebit() {
		return this.issuedDebit;
	}
	public void setIssuedCredit(DTOACCSideConfig val) {
		this.issuedCredit = val;
	}
	public void setIssuedDebit(DTOACCSideConfig val) {
		this.issuedDebit = val;
	}
	public void setReverseCommissionsAccEffects(Boolean val) {
		this.reverseCommissionsAccEffects = val;
	}
	/**
	 * Boolean rather than boolean, so the flag can be null when unset, and unboxing that null into
	 * a primitive throws NullPointerException.
	 */
	private Boolean reverseCommissionsAccEffects;
	private DTOACCSideConfig issuedCredit;
	private DTOACCSideConfig issuedDebit;
}
