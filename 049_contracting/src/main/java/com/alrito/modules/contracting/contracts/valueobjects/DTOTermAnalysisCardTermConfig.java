/*
 * Has no members of its own; it exposes GeneratedDTOTermAnalysisCardTermConfig as a JAXB root
 * element read and written through properties, and as Serializable.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTermAnalysisCardTermConfig extends GeneratedDTOTermAnalysisCardTermConfig implements Serializable {

}
