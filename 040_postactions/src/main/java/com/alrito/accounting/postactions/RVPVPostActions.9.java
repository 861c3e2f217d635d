package com.alrito.accounting.postactions;

import com.alrito.accounting.postactions.util.AccountingUtilities;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOPaymentFPDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptFPDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialPaper;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFPCreationInfo;
import com.alrito.modules.accounting.enums.PaperDirection;
import com.alrito.modules.basic.enums.FinancialPaperType;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTrackDebtAges;
import com.alrito.specialserialization.FlatObjectUtilies;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = {"ReceiptVoucher",
		"ReceiptOrder",
		"PaymentVoucher",
		"PaymentOrder",
		"BankTransfer"})
@GUIFields(fields = {@GuiField(id = "invoices.net", type = FieldType.Decimal),
		@GuiField(id = "invoices.remaining", type = FieldType.Decimal),
		@GuiField(id = "term.invoicesUsage", type = FieldType.Text),
		@GuiField(id = "term.paymentMethodInRV", type = FieldType.Enum),
		@GuiField(id = "paymentPercentage", type = FieldType.Decimal)})
public class RVPVPostActions {

	// Falls back to 256 when debt ages are not tracked or the configured maximum is empty or zero,
	// so the limit is always positive.
	private int getMaxInvoicesInSuggestionList() {
		DTOGlobalConfig globalConfig = (DTOGlobalConfig) ActionContextUtils.fetchModuleConfig("basic",
				DTOGlobalConfig.class);
		DTOTrackDebtAges trackDebtAgesOn = globalConfig.getInfo().getTrackDebtAgesOn();
		int DEFAULT = 256;
		if (trackDebtAgesOn == null)
			return DEFAULT;
		var maxInvoicesInSuggestionList = trackDebtAgesOn.getMaxInvoicesInSuggestionList();
		return ObjectChecker.isEmptyOrZero(maxInvoicesInSuggestionList)
				? DEFAULT
				: maxInvoicesInSuggestionList;
	}

	// FinancialPaper
	@QuickCreator(fieldId = "fblines.financialPaper", contextFields = {"firstSideSubsidiary",
			"relatedSubsidiary", "amount", "lines"})
	public Object createFinancialPaper(ActionContext actionContext,
			EntityReferenceData firstSideSubsidiary, EntityReferenceData relatedSubsidiary,
			FlatObject value, List lines) {
		DTOFinancialPaper createdObject = (DTOFinancialPaper) actionContext.createdObject();
		// relatedSubsidiary, this can come from the subsidiary of details lines
		if (ObjectChecker.isEmptyOrNull(relatedSubsidiary) && ObjectChecker.isNotEmptyOrNull(lines)) {
			// There is no break, so when several lines carry a subsidiary, the last one wins.
			for (Object l : lines) {
				if (l instanceof DTORVPVDetailLine && ObjectChecker
						.isNotEmptyOrNull(((DTORVPVDetailLine) l).getSubsidiary()))
					relatedSubsidiary = ((DTORVPVDetailLine) l).getSubsidiary();
			}
		}

		DTOTransactionMoney money = (DTOTransactionMoney) FlatObjectUtilies.toRealObject(value,
				DTOTransactionMoney.class.getName());
		// The amount is copied only when both value and currency are present. Otherwise the paper
		// keeps whatever value it was created with.
		if (money != null && ObjectChecker.isNotEmptyOrNull(money.getValue())
				&& ObjectChecker.isNotEmptyOrNull(money.getValue().getCurrency())) {
			createdObject.setValue(money.getValue());
		}
		PaperDirection direction = null;
		// Only PaymentVoucher issues the cheque. Every other entity type in this class records it
		// as received.
		if ("PaymentVoucher".equals(actionContext.getEntityType())) {
			direction = PaperDirection.Issued;
		} else {
			direction = PaperDirection.Received;
		}

		createdObject.setPaperDirection(direction.name());
		createdObject.setPaperType(FinancialPaperType.Cheque.name());
		if (ObjectChecker.isNotEmptyOrNull(firstSideSubsidiary)
				&& "BankAccount".equals(firstSideSubsidiary.getEntityType())) {
			createdObject.setBankAccount(firstSideSubsidiary);
		} else if (ObjectChecker.isNotEmptyOrNull(firstSideSubsidiary)) {
			createdObject.setSubsidiary(firstSideSubsidiary);
		}
		// Applied after the first side. When both sides are bank accounts, the related subsidiary
		// ends up as the paper's bank account.
		if (ObjectChecker.isNotEmptyOrNull(relatedSubsidiary)
				&& "BankAccount".equals(relatedSubsidiary.getEntityType())) {
			createdObject.setBankAccount(relatedSubsidiary);
		} else if (ObjectChecker.isNotEmptyOrNull(relatedSubsidiary)) {
			createdObject.setConcernedParty(relatedSubsidiary);
		}
		return createdObject;
	}

	@SearcherContext(
			entityTypes = {"ReceiptVoucher",
					"PaymentVoucher",
					"ReceiptOrder",
					"PaymentOrder",
					"BankTransfer"},
			fieldId = "firstSideAccount", contextFields = {"firstSideSubsidiary",
					"amount.value.currency"})
	public DTOCriteria filterFirstSideAccount(ActionContext context,
			EntityReferenceData subsidiary, EntityReferenceData currency) {
		return AccCommonPostActors.accSearchContext(context, subsidiary, currency, null);
	}

	@SearcherContext(
			entityTypes = {"ReceiptVoucher",
					"PaymentVoucher",
					"ReceiptOrder",
					"PaymentOrder",
					"BankTransfer"},
			fieldId = "firstSideSubsidiary", contextFields = {"firstSideAccount"})
	public DTOCriteria filterFirstSideSubsid(ActionContext context,
			EntityReferenceData account) {
		return AccCommonPostActors.subsidiarySearchContext(account, null);
	}

	@PostActor(value = "firstSideAccount", contextFields = {"fiscalYear",
			"fiscalPeriod", "valueDate",
			"firstSideSubsidiary"}, entityTypes = {"ReceiptVoucher",
					"ReceiptOrder",
					"PaymentVoucher",
					"PaymentOrder",
					"BankTransfer"}, fieldsToPrevalidate = {"firstSideSubsidiary"})
	public ListOfGenericValues accountAction(ActionContext actionContext,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData subsidiary) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		// When the account is cleared, currency, rate and amounts are reset so no values from the
		// old account remain.
		EntityReferenceData account = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			setAccountCurrencyAndRate(actionContext, fiscalYear, fiscalPeriod, valueDate, account,
					fieldGenericValueList);
			// With no subsidiary chosen yet, its entity type is set from the account, so the
			// subsidiary picker offers the right kind of party.
			if (ObjectChecker.isEmptyOrNull(subsidiary)) {
				DTOAccount dtoAccount = (DTOAccount) ActionContextUtils.getReference(actionContext,
						account);
				fieldGenericValueList.addValue("firstSideSubsidiary.entityType",
						dtoAccount.getSubsidiaryType());
			}
		} else {
			fieldGenericValueList.addValue("amount.rate", BigDecimal.ZERO);
			fieldGenericValueList.addValue("amount.value.currency", null);
			fieldGenericValueList.addValue("amount.value.amount", BigDecimal.ZERO);
			fieldGenericValueList.addValue("amount.localAmount", BigDecimal.ZERO);
		}
		return fieldGenericValueList;
	}

	@PostActor(value = "firstSideSubsidiary",
			contextFields = {"fiscalYear", "fiscalPeriod",
					"valueDate", "firstSideAccount", "amount.value.amount",
					"firstSideAccountType", "sideSubsidAccBagCode", "amount.value.currency"},
			entityTypes = {"PaymentVoucher",
					"ReceiptVoucher",
					"ReceiptOrder",
					"PaymentOrder",
					"BankTransfer"})
	public ListOfGenericValues firstSideSubsidiaryAction(ActionContext actionContext,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData account, BigDecimal amount, String subsidiaryAccountType, String bagCode,
			EntityReferenceData currency) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		EntityReferenceData subsidiary = (EntityReferenceData) actionContext.fieldValue();

		// An account is derived from the subsidiary only while no account is chosen. A chosen
		// account is never overwritten.
		if (ObjectChecker.isEmptyOrNull(account) && ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			Object actualSubsidiary = ActionContextUtils.getReference(actionContext, subsidiary);
			if (actualSubsidiary != null && actualSubsidiary instanceof DTOHasSubsidiaryAccounts) {
				DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(
						actionContext, (DTOHasSubsidiaryAccounts) actualSubsidiary);
				if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
					EntityReferenceData mainAccount = getAccountBasedOnType(
							subsidiaryAccountType, subsidiaryAccounts, bagCode, currency,
							actionContext);

					// The local variable is updated too, so the currency and rate below come from
					// the derived account.
					account = mainAccount;
					fieldGenericValueList.addValue("firstSideAccount", mainAccount);
				}
			}
			setAccountCurrencyAndRate(actionContext, fiscalYear, fiscalPeriod, valueDate, account,
					fieldGenericValueList);
			if (ObjectChecker.isEmptyOrNull(subsidiary)) {
				DTOAccount dtoAccount = (DTOAccount) ActionContextUtils.getReference(actionContext,
						account);
				fieldGenericValueList.addValue("firstSideSubsidiary.entityType",
						dtoAccount.getSubsidiaryType());
			}
		} else {
			// Reached when an account exists or the subsidiary was cleared. The money fields are
			// reset only if no amount was entered, so a typed amount survives.
			if (ObjectChecker.isEmptyOrZero(amount)) {
				fieldGenericValueList.addValue("amount.rate", BigDecimal.ZERO);
				fieldGenericValueList.addValue("amount.value.currency", null);
				fieldGenericValueList.addValue("amount.value.amount", BigDecimal.ZERO);
				fieldGenericValueList.addValue("amount.localAmount", BigDecimal.ZERO);
			}
		}

		return fieldGenericValueList;
	}


	// Fills the amount's currency from the account in the current legal entity, and the rate for
	// that currency at the given year, period and value date.
	public void setAccountCurrencyAndRate(ActionContext actionContext,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate,
			EntityReferenceData account, ListOfGenericValues fieldGenericValueList) {
		EntityReferenceData accountCurrency = AccountingUtilities.getAccountCurrency(account,
				actionContext.getLegalEntity());
		// An account without its own currency leaves the current currency and rate untouched.
		if ( accountCurrency != null) {
			fieldGenericValueList.addValue("amount.value.currency", accountCurrency);
			BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(accountCurrency,
					actionContext.getLegalEntity()
					, fiscalYear, fiscalPeriod, valueDate) ;
			fieldGenericValueList.addValue("amount.rate", currencyRate);
		}
	}

	@SuggestionProvider(fieldId = "installmentLines.installmentCode",
			contextFields = {"fromDoc", "installmentLines.installmentDoc"},
			entityTypes = {"PurchaseReturn",
					"SalesReturn",
					"PaymentVoucher",
					"ReceiptVoucher",
					"ReceiptOrder",
					"PaymentOrder",
					"BankNotice",
					"BankPortfolio",
					"FinancialPaperCancel",
					"BankTransfer",
					"SISalesReturn",
					"CreditNote",
					"DebitNote",
					"ElectronicReceiptVoucher"})
	public SuggestionList suggestInstallmentCode(ActionContext actionContext,
			EntityReferenceData fromDoc, EntityReferenceData installmentDoc) {
		SuggestionList list = new SuggestionList();

		// Returns get suggestions only when the term allows paying installments with a return. A
		// missing setting counts as not allowed.
		Boolean updateInstallmentLines = (Boolean) ActionContextUtils.getTermCachedField(actionContext,"termConfig.allowPaymentOfInvoiceInstallementsWithReturn");
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "SalesReturn", "SISalesReturn")) {
			if (ObjectChecker.isFalseOrNull(updateInstallmentLines))
				return list;
		}
		IDTOHasInstallmentLines entity = null;
		// The installment document on the line takes precedence over the header's from document.
		if (ObjectChecker.isNotEmptyOrNull(installmentDoc)) {
			entity = (IDTOHasInstallmentLines) ActionContextUtils.getReference(actionContext,
				installmentDoc);
		}else if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			entity = (IDTOHasInstallmentLines) ActionContextUtils.getReference(actionContext,
					fromDoc);
		}else {
			return list;
		}
		for (IDTOInstallmentLine line : entity.fetchInstallmentLines(actionContext.getEntityType())) {
			// Installments with nothing left to pay are not offered.
			if (ObjectChecker.isNotEmptyOrZero(line.fetchValueToPay()))
				list.addItem(new SuggestionProvidedItem(line.fetchCode(),
						fetchInstallmentDetailsAsString(line), null));
		}
		return list;

	}

	// Joins due date, description, document code, net and remaining with " - ". Empty parts are
	// dropped together with their separator. The description is replaced by "" because List.of
	// rejects null elements.
	private String fetchInstallmentDetailsAsString(IDTOInstallmentLine line) {
		return List.of(new SimpleDateFormat("yyyy-MM-dd").format(line.fetchDueDate()),
				line.fetchInstallmentDescription() != null ? line.fetchInstallmentDescription() : "",
				line.getInstallmentDoc().getCode(), nToS(line.fetchNetValue()), nToS(line.fetchRemaining()))
				.stream().filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.joining(" - "));
	}

	// Zero or missing prints as "" so the joiner drops it. toPlainString keeps 1500.00 as "1500"
	// rather than "1.5E+3".
	private String nToS(BigDecimal d) {
		if (ObjectChecker.isEmptyOrZero(d))
			return "";
		return d.stripTrailingZeros().toPlainString();
	}

	@PostActor(value = "installmentLines.installmentCode", contextFields = {
			"fromDoc", "installmentLines.installmentDoc", "amount.value.amount"
			}, sums = {"installmentLines.paidValue"},
					entityTypes = {"PurchaseReturn",
							"SalesReturn",
							"PaymentVoucher",
							"ReceiptVoucher",
							"ReceiptOrder",
							"PaymentOrder",
							"BankNotice",
							"BankPortfolio",
							"FinancialPaperCancel",
							"BankTransfer",
							"SISalesReturn",
							"CreditNote",
							"DebitNote",
							"ElectronicReceiptVoucher"})
	public ListOfGenericValues postInstallmentCode(ActionContext actionContext,
			EntityReferenceData fromDoc, EntityReferenceData installmentDoc, BigDecimal amount, BigDecimal totalPaidValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// Same return gating as the suggestion list, so a return cannot post a code it would not
		// have suggested.
		Boolean updateInstallmentLines = (Boolean) ActionContextUtils.getTermCachedField(actionContext,"termConfig.allowPaymentOfInvoiceInstallementsWithReturn");
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "SalesReturn", "SISalesReturn")) {
			if (ObjectChecker.isFalseOrNull(updateInstallmentLines))
				return genericValues;
		}
		IDTOHasInstallmentLines entity = fetchInstallmentDoc(actionContext, installmentDoc, fromDoc);
		if (entity == null) return genericValues;

		List<? extends IDTOInstallmentLine> docLines = entity.fetchInstallmentLines(actionContext.getEntityType());

		String code = (String) actionContext.fieldValue();
		// An unknown code updates nothing and leaves the line as typed.
		IDTOInstallmentLine line = fetchInfoBasedOnCode(code, docLines);
		// The amount not yet covered by the paid values summed over the installment lines. For
		// example, with amount 1000 and 700 already paid, 300 remains.
		BigDecimal remaining = ObjectChecker.toZeroIfNull(amount).subtract(totalPaidValue);
		if (line != null) {

			genericValues.updateValue("installmentLines.installmentCode", line.fetchCode());
			genericValues.updateValue("installmentLines.installmentDescription",
					line.fetchInstallmentDescription());
			genericValues.updateValue("installmentLines.dueDate", line.fetchDueDate());
			// The net value here comes from the tracking total. The suggestion text uses the
			// line's net value instead.
			genericValues.updateValue("installmentLines.netValue",
					line.fetchTotalForInstallmentTracking());
			genericValues.updateValue("installmentLines.remaining", line.fetchRemaining());
			// Caps the paid value at what remains, and never goes below zero. With 300 remaining
			// and 500 to pay, the line gets 300. With the lines already over the amount by 200, it
			// gets 0.
			if (line.fetchValueToPay().compareTo(remaining) > 0) {
				genericValues.updateValue("installmentLines.paidValue", ObjectChecker.toZeroIfNegative(remaining));
			}else {
				genericValues.updateValue("installmentLines.paidValue", line.fetchValueToPay());
			}
			// Stores the document the line was actually read from, preferring the line's own
			// installment document.
			if (ObjectChecker.isNotEmptyOrNull(installmentDoc)) {
				genericValues.updateValue("installmentLines.installmentDoc", installmentDoc);
			}else {
				genericValues.updateValue("installmentLines.installmentDoc", fromDoc);
			}
		}
		return genericValues;
	}

	// Looks in order at the line's installment document, then the from document, then the document
	// a document file points to. Only one file hop is followed. Returns null when none of them
	// holds installment lines.
	public static IDTOHasInstallmentLines fetchInstallmentDoc(ActionContext actionContext,
			EntityReferenceData installmentDoc, EntityReferenceData fromDoc) {
		BaseEntityDTO entity = ActionContextUtils.getReference(actionContext, installmentDoc);
		if (entity instanceof IDTOHasInstallmentLines) {
			return (IDTOHasInstallmentLines) entity;
		}
		entity = ActionContextUtils.getReference(actionContext, fromDoc);
		if (entity instanceof IDTOHasInstallmentLines) {
			return (IDTOHasInstallmentLines) entity;
		}
		// a document file points to the document that actually holds the installments
		if (entity instanceof DocumentFileDTO) {
			DocumentFileDTO documentFileDTO = (DocumentFileDTO) entity;
			// A document file stands in for the document holding the installments, so its own from
			// document is loaded.
			entity = ActionContextUtils.getReference(actionContext, documentFileDTO.getFromDoc());
		}
		if (entity instanceof IDTOHasInstallmentLines) {
			return (IDTOHasInstallmentLines) entity;
		}
		return null;
	}

	private IDTOInstallmentLine fetchInfoBasedOnCode(String code,
			List<? extends IDTOInstallmentLine> lines) {
		for (int i = 0; i < lines.size(); i++) {
			if (ObjectChecker.areEqual(lines.get(i).fetchCode(), code)) {
				return lines.get(i);
			}
		}
		return null;
	}
	
	@GUIAction(id = "createFPLinesFromInstallments", contextFields = {"installmentLines", "relatedSubsidiary"})
	public GUIActionResult createFPLinesFromInstallments(ActionContext context, List<DTORVPVInstallmentLine> installmentLines, EntityReferenceData relatedSubsidiary) {
		// One paper line per installment line, with amount, due date and creation info taken from
		// the installment's paid value and due date.
		List<DTOAbstractFPDetailLine> fbLines = CollectionsUtility.convert(installmentLines, new Converter<DTORVPVInstallmentLine, DTOAbstractFPDetailLine>() {
			@Override
			public DTOAbstractFPDetailLine convert(DTORVPVInstallmentLine object) {
				// PaymentVoucher produces payment lines. Every other entity type produces receipt
				// lines.
				DTOAbstractFPDetailLine o =  context.getEntityType().equals("PaymentVoucher") ? new DTOPaymentFPDetailLine() : new DTOReceiptFPDetailLine();
				BigDecimal value = object.getPaidValue();
				o.setAmount(value);
				o.setDueDate(object.getDueDate());
				DTOFPCreationInfo info = new DTOFPCreationInfo();
				o.setFpCreationInfo(info);
				info.setAmount(value);
				info.setDueDate(object.getDueDate());
				info.setValue(new DTOMoney());
				info.getValue().setAmount(value);
				// Every generated paper carries the same related subsidiary as its concerned
				// party.
				info.setConcernedParty(relatedSubsidiary);
				return o;
			}
		});
		// Flattened under "fblines" so the GUI can apply them as that field's new value.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(fbLines, "fblines");
		GUIActionResult result = GUIActionResult.create();
		result.addUpdatedValues("fblines", flatLines);
		return result;
	}
	
}
