/*
 * Makes the inherited service-item data a JAXB root element bound through accessors,
 * Java-serializable, and typed as DTOHasSubsidiaryAccounts, with no members of its own.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFRMServiceItem extends GeneratedDTOFRMServiceItem implements Serializable, DTOHasSubsidiaryAccounts {}
