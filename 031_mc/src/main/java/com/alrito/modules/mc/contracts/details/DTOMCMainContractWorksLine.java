/*
 * Serializable main-contract works line that JAXB binds through its getters and setters; all of
 * its state is declared in GeneratedDTOMCMainContractWorksLine.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCMainContractWorksLine extends GeneratedDTOMCMainContractWorksLine implements Serializable {}
