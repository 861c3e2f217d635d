package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODuesLiquidationRequest implements java.io.Serializable {
	private java.lang.Boolean calcLastLiquidationDateFromLastLiquidationDoc;
	private java.lang.String docId;
	private com.alrito.common.flatobjects.EntityReferenceData employee;

	public java.lang.Boolean getCalcLastLiquidationDateFromLastLiquidationDoc() {
		return calcLastLiquidationDateFromLastLiquidationDoc;
	}

	public void setCalcLastLiquidationDateFromLastLiquidationDoc(java.lang.Boolean calcLastLiquidationDateFromLastLiquidationDoc) {
		this.calcLastLiquidationDateFromLastLiquidationDoc = calcLastLiquidationDateFromLastLiquidationDoc;
	}

	public java.lang.String getDocId() {
		return docId;
	}

	public void setDocId(java.lang.String docId) {
		this.docId = docId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public static com.alrito.modules.humanresource.contracts.valueobjects.DTODuesLiquidationRequest createRequest(com.alrito.common.flatobjects.EntityReferenceData employee, java.lang.String docId, java.lang.Boolean calcLastLiquidationDateFromLastLiquidationDoc) {
		DTODuesLiquidationRequest request = new DTODuesLiquidationRequest();
		request.setEmployee(employee);
		request.setDocId(docId);
		request.setCalcLastLiquidationDateFromLastLiquidationDoc(calcLastLiquidationDateFromLastLiquidationDoc);
		return request;
	}
}
