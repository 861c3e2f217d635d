/*
 * Serializable main-contract labor line that JAXB binds through its getters and setters; every
 * field and accessor comes from GeneratedDTOMCMainContractLaborLine.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCMainContractLaborLine extends GeneratedDTOMCMainContractLaborLine implements Serializable {}
