/*
 * Abstract serializable DTO with an empty body. All of its data and accessors come from
 * GeneratedDTOAbsMnOrderExecutionTaskLine.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public abstract class DTOAbsMnOrderExecutionTaskLine extends GeneratedDTOAbsMnOrderExecutionTaskLine implements Serializable {

}
