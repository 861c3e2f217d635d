/*
 * Declares an abstract, Serializable, JAXB-annotated type over DTOMnAbsServiceLine that adds no
 * fields or methods.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnEstimationSerivce extends DTOMnAbsServiceLine implements Serializable {

}
