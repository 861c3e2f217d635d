/*
 * Stock transfer object built on DTOAbsStockTransfer that adds one reference, issueTransfer, to
 * the inherited transfer fields.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTransfer extends DTOAbsStockTransfer implements Serializable {

	/**
	 * Null until setIssueTransfer is called; nothing in this class requires it to be set.
	 */
	private EntityReferenceData issueTransfer;

	public EntityReferenceData getIssueTransfer() {
		return issueTransfer;
	}

	public void setIssueTransfer(EntityReferenceData issueTransfer) {
		this.issueTransfer = issueTransfer;
	}
}
