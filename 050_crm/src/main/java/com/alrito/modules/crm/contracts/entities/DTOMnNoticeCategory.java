/*
 * Makes the notice-category data object a JAXB root element, mapped through properties, and
 * serializable; it adds no members.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnNoticeCategory extends GeneratedDTOMnNoticeCategory implements Serializable {

}
