/*
 * Adds nothing to GeneratedDTOMnSrvOrderGroup; marks it as an XML root element, bound by property,
 * and makes it Java serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvOrderGroup extends GeneratedDTOMnSrvOrderGroup implements Serializable {

}
