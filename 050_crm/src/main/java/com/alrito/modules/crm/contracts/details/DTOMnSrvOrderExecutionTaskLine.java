/*
 * Serializable JAXB root element that takes all its state from
 * GeneratedDTOMnSrvOrderExecutionTaskLine, bound through getter and setter pairs rather than
 * fields.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvOrderExecutionTaskLine extends GeneratedDTOMnSrvOrderExecutionTaskLine implements Serializable {

}
