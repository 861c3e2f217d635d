/*
 * Concrete, instantiable Eltezam system entry DTO that declares no members; everything it carries
 * is inherited from GeneratedDTOEltezamSysEntry.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEltezamSysEntry extends GeneratedDTOEltezamSysEntry implements Serializable {
}
