/*
 * Empty subclass of GeneratedDTOCQCMRRRegisterLine. Its only role is to be marshalled by JAXB
 * through getter/setter pairs and to be Java-serialized.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCQCMRRRegisterLine extends GeneratedDTOCQCMRRRegisterLine implements Serializable {}
