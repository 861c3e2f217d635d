/*
 * Wraps GeneratedDTOSISalesReturnExternalPayLine as a serializable JAXB root element. Accessors,
 * not fields, decide its XML form, and it adds no state.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesReturnExternalPayLine extends GeneratedDTOSISalesReturnExternalPayLine implements Serializable {

}
