/*
 * An empty abstract location section DTO. Every property it carries comes from MasterFileDTO, and
 * JAXB treats it as a root element.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMLocationSection extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
}
