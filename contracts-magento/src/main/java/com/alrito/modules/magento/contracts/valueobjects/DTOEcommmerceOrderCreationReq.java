/*
 * Order request passed to handleAtheerCall, readMagentoQuantities and saveMagentoOrder. It carries
 * a site code, an order id, raw JSON data and an operation string that the two helper methods
 * below fill in.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommmerceOrderCreationReq implements Serializable {

	private String ecommerceDocumentOperation;
	private String jsonData;
	private String magentoSiteCode;
	private Long orderId;

	public String getEcommerceDocumentOperation() {
		return ecommerceDocumentOperation;
	}

	public void setEcommerceDocumentOperation(String ecommerceDocumentOperation) {
		this.ecommerceDocumentOperation = ecommerceDocumentOperation;
	}

	public String getJsonData() {
		return jsonData;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

	public String getMagentoSiteCode() {
		return magentoSiteCode;
	}

	public void setMagentoSiteCode(String magentoSiteCode) {
		this.magentoSiteCode = magentoSiteCode;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	/**
	 * Sets the operation to "ReadOrderById" and returns the same object, so it can end a chain,
	 * for example passing req.readOrderById() straight into a SendRequest. Its name does not start
	 * with get, so JAXB does not treat it as a property.
	 */
	public DTOEcommmerceOrderCreationReq readOrderById() {
		// The request asks to read the order of its id.
		setEcommerceDocumentOperation("ReadOrderById");
		return this;
	}

	/**
	 * Same pattern with "Reservation". Calling both on one request leaves whichever ran last.
	 */
	public DTOEcommmerceOrderCreationReq reservation() {
		// The request asks to reserve the order quantities.
		setEcommerceDocumentOperation("Reservation");
		return this;
	}
}
