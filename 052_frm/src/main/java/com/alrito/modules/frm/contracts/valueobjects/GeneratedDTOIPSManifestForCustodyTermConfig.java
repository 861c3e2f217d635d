/*
 * Declares a term configuration with no fields of its own, so all of its properties and its XML
 * binding come from DTOAbsIPSDocumentTermConfig.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSManifestForCustodyTermConfig extends DTOAbsIPSDocumentTermConfig
		implements Serializable {

}
