/*
 * An empty subclass of GeneratedDTOSISalesTrafficLettReqCancelLine's generated base. It is marked
 * Serializable and bound by JAXB through properties as a top-level element.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSITrafficLettReqCancelLine extends GeneratedDTOSITrafficLettReqCancelLine implements Serializable {

}
