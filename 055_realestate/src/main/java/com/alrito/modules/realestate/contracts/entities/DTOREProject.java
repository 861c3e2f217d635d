/*
 * Gives the generated project data an XML root element, property-based binding and Java
 * serialization, and marks it as having subsidiary accounts. No behaviour is added.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREProject extends GeneratedDTOREProject implements Serializable, DTOHasSubsidiaryAccounts {

}
