/*
 * Converts an HR loan document or loan request between its DTO and a flat mobile form, in which
 * dates are strings and the loan type and currency are references. copyFrom runs the superclass
 * copy and then copyFromEntity, which reads the loan terms, the employee id and two attachments.
 * copyTo runs the other way and also derives data the mobile side never sends. It stamps the value
 * date, fills the salary component from the loan type, generates the installment lines and sets
 * the payment end date from the last line.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.hr.postactions.LoanCommonPostActions;
import com.alrito.modules.humanresource.contracts.details.DTOAbstractInstallmentLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAbstractHRLoanDoc;
import com.alrito.modules.humanresource.contracts.entities.DTOHRLoanType;
import com.alrito.modules.humanresource.enums.LoanPeriodType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

public class MobileHRLoanDoc extends MobileDocumentFile<DTOAbstractHRLoanDoc> {

	private Integer installmentsCount;
	private BigDecimal loanAmount;
	private String startDate;
	private BigDecimal installmentAmount;
	private String loanPeriodType;
	private MobileFileOrDocReference loanType;
	private MobileFileOrDocReference currencyRef;
	private Boolean calcInstallmentsFromPaymentStartDateNotPeriodStartDate;

	public MobileHRLoanDoc() {
		super();
		// The default constructor lets this one mobile class serve both the loan document and the
		// loan request entity types.
		setAllowedTypes(CollectionsUtility.asList("HRLoanDocument", "HRLoanRequest"));
	}

	public MobileHRLoanDoc(DTOAbstractHRLoanDoc entity) {
		super(entity);
		copyFrom(entity);
	}

	@Override
	public void copyFrom(DTOAbstractHRLoanDoc entity) {
		super.copyFrom(entity);

		copyFromEntity(entity);
	}

	private void copyFromEntity(DTOAbstractHRLoanDoc entity) {
		setInstallmentsCount(entity.getInstallmentsCount());
		// Splits the DTO money into a plain amount and a separate currency reference, which copyTo
		// joins again. A DTO with no loan amount would throw here.
		setLoanAmount(entity.getLoanAmount().getAmount());
		setCurrencyRef(new MobileFileOrDocReference(entity.getLoanAmount().getCurrency()));
		setStartDate(convertDateToString(entity.getPaymentStartDate()));
		setInstallmentAmount(entity.getInstallmentFixedValue());
		setLoanPeriodType(entity.getLoanPeriodType());
		setLoanType(new MobileFileOrDocReference(entity.getLoanType()));
		// The employee id is set only when the DTO has an employee, so a DTO without one leaves
		// any id already held unchanged.
		if (entity.getEmployee() != null) {
			setEmployeeId(entity.getEmployee().getId());
		}
		setCalcInstallmentsFromPaymentStartDateNotPeriodStartDate(
				entity.getCalcInstallmentsFromPaymentStartDateNotPeriodStartDate());
		setAttachment1(MobileAttachment.toMobileAttachment(entity.getAttachment1()));
		setAttachment2(MobileAttachment.toMobileAttachment(entity.getAttachment2()));
	}

	@Override
	public void copyTo(DTOAbstractHRLoanDoc entity) {
		super.copyTo(entity);
		entity.setInstallmentsCount(installmentsCount);
		// Rebuilds the money object from the two flat fields that copyFromEntity split apart.
		DTOMoney dtoMoney = new DTOMoney();
		dtoMoney.setAmount(loanAmount);
		EntityReferenceData currency = toEntityRef(currencyRef);
		dtoMoney.setCurrency(currency);
		entity.setLoanAmount(dtoMoney);
		entity.setPaymentStartDate(convertStringToDate(getStartDate()));
		entity.setInstallmentFixedValue(installmentAmount);
		// The value date is always the current adjusted time when copyTo runs; the mobile side
		// does not supply it.
		entity.setValueDate(ActionContextUtils.adjustedNow());
		entity.setEmployee(EntityReferenceData.id("Employee", getEmployeeId()));
		entity.setCalcInstallmentsFromPaymentStartDateNotPeriodStartDate(
				calcInstallmentsFromPaymentStartDateNotPeriodStartDate);

		// A null or empty period type is stored as Monthly, so "" becomes "Monthly". Any other
		// text is stored as given.
		if (ObjectChecker.isEmptyOrNull(loanPeriodType))
			entity.setLoanPeriodType(LoanPeriodType.Monthly.name());
		else
			entity.setLoanPeriodType(loanPeriodType);
		entity.setLoanType(toEntityRef(loanType));
		// Resolves the loan type just written, through a new ActionContext. When it resolves, its
		// salary component is copied onto the document; when it does not, the salary component is
		// left untouched.
		DTOHRLoanType dtoLoanType = ActionContextUtils.getReference(new ActionContext(), entity.getLoanType());
		if (dtoLoanType != null) {
			entity.updateSalaryComponent(dtoLoanType.getSalaryComponent());
		}

		// Generates the installments from the start date, the loan amount, the currency, the count
		// and the fixed installment value. The start date is parsed with
		// CommonMobileAppsUtil.parseToDate rather than convertStringToDate. The remaining options
		// are passed as null, and the GUIActionResult created here is not read afterwards.
		FlatObjectList installmentsLines = LoanCommonPostActions.generateInstallments(getEntityType(),
				CommonMobileAppsUtil.parseToDate(startDate), loanAmount, currency, installmentsCount, null, null, null,
				installmentAmount, null, null, new GUIActionResult(), loanPeriodType,
				calcInstallmentsFromPaymentStartDateNotPeriodStartDate);
		// Converts the generated flat list into typed installment lines and hands them to the
		// document.
		List<DTOAbstractInstallmentLine> lines = FlatObjectUtilies.toRealList(installmentsLines);
		entity.updateInstallmentLines(lines);
		// The payment end date is the payment date of the last generated line. When no lines come
		// back, the end date equals the payment start date.
		DTOAbstractInstallmentLine last = CollectionsUtility.getLast(lines);
		entity.setPaymentEndDate(last == null ? entity.getPaymentStartDate() : last.getPaymentDate());
		// Each attachment is built from the mobile attachment together with the one the entity
		// already holds.
		entity.setAttachment1(MobileAttachment.toLargeData(getAttachment1(), entity.getAttachment1()));
		entity.setAttachment2(MobileAttachment.toLargeData(getAttachment2(), entity.getAttachment2()));
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public Integer getInstallmentsCount() {
		return installmentsCount;
	}

	public void setInstallmentsCount(Integer installmentsCount) {
		this.installmentsCount = installmentsCount;
	}

	public BigDecimal getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}

	public BigDecimal getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(BigDecimal installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

	public String getLoanPeriodType() {
		return loanPeriodType;
	}

	public void setLoanPeriodType(String loanPeriodType) {
		this.loanPeriodType = loanPeriodType;
	}

	public MobileFileOrDocReference getLoanType() {
		return loanType;
	}

	public void setLoanType(MobileFileOrDocReference loanType) {
		this.loanType = loanType;
	}

	public MobileFileOrDocReference getCurrencyRef() {
		return currencyRef;
	}

	public void setCurrencyRef(MobileFileOrDocReference currency) {
		currencyRef = currency;
	}

	/**
	 * Casts the DTO to a loan document, so any other DTO type throws ClassCastException.
	 */
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileHRLoanDoc((DTOAbstractHRLoanDoc) dto);
	}

	public Boolean getCalcInstallmentsFromPaymentStartDateNotPeriodStartDate() {
		return calcInstallmentsFromPaymentStartDateNotPeriodStartDate;
	}

	public void setCalcInstallmentsFromPaymentStartDateNotPeriodStartDate(
			Boolean calcInstallmentsFromPaymentStartDateNotPeriodStartDate) {
		this.calcInstallmentsFromPaymentStartDateNotPeriodStartDate = calcInstallmentsFromPaymentStartDateNotPeriodStartDate;
	}
}
