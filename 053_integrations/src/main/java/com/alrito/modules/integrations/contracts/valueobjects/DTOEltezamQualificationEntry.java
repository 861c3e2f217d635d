/*
 * Concrete, instantiable Eltezam qualification entry that declares no members, so all of its state
 * comes from GeneratedDTOEltezamQualificationEntry.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEltezamQualificationEntry extends GeneratedDTOEltezamQualificationEntry implements Serializable {
}
