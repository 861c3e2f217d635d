/*
 * An abstract JAXB-bound bean extending DTOAbsJOSalesQuotation with a request date and five line
 * lists: operations, product costs, term remarks, details and measures. Getter and setter pairs
 * are the only access path, which is what PROPERTY access binds to XML, and no method computes or
 * checks anything. The lists start empty and are shared by reference with whoever gets or sets
 * them.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.modules.joborder.contracts.details.DTOJOOperationSQuotationLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSaleQuotationProdCostLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSaleQuotationTermRemarks;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesQuotationLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesQuotationMeasureLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesQuotation extends DTOAbsJOSalesQuotation implements Serializable {

	/**
	 * java.util.Date is mutable and the getter returns the stored object, so changing the returned
	 * Date changes this bean. The field starts null.
	 */
	private Date joSalesQuotationReqDate;
	/**
	 * Each list is initialised empty, so a freshly built bean can be iterated without null checks.
	 */
	private List<DTOJOOperationSQuotationLine> joOperations = new ArrayList<>();
	private List<DTOJOSaleQuotationProdCostLine> productCosts = new ArrayList<>();
	private List<DTOJOSaleQuotationTermRemarks> termRemarkLines = new ArrayList<>();
	private List<DTOJOSalesQuotationLine> details = new ArrayList<>();
	private List<DTOJOSalesQuotationMeasureLine> joMeasures = new ArrayList<>();

	public GeneratedDTOJOSalesQuotation() {
	}

	public Date getJoSalesQuotationReqDate() {
		return this.joSalesQuotationReqDate;
	}

	public List<DTOJOOperationSQuotationLine> getJoOperations() {
		return this.joOperations;
	}

	public List<DTOJOSaleQuotationProdCostLine> getProductCosts() {
		return this.productCosts;
	}

	public List<DTOJOSaleQuotationTermRemarks> getTermRemarkLines() {
		return this.termRemarkLines;
	}

	public List<DTOJOSalesQuotationLine> getDetails() {
		return this.details;
	}

	public List<DTOJOSalesQuotationMeasureLine> getJoMeasures() {
		return this.joMeasures;
	}

	public void setDetails(List<DTOJOSalesQuotationLine> details) {
		this.details = details;
	}

	public void setJoMeasures(List<DTOJOSalesQuotationMeasureLine> joMeasures) {
		this.joMeasures = joMeasures;
	}

	public void setJoOperations(List<DTOJOOperationSQuotationLine> joOperations) {
		this.joOperations = joOperations;
	}

	/**
	 * Keeps the passed Date instance itself, so later changes to that instance show up here.
	 */
	public void setJoSalesQuotationReqDate(Date joSalesQuotationReqDate) {
		this.joSalesQuotationReqDate = joSalesQuotationReqDate;
	}

	public void setProductCosts(List<DTOJOSaleQuotationProdCostLine> productCosts) {
		this.productCosts = productCosts;
	}

	public void setTermRemarkLines(List<DTOJOSaleQuotationTermRemarks> termRemarkLines) {
		this.termRemarkLines = termRemarkLines;
	}

}
