/*
 * Serializable main-contract items line that JAXB binds through its getters and setters; it
 * declares no members, so all state comes from GeneratedDTOMCMainContractItemsLine.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCMainContractItemsLine extends GeneratedDTOMCMainContractItemsLine implements Serializable {}
