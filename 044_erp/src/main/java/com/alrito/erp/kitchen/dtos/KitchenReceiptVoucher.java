/*
 * Maps an accounting receipt voucher DTO to and from a flat kitchen document holding a customer, a
 * currency and an amount. copyFrom reads all three, while copyTo writes only the customer, as
 * related subsidiary, and the amount. The currency is only read in by copyFrom.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;

import java.math.BigDecimal;

public class KitchenReceiptVoucher extends KitchenDocumentFile<DTOReceiptVoucher> {

	private KitchenFileOrDocReference customer;
	private KitchenFileOrDocReference currency;
	private Double amount;

	public KitchenReceiptVoucher() {
		super("ReceiptVoucher");
	}

	public KitchenReceiptVoucher(DTOReceiptVoucher entity) {
		super(entity);
		this.copyFrom(entity);
	}

	@Override
	public void copyTo(DTOReceiptVoucher entity) {
		super.copyTo(entity);
		entity.setRelatedSubsidiary(toEntityRef(getCustomer()));
		// Rate is fixed at 1 and localAmount is amount times rate, so an amount of 75.25 gives a
		// localAmount of 75.25. The amount line must run before the multiply.
		entity.getAmount().setRate(BigDecimal.ONE);
		entity.getAmount().getValue().setAmount(ObjectChecker.toBigDecimalIfNumber(getAmount()));
		entity.getAmount().setLocalAmount(entity.getAmount().getValue().getAmount().multiply(entity.getAmount().getRate()));
	}

	@Override
	public void copyFrom(DTOReceiptVoucher entity) {
		super.copyFrom(entity);
		// getAmount() here is the DTO's money holder, not this class's Double, and doubleValue can
		// lose precision from its BigDecimal.
		setAmount(entity.getAmount().getValue().getAmount().doubleValue());
		setCustomer(new KitchenFileOrDocReference(entity.getRelatedSubsidiary()));
		setCurrency(new KitchenFileOrDocReference(entity.getAmount().getValue().getCurrency()));
	}

	@Override
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO dto) {
		return (M) new KitchenReceiptVoucher((DTOReceiptVoucher) dto);
	}

	public KitchenFileOrDocReference getCustomer() {
		return customer;
	}

	public void setCustomer(KitchenFileOrDocReference customer) {
		this.customer = customer;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public KitchenFileOrDocReference getCurrency() {
		return currency;
	}

	public void setCurrency(KitchenFileOrDocReference currency) {
		this.currency = currency;
	}
}
