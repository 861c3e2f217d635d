/*
 * Offers fetchLines, which returns the getDetails list viewed as DTOBasicSCDocumentLine entries;
 * the unchecked cast neither copies nor checks elements, and XML binding of the type uses property
 * accessors.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCRawMaterialIssue extends GeneratedDTOSrvCRawMaterialIssue implements Serializable {
	public java.util.List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return (java.util.List<? extends DTOBasicSCDocumentLine>) getDetails();
	}
}
