/*
 * Abstract XML root type bound through its getters and setters; it declares nothing and inherits
 * the quantity totals, operation reference and barcode from GeneratedDTOAbsJOJobExecution.
 */
package com.alrito.modules.joborder.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsJOJobExecution extends GeneratedDTOAbsJOJobExecution
        implements Serializable {

}
