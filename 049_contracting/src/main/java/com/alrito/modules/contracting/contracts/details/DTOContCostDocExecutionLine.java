/*
 * Inherits all data from GeneratedDTOContCostDocExecutionLine and adds none; the annotations bind
 * its inherited properties to XML through accessors.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContCostDocExecutionLine extends GeneratedDTOContCostDocExecutionLine implements Serializable {
    
}
