/*
 * Broker DTO, XML-bound through its properties, that adds the subsidiary accounts and contact info
 * interfaces to its generated base without extra code.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasContactInfo;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREBroker extends GeneratedDTOREBroker implements Serializable, DTOHasSubsidiaryAccounts, DTOHasContactInfo {

}
