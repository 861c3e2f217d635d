/*
 * Concrete serializable DTO with no members of its own. Its fields and accessors all come from
 * GeneratedDTOCRMAnlPreparationRemark.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCRMAnlPreparationRemark extends GeneratedDTOCRMAnlPreparationRemark implements Serializable {

}
