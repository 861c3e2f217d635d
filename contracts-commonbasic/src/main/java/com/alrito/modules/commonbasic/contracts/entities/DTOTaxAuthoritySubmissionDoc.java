/*
 * Makes a document-file transfer object an XML root element that JAXB binds through its getters
 * and setters. It adds no fields to DocumentFileDTO.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOTaxAuthoritySubmissionDoc extends DocumentFileDTO implements Serializable {

}
