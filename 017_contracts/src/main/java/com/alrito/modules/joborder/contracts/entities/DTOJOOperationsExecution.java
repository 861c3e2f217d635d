/*
 * Serializable XML root type for operations executions, bound by property access; it adds no
 * members to GeneratedDTOJOOperationsExecution.
 */
package com.alrito.modules.joborder.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOOperationsExecution extends GeneratedDTOJOOperationsExecution implements Serializable {


}
