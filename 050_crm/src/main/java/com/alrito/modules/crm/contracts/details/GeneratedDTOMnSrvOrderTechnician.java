/*
 * Abstract technician line that adds nothing. Its XML-bound properties are those of
 * DTOMnAbsTechincianLine, accessed through getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderTechnician extends DTOMnAbsTechincianLine implements Serializable {

}
