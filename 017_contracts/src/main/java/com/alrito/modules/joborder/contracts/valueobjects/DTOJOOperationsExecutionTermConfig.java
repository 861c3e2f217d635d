/*
 * Adds no members of its own to GeneratedDTOJOOperationsExecutionTermConfig; all of its state and
 * accessors come from that superclass.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOOperationsExecutionTermConfig extends GeneratedDTOJOOperationsExecutionTermConfig implements Serializable {

}
