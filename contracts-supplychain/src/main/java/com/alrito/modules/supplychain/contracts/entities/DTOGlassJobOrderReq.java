package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOGlassBomLineReq;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOperationLineReq;
import com.alrito.modules.supplychain.contracts.details.DTOGlassOrderLineReq;
import com.alrito.modules.supplychain.contracts.details.DTOJOInstallationLineReq;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassJobOrderReq extends DTOBasicSCDocument implements Serializable {

	private List<Object> copyPrevLineDetails = new ArrayList<>();
	private EntityReferenceData customer;
	private Date deliveryDate;
	private DTOTimePeriod deliveryPeriod;
	private List<DTOGlassOrderLineReq> details = new ArrayList<>();
	private BigDecimal downPaymentPercentage;
	private BigDecimal downPaymentValue;
	private EntityReferenceData importance;
	private List<DTOJOInstallationLineReq> installationLines = new ArrayList<>();
	private List<DTOGlassBomLineReq> jobBomLines = new ArrayList<>();
	private DTOInvoiceMoney money;
	private BigDecimal netQty;
	private List<DTOGlassOperationLineReq> operations = new ArrayList<>();
	private String orderStatus;
	private String orderType;
	private EntityReferenceData shippingCompany;

	public List<Object> getCopyPrevLineDetails() {
		return copyPrevLineDetails;
	}

	public void setCopyPrevLineDetails(List<Object> copyPrevLineDetails) {
		this.copyPrevLineDetails = copyPrevLineDetails;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public DTOTimePeriod getDeliveryPeriod() {
		return deliveryPeriod;
	}

	public void setDeliveryPeriod(DTOTimePeriod deliveryPeriod) {
		this.deliveryPeriod = deliveryPeriod;
	}

	public List<DTOGlassOrderLineReq> getDetails() {
		return details;
	}

	public void setDetails(List<DTOGlassOrderLineReq> details) {
		this.details = details;
	}

	public BigDecimal getDownPaymentPercentage() {
		return downPaymentPercentage;
	}

	public void setDownPaymentPercentage(BigDecimal downPaymentPercentage) {
		this.downPaymentPercentage = downPaymentPercentage;
	}

	public BigDecimal getDownPaymentValue() {
		return downPaymentValue;
	}

	public void setDownPaymentValue(BigDecimal downPaymentValue) {
		this.downPaymentValue = downPaymentValue;
	}

	public EntityReferenceData getImportance() {
		return importance;
	}

	public void setImportance(EntityReferenceData importance) {
		this.importance = importance;
	}

	public List<DTOJOInstallationLineReq> getInstallationLines() {
		return installationLines;
	}

	public void setInstallationLines(List<DTOJOInstallationLineReq> installationLines) {
		this.installationLines = installationLines;
	}

	public List<DTOGlassBomLineReq> getJobBomLines() {
		return jobBomLines;
	}

	public void setJobBomLines(List<DTOGlassBomLineReq> jobBomLines) {
		this.jobBomLines = jobBomLines;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public BigDecimal getNetQty() {
		return netQty;
	}

	public void setNetQty(BigDecimal netQty) {
		this.netQty = netQty;
	}

	public List<DTOGlassOperationLineReq> getOperations() {
		return operations;
	}

	public void setOperations(List<DTOGlassOperationLineReq> operations) {
		this.operations = operations;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public EntityReferenceData getShippingCompany() {
		return shippingCompany;
	}

	public void setShippingCompany(EntityReferenceData shippingCompany) {
		this.shippingCompany = shippingCompany;
	}
}
