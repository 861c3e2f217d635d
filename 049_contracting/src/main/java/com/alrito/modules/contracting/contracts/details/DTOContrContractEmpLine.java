/*
 * Empty subclass of GeneratedDTOContrContractEmpLine; the annotations make its inherited
 * properties marshallable as an XML root and serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrContractEmpLine extends GeneratedDTOContrContractEmpLine implements Serializable {}
