/*
 * Tags GeneratedDTOHOCounter with the DTOHasSubsidiaryAccounts interface and exposes it as a
 * Serializable, property-bound JAXB root element, declaring no members itself.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOCounter extends GeneratedDTOHOCounter implements Serializable, DTOHasSubsidiaryAccounts {

}
