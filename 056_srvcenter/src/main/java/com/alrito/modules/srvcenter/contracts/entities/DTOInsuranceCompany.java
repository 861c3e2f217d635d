/*
 * Serializable JAXB DTO that adds no members; the subsidiary-account and contact-info interfaces
 * it implements rely entirely on what the superclass or the interfaces supply.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasContactInfo;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOInsuranceCompany extends GeneratedDTOInsuranceCompany
		implements Serializable, DTOHasSubsidiaryAccounts, DTOHasContactInfo {
	
}
