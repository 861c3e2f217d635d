/*
 * Square DTO whose properties all come from GeneratedDTORESquare. Implementing
 * DTOHasSubsidiaryAccounts lets code typed against that interface accept it, and JAXB binds it
 * through getter/setter pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORESquare extends GeneratedDTORESquare implements Serializable,DTOHasSubsidiaryAccounts {

}
