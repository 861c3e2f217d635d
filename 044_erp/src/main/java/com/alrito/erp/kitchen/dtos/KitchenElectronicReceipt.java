/*
 * Converts an electronic receipt voucher DTO into a flat receipt object and back. copyTo fills the
 * voucher's nested amount at a fixed rate of one, attaches one base64 file with its title, stores
 * the payment method in the first description, and takes the organisational values from the
 * customer reference. copyFrom reads back only the amount, customer, currency, payment method and
 * bank account, so the gateway reference and attachment fields stay as they were.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil;
import com.alrito.modules.accounting.contracts.entities.DTOElectronicReceiptVoucher;

import java.math.BigDecimal;

public class KitchenElectronicReceipt extends KitchenDocumentFile<DTOElectronicReceiptVoucher> {

	private KitchenFileOrDocReference customer;
	private KitchenFileOrDocReference currency;
	private KitchenFileOrDocReference bankAccount;
	/**
	 * Carried as Double here and converted to BigDecimal on copyTo and from BigDecimal.doubleValue
	 * on copyFrom, so the amount passes through double precision on each round trip.
	 */
	private Double amount;
	/**
	 * Stored in the entity's first description field rather than a dedicated field.
	 */
	private String paymentMethod;

	private String paymentGatewayRefId;

	/**
	 * Base64 content handed to CommonMobileAppsUtil.createFromBase64 on copyTo together with
	 * attachmentTitle.
	 */
	private String attachment;
	private String attachmentTitle;


	public KitchenElectronicReceipt() {
		super("ElectronicReceiptVoucher");
	}


	public KitchenElectronicReceipt(DTOElectronicReceiptVoucher entity) {
		super(entity);
		copyFrom(entity);
	}

	/**
	 * The entity's amount and its value object must already exist, since this method sets values
	 * on them but does not create them; customer must also be non-null because its organisational
	 * values are read directly.
	 */
	@Override
	public void copyTo(DTOElectronicReceiptVoucher entity) {
		super.copyTo(entity);
		entity.setRelatedSubsidiary(toEntityRef(getCustomer()));
		// The rate is set before the local amount is computed from it; for an amount of 250.0 the
		// value becomes 250 and the local amount 250 × 1 = 250.
		entity.getAmount().setRate(BigDecimal.ONE);
		entity.getAmount().getValue().setCurrency(toEntityRef(getCurrency()));
		entity.getAmount().getValue().setAmount(ObjectChecker.toBigDecimalIfNumber(getAmount()));
		entity.getAmount().setLocalAmount(entity.getAmount().getValue().getAmount().multiply(entity.getAmount().getRate()));
		entity.setAttachment1(CommonMobileAppsUtil.createFromBase64(getAttachment(), true, getAttachmentTitle()));
		entity.setDescription1(getPaymentMethod());
		entity.setBankAccount(toEntityRef(getBankAccount()));
		entity.setBranch(toEntityRef(getCustomer().getBranch()));
		entity.setDepartment(toEntityRef(getCustomer().getDepartment()));
		entity.setAnalysisSet(toEntityRef(getCustomer().getAnalysisSet()));
		entity.setLegalEntity(toEntityRef(getCustomer().getLegalEntity()));
		entity.setSector(toEntityRef(getCustomer().getSector()));
		entity.setPaymentGatewayRefId(getPaymentGatewayRefId());
	}

	@Override
	public void copyFrom(DTOElectronicReceiptVoucher entity) {
		super.copyFrom(entity);
		// Needs the nested amount, value and BigDecimal to be non-null, because doubleValue is
		// called on the chain directly.
		setAmount(entity.getAmount().getValue().getAmount().doubleValue());
		setCustomer(new KitchenFileOrDocReference(entity.getRelatedSubsidiary()));
		setCurrency(new KitchenFileOrDocReference(entity.getAmount().getValue().getCurrency()));
		setPaymentMethod(entity.getDescription1());
		setBankAccount(new KitchenFileOrDocReference(entity.getBankAccount()));
	}

	@Override
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO dto) {
		// Any DTO other than DTOElectronicReceiptVoucher throws ClassCastException; the result is
		// cast unchecked to M.
		return (M) new KitchenElectronicReceipt((DTOElectronicReceiptVoucher)dto);
	}

	public KitchenFileOrDocReference getCustomer() {
		return customer;
	}

	public void setCustomer(KitchenFileOrDocReference customer) {
		this.customer = customer;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getAttachmentTitle() {
		return attachmentTitle;
	}

	public void setAttachmentTitle(String attachmentTitle) {
		this.attachmentTitle = attachmentTitle;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public KitchenFileOrDocReference getCurrency() {
		return currency;
	}

	public void setCurrency(KitchenFileOrDocReference currency) {
		this.currency = currency;
	}

	public KitchenFileOrDocReference getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(KitchenFileOrDocReference bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getPaymentGatewayRefId() {
		return paymentGatewayRefId;
	}

	public void setPaymentGatewayRefId(String paymentGatewayRefId) {
		this.paymentGatewayRefId = paymentGatewayRefId;
	}


}
