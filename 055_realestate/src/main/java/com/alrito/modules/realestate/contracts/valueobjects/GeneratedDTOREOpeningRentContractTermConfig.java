/*
 * Stores the collect credit1 and collect debit1 account-side settings for an opening rent contract
 * term, added to the rent contract term settings it inherits. The four accessors carry @Override,
 * so an ancestor already declares them. A caller holding this object as the parent type therefore
 * reads and writes these two fields.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREOpeningRentContractTermConfig
		extends DTOAbsRentContractTermConfig implements java.io.Serializable {

	/**
	 * Each field is reached only through its overriding accessor pair, which JAXB uses for binding
	 * under property access.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig collectCredit1;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig collectDebit1;

	public GeneratedDTOREOpeningRentContractTermConfig() {
		super();
	}

	@Override
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCollectCredit1() {
		return this.collectCredit1;
	}

	@Override
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCollectDebit1() {
		return this.collectDebit1;
	}

	@Override
	public void setCollectCredit1(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig collectCredit1) {
		this.collectCredit1 = collectCredit1;
	}

	@Override
	public void setCollectDebit1(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig collectDebit1) {
		this.collectDebit1 = collectDebit1;
	}

}
