/*
 * Adds no fields of its own. A main level is carried entirely by what MasterFileDTO holds, while
 * this class declares the JAXB root and property binding.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDMainLevel extends MasterFileDTO implements Serializable {

}
