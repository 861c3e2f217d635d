/*
 * Abstract dysfunction line that adds no fields. JAXB serializes only the properties inherited
 * from DTOMnSrvAbsDysFunctionLine, using their getter and setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvNoticeDysFunctionLine extends DTOMnSrvAbsDysFunctionLine implements Serializable {

}
