/*
 * An expense line that ties an inventory item to a quantity in an invoice, a quantity in a receipt
 * document and a total expense. All four are held as EntityReferenceData, not as numbers, so the
 * class stores references and does no arithmetic. Each field is a JAXB-bound property and may be
 * null.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLCItemExpenseLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData invItem;
	/**
	 * Although they are named as quantities and a total, these three fields hold references rather
	 * than numeric amounts.
	 */
	private EntityReferenceData qtyInInvoice;
	private EntityReferenceData qtyInReceiptDoc;
	private EntityReferenceData totalExpense;

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public EntityReferenceData getQtyInInvoice() {
		return qtyInInvoice;
	}

	public void setQtyInInvoice(EntityReferenceData qtyInInvoice) {
		this.qtyInInvoice = qtyInInvoice;
	}

	public EntityReferenceData getQtyInReceiptDoc() {
		return qtyInReceiptDoc;
	}

	public void setQtyInReceiptDoc(EntityReferenceData qtyInReceiptDoc) {
		this.qtyInReceiptDoc = qtyInReceiptDoc;
	}

	public EntityReferenceData getTotalExpense() {
		return totalExpense;
	}

	public void setTotalExpense(EntityReferenceData totalExpense) {
		this.totalExpense = totalExpense;
	}
}
