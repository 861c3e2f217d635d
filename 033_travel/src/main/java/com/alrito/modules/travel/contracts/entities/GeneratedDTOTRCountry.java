/*
 * Master-file DTO for a country that adds no properties of its own, so all its XML-bound data
 * comes from MasterFileDTO.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRCountry extends MasterFileDTO implements Serializable {
}
