/*
 * Holds the housing module's integration settings: endpoint URLs for stock check, purchase order
 * and cancel order calls, the integration user name and password, and a list of config lines. It
 * is a plain bean with no logic of its own. JAXB binds it to XML through its getter and setter
 * pairs, and DTOHousingConfiguration extends it.
 */
package com.alrito.modules.housing.contracts.common;

import com.alrito.modules.housing.contracts.details.DTONumnyConfigLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHousingConfiguration implements Serializable{

	/**
	 * Starts as an empty list, so getConfigLines returns a list on a new instance. setConfigLines
	 * stores the reference it is given without copying, including null, after which getConfigLines
	 * returns null.
	 */
	private List<DTONumnyConfigLine> configLines = new ArrayList<>();
	private String cancelOrderUrl;
	private String integrationPassword;
	private String integrationUserName;
	private String purchaseOrderUrl;
	private String stockCheckUrl;
	
	public List<DTONumnyConfigLine> getConfigLines() {
		return configLines;
	}

	public String getCancelOrderUrl() {
		return cancelOrderUrl;
	}

	public String getIntegrationPassword() {
		return integrationPassword;
	}

	public String getIntegrationUserName() {
		return integrationUserName;
	}

	public String getPurchaseOrderUrl() {
		return purchaseOrderUrl;
	}

	public String getStockCheckUrl() {
		return stockCheckUrl;
	}

	public void setCancelOrderUrl(String cancelOrderUrl) {
		this.cancelOrderUrl = cancelOrderUrl;
	}

	public void setConfigLines(List<DTONumnyConfigLine> configLines) {
		this.configLines = configLines;
	}

	public void setIntegrationPassword(String integrationPassword) {
		this.integrationPassword = integrationPassword;
	}

	public void setIntegrationUserName(String integrationUserName) {
		this.integrationUserName = integrationUserName;
	}

	public void setPurchaseOrderUrl(String purchaseOrderUrl) {
		this.purchaseOrderUrl = purchaseOrderUrl;
	}

	public void setStockCheckUrl(String stockCheckUrl) {
		this.stockCheckUrl = stockCheckUrl;
	}
	
}
