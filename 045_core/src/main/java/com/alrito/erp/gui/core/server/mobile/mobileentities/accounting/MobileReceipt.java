/*
 * Converts an electronic receipt voucher between its server DTO and a flat mobile form, in both
 * directions. The DTO constructor and copyFrom read customer, currency, amount and payment fields
 * from the DTO, and copyFrom also reads the analysis references and five attachments. copyTo
 * writes the mobile values onto an existing DTO: it resolves the bank account from the "apps"
 * module configuration, fixes the exchange rate at one and lets non-empty mobile references
 * override stored ones. It then rebuilds the installment lines through copyDetailsToEntity.
 * createMobileDocFromDTO is the factory hook that builds a receipt from a DTO.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.accounting;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileSignedDocument;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTOElectronicRVInstallmentLines;
import com.alrito.modules.accounting.contracts.entities.DTOElectronicReceiptVoucher;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAPPReceiptBankAccLine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MobileReceipt extends MobileSignedDocument<DTOElectronicReceiptVoucher> {

	private String employee;
	private MobileFileOrDocReference customer;
	/**
	 * Held as a Double for the mobile side; copyFrom converts it from the DTO's BigDecimal with
	 * doubleValue, and copyTo converts it back with toBigDecimalIfNumber.
	 */
	private Double amount;
	private MobileFileOrDocReference currency;
	private Boolean cash;
	private String checkNumber;
	private String bankName;
	private Boolean printed;
	/**
	 * Kept as a string and passed unchanged to setReceiptPrintCount.
	 */
	private String printCount;
	/**
	 * Kept as text; copyTo converts it with convertStringToDate before storing it on the DTO.
	 */
	private String paperDueDate;
	private String docType;
	/**
	 * Holds a short name rather than an account: copyTo matches it against the configured receipt
	 * bank lines to find the real account.
	 */
	private String bankAccount;
	private MobileFileOrDocReference legalEntity;
	private MobileFileOrDocReference sector;
	private MobileFileOrDocReference department;
	private MobileFileOrDocReference branch;
	private MobileFileOrDocReference analysisSet;
	/**
	 * Null or empty leaves the DTO's installment lines untouched in copyDetailsToEntity.
	 */
	private List<MobileRVInstallmentLine> installmentLines;

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getPaperDueDate() {
		return paperDueDate;
	}

	public void setPaperDueDate(String paperDueDate) {
		this.paperDueDate = paperDueDate;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Boolean getCash() {
		return cash;
	}

	public void setCash(Boolean cash) {
		this.cash = cash;
	}

	public String getCheckNumber() {
		return checkNumber;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public Boolean getPrinted() {
		return printed;
	}

	public void setPrinted(Boolean printed) {
		this.printed = printed;
	}

	public String getPrintCount() {
		return printCount;
	}

	public void setPrintCount(String printCount) {
		this.printCount = printCount;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public MobileReceipt() {
		super("ElectronicReceiptVoucher");
	}

	/**
	 * Reads only customer, currency, amount, bank name, check number and cash, not the analysis
	 * references or attachments that copyFrom reads. The DTO's amount value and its inner amount
	 * must be non-null, because doubleValue is called on them.
	 */
	public MobileReceipt(DTOElectronicReceiptVoucher entity) {
		super(entity);
		this.customer = new MobileFileOrDocReference(entity.getRelatedSubsidiary());
		this.currency = new MobileFileOrDocReference(entity.getAmount().getValue().getCurrency());
		this.amount = entity.getAmount().getValue().getAmount().doubleValue();
		this.bankName = entity.getBankName();
		this.checkNumber = entity.getCheckNumber();
		this.cash = entity.getCash();
	}

	@Override
	public void copyTo(DTOElectronicReceiptVoucher entity) {
		super.copyTo(entity);
		entity.setReceiptVoucherCode(getCode());
		entity.setDeviceId(getDeviceId());
		entity.setRelatedSubsidiary(toEntityRef(customer));
		// The configuration is fetched on every call, so bank lines changed in the configuration
		// take effect on the next copy.
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps",
				DTOAPPSConfiguration.class);
		// Takes the first configured line whose short name equals bankAccount. For example, with
		// lines "CASH" and "MAIN" and bankAccount "MAIN", the MAIN line's account is used. If
		// nothing matches, the DTO's bank account is overwritten with null.
		entity.setBankAccount(config.getElecReceiptBanks().stream()
				.filter(l -> ObjectChecker.areEqual(l.getShortName(), this.getBankAccount()))
				.map(DTOAPPReceiptBankAccLine::getBankAccount).findFirst()
				.orElse(null));
		entity.getAmount().getValue().setCurrency(toEntityRef(currency));
		// The rate is forced to one, so the local amount equals the entered amount: 150.5 times 1
		// stays 150.5.
		entity.getAmount().setRate(BigDecimal.ONE);
		entity.getAmount().getValue().setAmount(ObjectChecker.toBigDecimalIfNumber(getAmount()));
		// This must come after the rate and amount are set, because it multiplies the values just
		// written.
		entity.getAmount().setLocalAmount(entity.getAmount().getValue().getAmount().multiply(entity.getAmount().getRate()));
		entity.setCash(getCash());
		entity.setDocType(getDocType());
		entity.setCheckNumber(getCheckNumber());
		entity.setBankName(getBankName());
		entity.setPrinted(getPrinted());
		entity.setReceiptPrintCount(getPrintCount());
		entity.setPaperDueDate(convertStringToDate(getPaperDueDate()));
		// The mobile remarks fill both the narration and the remarks of the DTO.
		entity.setNarration(getRemarks());
		entity.setRemarks(getRemarks());
		// The mobile reference is passed first and the DTO's current value second, so a legal
		// entity left empty on mobile keeps the stored one. The same applies to the four lines
		// below.
		entity.setLegalEntity(ObjectChecker.getFirstNotEmptyObj(toEntityRef(legalEntity), entity.getLegalEntity()));
		entity.setDepartment(ObjectChecker.getFirstNotEmptyObj(toEntityRef(department), entity.getDepartment()));
		entity.setSector(ObjectChecker.getFirstNotEmptyObj(toEntityRef(sector), entity.getSector()));
		entity.setBranch(ObjectChecker.getFirstNotEmptyObj(toEntityRef(branch), entity.getBranch()));
		entity.setAnalysisSet(ObjectChecker.getFirstNotEmptyObj(toEntityRef(analysisSet), entity.getAnalysisSet()));
		// toLargeData keeps the DTO's current attachment when the mobile one is null, has no file
		// id, or attachments are disabled; it returns a removed marker when the mobile side
		// flagged removal.
		entity.setAttachment1(MobileAttachment.toLargeData(getAttachment1(), entity.getAttachment1()));
		entity.setAttachment2(MobileAttachment.toLargeData(getAttachment2(), entity.getAttachment2()));
		entity.setAttachment3(MobileAttachment.toLargeData(getAttachment3(), entity.getAttachment3()));
		entity.setAttachment4(MobileAttachment.toLargeData(getAttachment4(), entity.getAttachment4()));
		entity.setAttachment5(MobileAttachment.toLargeData(getAttachment5(), entity.getAttachment5()));

		// Installment lines are copied last, after every header field is set.
		copyDetailsToEntity(entity);
	}

	/**
	 * Unlike the DTO constructor, this also fills the analysis references and attachments.
	 * Employee, doc type, printed flag, print count, paper due date, bank account and installment
	 * lines are not read back from the DTO. Attachments come back null while the
	 * disable-mobile-attachments setting is true.
	 */
	@Override
	public void copyFrom(DTOElectronicReceiptVoucher entity) {
		super.copyFrom(entity);
		this.customer = new MobileFileOrDocReference(entity.getRelatedSubsidiary());
		this.currency = new MobileFileOrDocReference(entity.getAmount().getValue().getCurrency());
		this.amount = entity.getAmount().getValue().getAmount().doubleValue();
		this.bankName = entity.getBankName();
		this.checkNumber = entity.getCheckNumber();
		this.cash = entity.getCash();
		this.setLegalEntity(new MobileFileOrDocReference(entity.getLegalEntity()));
		this.setDepartment(new MobileFileOrDocReference(entity.getDepartment()));
		this.setSector(new MobileFileOrDocReference(entity.getSector()));
		this.setBranch(new MobileFileOrDocReference(entity.getBranch()));
		this.setAnalysisSet(new MobileFileOrDocReference(entity.getAnalysisSet()));
		this.setAttachment1(MobileAttachment.toMobileAttachment(entity.getAttachment1()));
		this.setAttachment2(MobileAttachment.toMobileAttachment(entity.getAttachment2()));
		this.setAttachment3(MobileAttachment.toMobileAttachment(entity.getAttachment3()));
		this.setAttachment4(MobileAttachment.toMobileAttachment(entity.getAttachment4()));
		this.setAttachment5(MobileAttachment.toMobileAttachment(entity.getAttachment5()));
	}

	/**
	 * The old lines are copied into a separate list before the DTO's list is cleared, so matching
	 * lines can still be found and reused.
	 */
	private void copyDetailsToEntity(DTOElectronicReceiptVoucher entity) {
		List<DTOElectronicRVInstallmentLines> oldLines = new ArrayList<DTOElectronicRVInstallmentLines>(
				entity.getInstallmentLines());
		// When the mobile list is empty or null, the method returns before clearing, so the DTO
		// keeps all its existing lines.
		if (ObjectChecker.isEmptyOrNull(getInstallmentLines())) {
			return;
		}
		// existing lines are matched by id and re-added below
		entity.getInstallmentLines().clear();
		for (MobileRVInstallmentLine item : getInstallmentLines()) {
			// An item with a namaId reuses the old line with that id; any other item gets a fresh
			// line. For example, with old ids A and B and mobile items carrying B and no id, the
			// result is B updated plus one new line, and A is dropped.
			DTOElectronicRVInstallmentLines newLine = ObjectChecker.isEmptyOrNull(item.getNamaId()) ? null
					: oldLines.stream()
					.filter(l -> ObjectChecker.areEqual(l.getId(), 
							item.getNamaId())).findFirst().orElse(null);
			if (newLine == null) {
				newLine = new DTOElectronicRVInstallmentLines();
			}
			item.copyToDTOLine(newLine);
			entity.getInstallmentLines().add(newLine);
		}
	}

	public MobileFileOrDocReference getCustomer() {
		return customer;
	}

	public void setCustomer(MobileFileOrDocReference customer) {
		this.customer = customer;
	}

	public MobileFileOrDocReference getCurrency() {
		return currency;
	}

	public void setCurrency(MobileFileOrDocReference currency) {
		this.currency = currency;
	}

	public MobileFileOrDocReference getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(MobileFileOrDocReference legalEntity) {
		this.legalEntity = legalEntity;
	}

	public MobileFileOrDocReference getSector() {
		return sector;
	}

	public void setSector(MobileFileOrDocReference sector) {
		this.sector = sector;
	}

	public MobileFileOrDocReference getDepartment() {
		return department;
	}

	public void setDepartment(MobileFileOrDocReference department) {
		this.department = department;
	}

	public MobileFileOrDocReference getBranch() {
		return branch;
	}

	public void setBranch(MobileFileOrDocReference branch) {
		this.branch = branch;
	}

	public MobileFileOrDocReference getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(MobileFileOrDocReference analysisSet) {
		this.analysisSet = analysisSet;
	}

	public List<MobileRVInstallmentLine> getInstallmentLines() {
		return installmentLines;
	}

	public void setInstallmentLines(List<MobileRVInstallmentLine> installmentLines) {
		this.installmentLines = installmentLines;
	}

	/**
	 * Both casts are unchecked; a DTO of another type fails with ClassCastException.
	 */
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileReceipt((DTOElectronicReceiptVoucher) dto);
	}

}
