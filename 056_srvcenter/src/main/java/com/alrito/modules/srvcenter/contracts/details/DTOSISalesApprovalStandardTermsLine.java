/*
 * A serializable JAXB root element with no members of its own. XmlAccessType.PROPERTY means the
 * inherited getters and setters, not fields, form its XML content.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesApprovalStandardTermsLine extends GeneratedDTOSISalesApprovalStandardTermsLine
	implements Serializable {

}
