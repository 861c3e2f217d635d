/*
 * Adds to DTOBasicSCDocument a single reference to an issue stock transfer record, bound to XML
 * through its getter and setter.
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
public class DTOReceiptStockTransfer extends DTOBasicSCDocument implements Serializable {

	/**
	 * Null until set. Nothing here checks that the referenced transfer matches this document's
	 * lines.
	 */
	private EntityReferenceData issueStockTransfer;

	public EntityReferenceData getIssueStockTransfer() {
		return issueStockTransfer;
	}

	public void setIssueStockTransfer(EntityReferenceData issueStockTransfer) {
		this.issueStockTransfer = issueStockTransfer;
	}
}
