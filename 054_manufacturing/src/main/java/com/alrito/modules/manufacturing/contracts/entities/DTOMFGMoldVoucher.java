/*
 * Exposes GeneratedDTOMFGMoldVoucher as a Serializable XML root element; JAXB maps it through
 * public getter and setter pairs, not fields.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMFGMoldVoucher extends GeneratedDTOMFGMoldVoucher implements Serializable {}
