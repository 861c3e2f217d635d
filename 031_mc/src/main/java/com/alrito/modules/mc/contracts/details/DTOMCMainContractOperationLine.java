/*
 * Serializable main-contract operation line that JAXB binds through its getters and setters; it
 * adds no members to GeneratedDTOMCMainContractOperationLine.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCMainContractOperationLine extends GeneratedDTOMCMainContractOperationLine implements Serializable {}
