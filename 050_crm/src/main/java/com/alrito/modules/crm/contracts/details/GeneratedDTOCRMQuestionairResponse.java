/*
 * Binds the response bean it extends as an XML root element and supplies a no-argument
 * constructor; it declares no state of its own.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMQuestionairResponse extends DTOCRMAbsResponse implements Serializable {

	public GeneratedDTOCRMQuestionairResponse() {
		super();
	}


}
