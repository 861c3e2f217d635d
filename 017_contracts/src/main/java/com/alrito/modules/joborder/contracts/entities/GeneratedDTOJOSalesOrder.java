/*
 * An abstract JAXB-bound bean extending DTOAbsJOSalesQuotation with a status string, a delivery
 * flag, source and target warehouse references, and five line lists: operations, details,
 * measures, payment lines and product costs. All state sits in private fields behind getter and
 * setter pairs, with no checks or derived values. The lists, flag and status can therefore
 * disagree unless the code that fills the bean keeps them aligned. Every list starts empty, and
 * the setters keep the caller's reference.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.details.DTOJOOperationLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderMeasureLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderPaymentLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderProductCostLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesOrder extends DTOAbsJOSalesQuotation implements Serializable {

	/**
	 * A nullable wrapper: null means the flag was never set, and unboxing it to boolean throws
	 * NullPointerException.
	 */
	private Boolean totalDeliveried;
	/**
	 * The two warehouse references are separate fields. Nothing here stops both from naming the
	 * same warehouse or either one from being null.
	 */
	private EntityReferenceData fromWarehouse;
	private EntityReferenceData toWarehouse;
	private List<DTOJOOperationLine> joOperations = new ArrayList<>();
	private List<DTOJOSalesOrderLine> details = new ArrayList<>();
	private List<DTOJOSalesOrderMeasureLine> joMeasures = new ArrayList<>();
	private List<DTOJOSalesOrderPaymentLine> paymentLines = new ArrayList<>();
	private List<DTOJOSalesOrderProductCostLine> productCosts = new ArrayList<>();
	/**
	 * A free-form string with no validation here; setStatus accepts any value, including null.
	 */
	private String status;

	public GeneratedDTOJOSalesOrder() {
	}

	public Boolean getTotalDeliveried() {
		return this.totalDeliveried;
	}

	public EntityReferenceData getFromWarehouse() {
		return this.fromWarehouse;
	}

	public EntityReferenceData getToWarehouse() {
		return this.toWarehouse;
	}

	/**
	 * The returned lists are live, so changes made through them alter this object.
	 */
	public List<DTOJOOperationLine> getJoOperations() {
		return this.joOperations;
	}

	public List<DTOJOSalesOrderLine> getDetails() {
		return this.details;
	}

	public List<DTOJOSalesOrderMeasureLine> getJoMeasures() {
		return this.joMeasures;
	}

	public List<DTOJOSalesOrderPaymentLine> getPaymentLines() {
		return this.paymentLines;
	}

	public List<DTOJOSalesOrderProductCostLine> getProductCosts() {
		return this.productCosts;
	}

	public String getStatus() {
		return this.status;
	}

	public void setDetails(List<DTOJOSalesOrderLine> details) {
		this.details = details;
	}

	public void setFromWarehouse(EntityReferenceData fromWarehouse) {
		this.fromWarehouse = fromWarehouse;
	}

	public void setJoMeasures(List<DTOJOSalesOrderMeasureLine> joMeasures) {
		this.joMeasures = joMeasures;
	}

	public void setJoOperations(List<DTOJOOperationLine> joOperations) {
		this.joOperations = joOperations;
	}

	public void setPaymentLines(List<DTOJOSalesOrderPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setProductCosts(List<DTOJOSalesOrderProductCostLine> productCosts) {
		this.productCosts = productCosts;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setToWarehouse(EntityReferenceData toWarehouse) {
		this.toWarehouse = toWarehouse;
	}

	public void setTotalDeliveried(Boolean totalDeliveried) {
		this.totalDeliveried = totalDeliveried;
	}

}
