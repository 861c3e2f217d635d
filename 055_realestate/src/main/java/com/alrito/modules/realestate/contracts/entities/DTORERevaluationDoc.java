/*
 * Makes the generated revaluation document a serializable XML root element, bound through its
 * properties, and adds no members.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORERevaluationDoc extends GeneratedDTORERevaluationDoc implements Serializable {
}
