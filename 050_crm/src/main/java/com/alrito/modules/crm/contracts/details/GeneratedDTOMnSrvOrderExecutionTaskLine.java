/*
 * Abstract execution task line that adds nothing. Every XML-bound property is inherited from
 * DTOAbsMnOrderExecutionTaskLine and accessed through its getter and setter.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderExecutionTaskLine extends DTOAbsMnOrderExecutionTaskLine
		implements Serializable {

}
