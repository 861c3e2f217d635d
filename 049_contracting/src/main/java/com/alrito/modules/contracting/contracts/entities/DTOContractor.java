/*
 * Contractor DTO that JAXB binds through its properties. It adds no members but declares
 * DTOHasSubsidiaryAccounts, so code that handles subsidiary accounts can accept it through the
 * methods it inherits.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractor extends GeneratedDTOContractor implements Serializable, DTOHasSubsidiaryAccounts {
	public DTOContractor() {
		super();

	}

}
