/*
 * Declares no members; it makes the generated project a serializable JAXB root, mapped through its
 * properties, that also counts as DTOHasSubsidiaryAccounts.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProject extends GeneratedDTOProject implements Serializable, DTOHasSubsidiaryAccounts {

}
