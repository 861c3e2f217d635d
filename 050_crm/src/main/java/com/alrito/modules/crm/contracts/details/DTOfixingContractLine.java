/*
 * Instantiable fixing-contract line DTO with an empty body; all state and accessors come from
 * GeneratedDTOfixingContractLine, and it is made XML-bindable and Serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOfixingContractLine extends GeneratedDTOfixingContractLine implements Serializable {}
