/*
 * A serializable JAXB root element with no own members. Its XML content is the accessor pairs
 * inherited from GeneratedDTOSISalesReturnScheduleLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesReturnScheduleLine extends GeneratedDTOSISalesReturnScheduleLine implements Serializable {

}
