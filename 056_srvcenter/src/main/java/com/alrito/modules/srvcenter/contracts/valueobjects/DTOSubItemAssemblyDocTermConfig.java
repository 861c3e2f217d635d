/*
 * Exposes the generated sub item assembly document term config as a JAXB root element bound
 * through its accessor pairs, adding no members.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSubItemAssemblyDocTermConfig extends GeneratedDTOSubItemAssemblyDocTermConfig implements Serializable {
}
