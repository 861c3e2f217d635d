package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasCustomer;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesDocument extends DTOBasicSCDocument implements Serializable, IDTOHasCustomer {

	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private EntityReferenceData contact;
	private EntityReferenceData customer;
	private String delivStatus;
	private EntityReferenceData deliveryCar;
	private Date deliveryDate;
	private Date deliveryTime;
	private EntityReferenceData discountCoupon;
	private EntityReferenceData driver;
	private DTOInvoiceMoney money;
	private EntityReferenceData salesMan;
	private DTOAddress shippingAddress;
	private EntityReferenceData technician;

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

	public EntityReferenceData getContact() {
		return contact;
	}

	public void setContact(EntityReferenceData contact) {
		this.contact = contact;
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

	public EntityReferenceData getDeliveryCar() {
		return deliveryCar;
	}

	public void setDeliveryCar(EntityReferenceData deliveryCar) {
		this.deliveryCar = deliveryCar;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public Date getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public EntityReferenceData getDiscountCoupon() {
		return discountCoupon;
	}

	public void setDiscountCoupon(EntityReferenceData discountCoupon) {
		this.discountCoupon = discountCoupon;
	}

	public EntityReferenceData getDriver() {
		return driver;
	}

	public void setDriver(EntityReferenceData driver) {
		this.driver = driver;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	public DTOAddress getShippingAddress() {
		return shippingAddress;
	}

	public void setShippingAddress(DTOAddress shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public EntityReferenceData getTechnician() {
		return technician;
	}

	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}

	public DTOSalesLine createSalesLine() {
		return new DTOSalesLine();
	}

	/** The document's lines; each kind of sales document holds its own kind of line as its details. */
	public java.util.List<? extends DTOSalesLine> getDetails() {
		return fetchLines();
	}
}
