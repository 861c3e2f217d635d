/*
 * Adapts an invoice receipt document to the IDTODeliveredDoc interface by forwarding each of the
 * seven fetchPackage calls, and fetchLines, to the matching getter inherited from
 * GeneratedDTOInvoiceReceiptDoc. Nothing is stored here, so every value comes from the generated
 * base.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.IDTODeliveredDoc;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Property access makes JAXB bind getter/setter pairs, so the fetch methods, which are not bean
 * getters, add no XML elements.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOInvoiceReceiptDoc extends GeneratedDTOInvoiceReceiptDoc implements Serializable, IDTODeliveredDoc {
	
	@Override
	public BigDecimal fetchPackage1() {
		return getPackage1();
	}

	@Override
	public BigDecimal fetchPackage2() {
		return getPackage2();
	}

	@Override
	public BigDecimal fetchPackage3() {
		return getPackage3();
	}

	@Override
	public BigDecimal fetchPackage4() {
		return getPackage4();
	}

	@Override
	public BigDecimal fetchPackage5() {
		return getPackage5();
	}

	@Override
	public BigDecimal fetchPackage6() {
		return getPackage6();
	}

	@Override
	public BigDecimal fetchPackage7() {
		return getPackage7();
	}
	

	/**
	 * Returns the same details list, not a copy.
	 */
	@Override
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return getDetails();
	}

}
