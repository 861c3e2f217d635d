/*
 * Adds no properties to the shared DTOTermConfig; it is an abstract, serializable JAXB root type
 * whose bound settings are all inherited.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOManufacturingStandardPriceTermConfig extends DTOTermConfig implements Serializable {


}
