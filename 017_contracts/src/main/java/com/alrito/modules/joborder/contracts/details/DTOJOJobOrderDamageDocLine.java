/*
 * Serializable JAXB-mapped job order damage document line that relies entirely on its generated
 * parent's fields and accessors.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
/**
 * Represents a Detail Line of the document
 */
public class DTOJOJobOrderDamageDocLine extends GeneratedDTOJOJobOrderDamageDocLine implements Serializable {




}
