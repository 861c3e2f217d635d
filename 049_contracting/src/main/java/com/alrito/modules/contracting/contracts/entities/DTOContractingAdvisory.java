/*
 * Contracting advisory data object that only adds the DTOHasSubsidiaryAccounts type to its
 * generated parent. It declares no members of its own.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOContractingAdvisory extends GeneratedDTOContractingAdvisory implements Serializable, DTOHasSubsidiaryAccounts {

	
}
