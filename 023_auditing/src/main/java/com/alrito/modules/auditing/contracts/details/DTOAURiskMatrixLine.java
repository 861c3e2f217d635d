/*
 * Empty concrete subclass of GeneratedDTOAURiskMatrixLine whose annotations make it a JAXB root
 * element bound through its inherited accessor pairs.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAURiskMatrixLine extends GeneratedDTOAURiskMatrixLine implements Serializable {

}
