/*
 * Holds the settings of a term configuration as plain data: four private fields, each read and
 * written only through its own getter and setter, with no checks, defaults or derived values. The
 * class is abstract, so only a subclass can be instantiated. JAXB binds it through its getter and
 * setter pairs, and Java serialization writes all four fields.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREFineDocTermConfig extends DTOTermConfig implements java.io.Serializable {

	/**
	 * A Boolean wrapper, so it has three states, and a reader must handle null as well as true and
	 * false. A new instance holds null until the setter is called.
	 */
	private Boolean doNotCopyInstallmentsWithRelatedTo;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit;
	private String sendAs;

	public GeneratedDTOREFineDocTermConfig() {
		super();
	}

	public Boolean getDoNotCopyInstallmentsWithRelatedTo() {
		return this.doNotCopyInstallmentsWithRelatedTo;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCredit() {
		return this.credit;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getDebit() {
		return this.debit;
	}

	public String getSendAs() {
		return this.sendAs;
	}

	public void setCredit(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit) {
		this.credit = credit;
	}

	public void setDebit(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit) {
		this.debit = debit;
	}

	public void setDoNotCopyInstallmentsWithRelatedTo(Boolean doNotCopyInstallmentsWithRelatedTo) {
		this.doNotCopyInstallmentsWithRelatedTo = doNotCopyInstallmentsWithRelatedTo;
	}

	public void setSendAs(String sendAs) {
		this.sendAs = sendAs;
	}

}
