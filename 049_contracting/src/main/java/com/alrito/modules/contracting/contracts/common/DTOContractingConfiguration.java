/*
 * Makes the generated contracting configuration DTO a concrete, serializable JAXB root element
 * that is bound through its properties and adds nothing else.
 */
package com.alrito.modules.contracting.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractingConfiguration extends GeneratedDTOContractingConfiguration implements Serializable {


}
