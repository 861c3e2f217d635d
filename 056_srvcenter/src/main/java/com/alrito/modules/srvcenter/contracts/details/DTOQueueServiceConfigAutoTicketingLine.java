/*
 * Adds XML root binding and serializability to the auto-ticketing queue service configuration
 * line; the body is empty, so every property comes from the generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOQueueServiceConfigAutoTicketingLine extends GeneratedDTOQueueServiceConfigAutoTicketingLine  implements Serializable {

}
