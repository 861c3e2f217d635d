/*
 * Concrete serializable JAXB root type that exposes the single status reference property from its
 * generated abstract base and adds nothing.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOFRMOOProcessingDocsTermConfig extends GeneratedDTOFRMOOProcessingDocsTermConfig implements Serializable {
}
