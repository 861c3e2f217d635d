/*
 * Adds no members and only places JAXB root-element and property-access settings over the
 * inherited remarks line.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTORemarksLine  extends DTOAbstractRemarksLine implements java.io.Serializable  {


}
