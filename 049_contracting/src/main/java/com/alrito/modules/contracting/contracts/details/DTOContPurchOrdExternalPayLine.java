/*
 * Contributes no code beyond GeneratedDTOContPurchOrdExternalPayLine; its annotations make the
 * inherited properties marshallable as a standalone XML element and serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContPurchOrdExternalPayLine extends GeneratedDTOContPurchOrdExternalPayLine implements Serializable {}
