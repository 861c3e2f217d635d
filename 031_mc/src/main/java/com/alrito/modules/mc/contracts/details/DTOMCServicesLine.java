/*
 * Serializable services line bound by JAXB through its getters and setters; all members come from
 * GeneratedDTOMCServicesLine.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCServicesLine extends GeneratedDTOMCServicesLine implements Serializable {}
