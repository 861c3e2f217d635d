/*
 * Concrete serializable JAXB root type that adds no members; its properties come from a generated
 * base imported from the details package rather than this package.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.modules.frm.contracts.details.GeneratedDTOFRMOOCourierLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOFRMOOCourierLine extends GeneratedDTOFRMOOCourierLine implements Serializable {
}
