/*
 * Concrete job-order cancelled-labor line DTO; its properties come from the generated parent,
 * bound by JAXB and serializable.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCJobOrderCancelledLaborLine extends GeneratedDTOMCJobOrderCancelledLaborLine implements Serializable {

}
