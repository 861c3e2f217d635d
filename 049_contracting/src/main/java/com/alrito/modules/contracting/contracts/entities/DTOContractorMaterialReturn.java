/*
 * A JAXB-bound contractor material return. Its only addition is fetchLines, which exposes its
 * detail lines to code working on supply-chain document lines.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * Represents DTOContractorMaterialReturn object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorMaterialReturn extends GeneratedDTOContractorMaterialReturn
	implements Serializable{

	public DTOContractorMaterialReturn() {
		super();
	}
	
	/**
	 * The raw cast is unchecked, so it yields the same detail list viewed as supply-chain document
	 * lines.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
    }

}
