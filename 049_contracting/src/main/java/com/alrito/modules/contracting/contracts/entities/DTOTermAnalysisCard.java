/*
 * Adds nothing beyond the generated term analysis card except serializability and a JAXB root
 * element bound through getters and setters.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTermAnalysisCard extends GeneratedDTOTermAnalysisCard implements Serializable {

}
