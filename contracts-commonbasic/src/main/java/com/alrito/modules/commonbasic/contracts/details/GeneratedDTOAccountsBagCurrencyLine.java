/*
 * Detail line holding a single account reference, read and written for XML through its property
 * accessors.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOAccountsBagCurrencyLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Null until set. The setter keeps the given reference as is and does not copy it.
	 */
	private EntityReferenceData account;

	public EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}
}
