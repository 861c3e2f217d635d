/*
 * Serializable tender consumed item line bound by JAXB through its accessors; it declares no
 * members beyond GeneratedDTOMCTenderConsumedItemLine.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCTenderConsumedItemLine extends GeneratedDTOMCTenderConsumedItemLine implements Serializable {}
