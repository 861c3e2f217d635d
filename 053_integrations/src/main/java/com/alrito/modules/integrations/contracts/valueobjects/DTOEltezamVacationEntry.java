/*
 * Concrete, instantiable Eltezam vacation entry that declares no members, so everything it carries
 * is inherited from GeneratedDTOEltezamVacationEntry.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEltezamVacationEntry extends GeneratedDTOEltezamVacationEntry implements Serializable {
}
