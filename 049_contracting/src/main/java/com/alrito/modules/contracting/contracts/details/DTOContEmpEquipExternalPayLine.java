/*
 * Declares nothing itself; the state of GeneratedDTOContEmpEquipExternalPayLine is exposed to JAXB
 * through its accessors and to Java serialization.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContEmpEquipExternalPayLine extends GeneratedDTOContEmpEquipExternalPayLine implements Serializable {}
