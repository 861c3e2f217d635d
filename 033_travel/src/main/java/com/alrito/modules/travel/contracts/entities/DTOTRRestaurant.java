/*
 * Concrete restaurant data object that takes all its data from its generated base and declares the
 * DTOHasSubsidiaryAccounts contract. It is bound to XML through property accessors.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTRRestaurant extends GeneratedDTOTRRestaurant implements Serializable, DTOHasSubsidiaryAccounts {

}
