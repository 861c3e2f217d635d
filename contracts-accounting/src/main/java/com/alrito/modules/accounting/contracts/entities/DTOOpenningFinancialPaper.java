/*
 * Specializes the abstract financial paper document so that its line factory yields opening
 * financial paper lines.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOOpenningFinancialPaper extends com.alrito.modules.accounting.contracts.entities.DTOAbstractFinancialPaperDoc implements java.io.Serializable {

	/**
	 * Each call builds and returns a new DTOOpenningFinancialPaperLine, typed as the abstract line
	 * class, and does not add it to this document.
	 */
	@Override
	public com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine createLine() {
		return new com.alrito.modules.accounting.contracts.details.DTOOpenningFinancialPaperLine();
	}
}
