/*
 * Abstract, serializable base that declares no properties; because it is abstract, objects are
 * created through a concrete subclass such as DTOAuditingConfiguration.
 */
package com.alrito.modules.auditing.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAuditingConfiguration implements Serializable {


}
