/*
 * Concrete JAXB root-element mold DTO with no body, so any methods DTOHasSubsidiaryAccounts
 * requires are satisfied by GeneratedDTOMFGMold or by interface defaults.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMFGMold extends GeneratedDTOMFGMold implements Serializable, DTOHasSubsidiaryAccounts {

}
