/*
 * Request about reward points. It carries the owner of the points, the reward configuration and
 * code, the order and invoice involved, the money and dimensions, the book and term, and a value
 * date. Some links are plain string ids and others are entity references. JAXB maps all ten
 * properties through the accessors, and each stays null until set.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORewardPointsRequest implements Serializable {

	/**
	 * bookId, invoiceId and termId are bare string ids, while order, pointsOwner and rewardConfig
	 * are EntityReferenceData. A caller building the request must fill each one in the matching
	 * form.
	 */
	private String bookId;
	private DTOGenericDimensions genericDimensions;
	private String invoiceId;
	private DTOInvoiceMoney money;
	private EntityReferenceData order;
	private EntityReferenceData pointsOwner;
	private String rewardCode;
	private EntityReferenceData rewardConfig;
	private String termId;
	/**
	 * Stored by reference like every field here, so this request shares the same Date object with
	 * the caller that set it.
	 */
	private Date valueDate;

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public EntityReferenceData getOrder() {
		return order;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}

	public EntityReferenceData getPointsOwner() {
		return pointsOwner;
	}

	public void setPointsOwner(EntityReferenceData pointsOwner) {
		this.pointsOwner = pointsOwner;
	}

	public String getRewardCode() {
		return rewardCode;
	}

	public void setRewardCode(String rewardCode) {
		this.rewardCode = rewardCode;
	}

	public EntityReferenceData getRewardConfig() {
		return rewardConfig;
	}

	public void setRewardConfig(EntityReferenceData rewardConfig) {
		this.rewardConfig = rewardConfig;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
