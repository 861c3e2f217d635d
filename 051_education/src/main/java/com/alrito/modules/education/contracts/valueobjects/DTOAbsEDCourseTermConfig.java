/*
 * Abstract, serializable JAXB type that adds no members to GeneratedDTOAbsEDCourseTermConfig; the
 * course term configs in this package extend it.
 */
package com.alrito.modules.education.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsEDCourseTermConfig extends GeneratedDTOAbsEDCourseTermConfig
		implements java.io.Serializable {

}
