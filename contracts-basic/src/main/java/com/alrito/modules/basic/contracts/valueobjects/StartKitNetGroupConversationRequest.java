/*
 * Carries a request with two string ids, a chat group config line id and a customer branch id,
 * bound to XML as a root element through their getter and setter pairs.
 */
package com.alrito.modules.basic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class StartKitNetGroupConversationRequest implements Serializable {

	/**
	 * Both ids are nullable and unchecked here, so either can be set without the other.
	 */
	private String chatGroupConfigLineId;
	private String customerBranchId;

	public String getChatGroupConfigLineId() {
		return chatGroupConfigLineId;
	}

	public void setChatGroupConfigLineId(String chatGroupConfigLineId) {
		this.chatGroupConfigLineId = chatGroupConfigLineId;
	}

	public String getCustomerBranchId() {
		return customerBranchId;
	}

	public void setCustomerBranchId(String customerBranchId) {
		this.customerBranchId = customerBranchId;
	}
}
