/*
 * Carries two entity references, an account and a legal entity, as a request object bound to XML
 * through its accessors.
 */
package com.alrito.modules.accounting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAccountCurrencyRequest implements java.io.Serializable {
	/**
	 * Both references start null and there is only the implicit no-argument constructor, so
	 * callers must set each one. Nothing here rejects a null reference.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData account;
	private com.alrito.common.flatobjects.EntityReferenceData legalEntity;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(com.alrito.common.flatobjects.EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}
}
