package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOSalesOrderLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesOrder extends DTOSalesDocument implements Serializable {

	private DTOLargeData attachment;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private Boolean authorizedByCustomer;
	private EntityReferenceData customer;
	private String delivStatus;
	private List<DTOSalesOrderLine> details = new ArrayList<>();
	private DTOInvoiceMoney money;
	private BigDecimal n10;
	private EntityReferenceData salesMan;

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public Boolean getAuthorizedByCustomer() {
		return authorizedByCustomer;
	}

	public void setAuthorizedByCustomer(Boolean authorizedByCustomer) {
		this.authorizedByCustomer = authorizedByCustomer;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public String getDelivStatus() {
		return delivStatus;
	}

	public void setDelivStatus(String delivStatus) {
		this.delivStatus = delivStatus;
	}

	public List<DTOSalesOrderLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOSalesOrderLine> details) {
		this.details = details;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public BigDecimal getN10() {
		return n10;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}
}
