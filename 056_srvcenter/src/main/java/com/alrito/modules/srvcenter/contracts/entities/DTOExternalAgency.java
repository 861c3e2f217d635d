/*
 * Serializable JAXB DTO that declares the subsidiary-account and contact-info contracts but adds
 * no code, so inherited members or interface defaults must fulfil both.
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
public class DTOExternalAgency extends GeneratedDTOExternalAgency
		implements Serializable, DTOHasSubsidiaryAccounts, DTOHasContactInfo {

}
