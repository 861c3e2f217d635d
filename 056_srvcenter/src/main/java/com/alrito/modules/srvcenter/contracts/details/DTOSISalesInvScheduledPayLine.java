/*
 * A concrete, serializable JAXB root type over GeneratedDTOSISalesInvScheduledPayLine. Under
 * property access, JAXB ignores unannotated fields, so a new property needs an accessor pair.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesInvScheduledPayLine extends GeneratedDTOSISalesInvScheduledPayLine implements Serializable {

}
