/*
 * Additional cost DTO, XML-bound through its properties, that adds the subsidiary accounts and
 * purchase element interfaces to its generated base without extra code.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOIPurchaseElement;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREAdditionalCost extends GeneratedDTOREAdditionalCost implements Serializable, DTOHasSubsidiaryAccounts, DTOIPurchaseElement {

}
