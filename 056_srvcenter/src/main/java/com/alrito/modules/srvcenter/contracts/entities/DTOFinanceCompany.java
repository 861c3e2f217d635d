/*
 * Concrete serializable DTO with an empty body; the contact and subsidiary-account interfaces it
 * names are satisfied only by inherited or default methods.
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
public class DTOFinanceCompany extends GeneratedDTOFinanceCompany
		implements Serializable, DTOHasSubsidiaryAccounts, DTOHasContactInfo {

}
