/*
 * Empty concrete subclass that turns its base into a serializable XML root element bound through
 * property accessors.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOQueueServiceConfig extends GeneratedDTOQueueServiceConfig implements Serializable {
	
}
