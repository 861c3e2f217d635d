/*
 * Is abstract and empty, so concrete subclasses supply the line; it only adds JAXB property
 * binding and Serializable to its generated base.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnAbsDysfunctionLine extends GeneratedDTOMnAbsDysfunctionLine implements Serializable {

}
