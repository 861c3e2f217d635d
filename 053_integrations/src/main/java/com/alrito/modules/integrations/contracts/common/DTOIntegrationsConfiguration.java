/*
 * Concrete, JAXB-bindable form of the integrations configuration DTO; it adds no members, so all
 * of its state comes from GeneratedDTOIntegrationsConfiguration.
 */
package com.alrito.modules.integrations.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOIntegrationsConfiguration extends GeneratedDTOIntegrationsConfiguration implements Serializable {


}
