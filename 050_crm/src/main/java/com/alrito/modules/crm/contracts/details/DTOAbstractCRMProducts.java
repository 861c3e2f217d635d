/*
 * Concrete XML-bound DTO that declares no members, so all of its state is inherited from
 * GeneratedDTOAbstractCRMProducts.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbstractCRMProducts extends GeneratedDTOAbstractCRMProducts implements Serializable {
}
