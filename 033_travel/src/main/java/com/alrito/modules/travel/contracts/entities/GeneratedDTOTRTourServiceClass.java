/*
 * Abstract MasterFileDTO subclass that adds no fields or methods, so every property it has comes
 * from MasterFileDTO, and only a subclass can be instantiated.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTourServiceClass extends MasterFileDTO implements Serializable  {

	

}
