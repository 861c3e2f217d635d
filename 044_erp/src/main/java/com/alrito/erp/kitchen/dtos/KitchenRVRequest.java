/*
 * Maps an accounting RV request DTO to and from a flat kitchen document. copyFrom reads the
 * amount, customer, currency and statuses, the employee from the DTO's to side and the employee
 * phone from description2. copyTo writes back the customer, amount, statuses and the customer's
 * dimensions, but not the currency, employee or phone.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.accounting.contracts.entities.DTORVRequest;

import java.math.BigDecimal;

public class KitchenRVRequest extends KitchenDocumentFile<DTORVRequest> {

	private KitchenFileOrDocReference customer;
	private KitchenFileOrDocReference currency;
	private KitchenFileOrDocReference employee;
	private Double amount;
	private String paymentStatus;
	private String userRequestStatus;
	private String employeePhone;

	public KitchenRVRequest() {
		super("RVRequest");
	}

	public KitchenRVRequest(DTORVRequest entity) {
		super(entity);
		this.copyFrom(entity);
	}

	@Override
	public void copyTo(DTORVRequest entity) {
		super.copyTo(entity);
		// A null customer makes the dimension copies below throw NullPointerException, since they
		// call methods on it.
		entity.setFrom(toEntityRef(getCustomer()));
		// Rate is fixed at 1 and localAmount is amount times rate, so 150.50 × 1 gives a
		// localAmount of 150.50. The amount must be written before the multiply reads it.
		entity.getMoney().setRate(BigDecimal.ONE);
		entity.getMoney().getValue().setAmount(ObjectChecker.toBigDecimalIfNumber(getAmount()));
		entity.getMoney().setLocalAmount(entity.getMoney().getValue().getAmount().multiply(entity.getMoney().getRate()));
		entity.setPaymentStatus(getPaymentStatus());
		entity.setUserRequestStatus(getUserRequestStatus());
		// Dimensions of the request are taken from the customer
		entity.setBranch(toEntityRef(getCustomer().getBranch()));
		entity.setLegalEntity(toEntityRef(getCustomer().getLegalEntity()));
		entity.setSector(toEntityRef(getCustomer().getSector()));
		entity.setAnalysisSet(toEntityRef(getCustomer().getAnalysisSet()));
		entity.setDepartment(toEntityRef(getCustomer().getDepartment()));
	}

	@Override
	public void copyFrom(DTORVRequest entity) {
		super.copyFrom(entity);
		// doubleValue can lose precision from the BigDecimal, and a null money, value or amount on
		// the DTO throws here.
		setAmount(entity.getMoney().getValue().getAmount().doubleValue());
		setCustomer(new KitchenFileOrDocReference(entity.getFrom()));
		setCurrency(new KitchenFileOrDocReference(entity.getMoney().getValue().getCurrency()));
		setPaymentStatus(entity.getPaymentStatus());
		setUserRequestStatus(entity.getUserRequestStatus());
		// The employee is the DTO's to side and the customer its from side, matching copyTo, which
		// writes the customer into from.
		setEmployee(new KitchenFileOrDocReference(entity.getTo()));
		setEmployeePhone(entity.getDescription2());
	}

	@Override
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO dto) {
		return (M) new KitchenRVRequest((DTORVRequest) dto);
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

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String getUserRequestStatus() {
		return userRequestStatus;
	}

	public void setUserRequestStatus(String userRequestStatus) {
		this.userRequestStatus = userRequestStatus;
	}

	public String getEmployeePhone() {
		return employeePhone;
	}

	public void setEmployeePhone(String employeePhone) {
		this.employeePhone = employeePhone;
	}

	public KitchenFileOrDocReference getEmployee() {
		return employee;
	}

	public void setEmployee(KitchenFileOrDocReference employee) {
		this.employee = employee;
	}
}
