/*
 * Concrete, serializable configuration DTO that adds nothing to its generated base and gives JAXB
 * a non-abstract class to bind.
 */
package com.alrito.modules.frm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFRMConfiguration extends GeneratedDTOFRMConfiguration implements Serializable {

}
