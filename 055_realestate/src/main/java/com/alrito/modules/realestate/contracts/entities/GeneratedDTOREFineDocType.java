/*
 * Declares an abstract fine document type that adds no fields or methods to MasterFileDTO; it
 * contributes only its JAXB annotations.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREFineDocType extends MasterFileDTO implements Serializable{

}
