/*
 * Concrete, JAXB-bindable entity DTO; all of its properties come from
 * GeneratedDTOEltezamConfiguration, and this class adds none.
 */
package com.alrito.modules.integrations.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEltezamConfiguration extends GeneratedDTOEltezamConfiguration implements Serializable {


}
