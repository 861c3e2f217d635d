/*
 * Extends DTODetailLineWithAdditional with an EntityReferenceData operation link and a free-text
 * string. Both are exposed through Lombok-generated accessors that JAXB property access binds to
 * XML.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOOutSourceOperationLine extends DTODetailLineWithAdditional
		implements Serializable {

	private EntityReferenceData operation;

	private String thickText;

}
