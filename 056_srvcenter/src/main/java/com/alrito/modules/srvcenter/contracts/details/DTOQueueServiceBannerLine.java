/*
 * Binds a queue service banner line to XML as a root element, accessing it through the getter and
 * setter pairs inherited from its generated base.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOQueueServiceBannerLine extends GeneratedDTOQueueServiceBannerLine implements Serializable {

}
