/*
 * Handles server-side form reactions for financial-paper documents such as bank portfolios,
 * postponed portfolios and their returns, bank notices, transfers, cancellations, opening papers
 * and partial payments. Post actors run when a field changes and return a ListOfGenericValues
 * mapping field paths to new values. Searcher contexts return DTOCriteria that limit which papers
 * or bank accounts a lookup offers, and one grid actor rewrites the total when a line is deleted.
 * Choosing a source document in fromDoc copies its paper lines into fresh lines of the class
 * matching the current entity type. Choosing a paper on a line copies its due date, party,
 * currency, rate, subsidiary and value onto that line. The class has no fields, so every result is
 * built only from the ActionContext and the arguments passed in.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Filter;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CalcPartialPaidValueRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.BankAccountWS;
import com.alrito.modules.accounting.contracts.FinancialPaperWS;
import com.alrito.modules.accounting.contracts.common.DTOAccountingConfigurations;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine;
import com.alrito.modules.accounting.contracts.details.DTOBankNoticeLine;
import com.alrito.modules.accounting.contracts.details.DTOBankPortfolioLine;
import com.alrito.modules.accounting.contracts.details.DTOFPAgioReturnLine;
import com.alrito.modules.accounting.contracts.details.DTOFinancialPaperAgioLine;
import com.alrito.modules.accounting.contracts.details.DTOFinancialPaperCancelLine;
import com.alrito.modules.accounting.contracts.details.DTOOpenningFinancialPaperLine;
import com.alrito.modules.accounting.contracts.details.DTOPostponedBankPortfolioLine;
import com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails;
import com.alrito.modules.accounting.contracts.entities.DTOAbstractFinancialPaperDoc;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialPaper;
import com.alrito.modules.accounting.contracts.entities.DTOOpenningFinancialPaper;
import com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher;
import com.alrito.modules.accounting.enums.FPStatus;
import com.alrito.modules.accounting.enums.PaperDirection;
import com.alrito.modules.basic.enums.FinancialPaperType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The entity type strings listed here are the same literals that the switches and equality checks
 * below compare against, so renaming a type means updating both places.
 */
@ActionsClass(entityTypes = {"PostponedPortfolioReturn",
		"PostponedBankPortfolio",
		"BankPortfolio",
		"FPTransfer",
		"BankNotice",
		"FinancialPaperCancel",
		"OpenningFinancialPaper",
		"FPPartialPayment"})
public class BankPortfolioPostActions {

	// Runs when a row of the lines grid is deleted; the framework passes the sum of lines.value
	// named in sums as the second argument.
	@GridActor(
			entityTypes = {"BankPortfolio", "BankNotice", "FPTransfer"},
			fieldId = "lines",
			actions = GridAction.DeleteLine,

			sums = "lines.value")
	public ListOfGenericValues deleteLine(ActionContext actionContext, BigDecimal sum) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The sum is written to total unchanged, so a null sum gives a null total.
		listOfGenericValues.addValue("total", sum);
		return listOfGenericValues;
	}

	// The fromDoc argument comes from contextFields, while actionContext.fieldValue() holds the
	// changed field itself, which here is the same reference.
	@PostActor(
			value = "fromDoc",
			contextFields = {"fromDoc"})
	public ListOfGenericValues postFromDoc(ActionContext actionContext, EntityReferenceData fromDoc) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Clearing the source document returns an empty result, so no lines key is sent back.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue()))
			return listOfGenericValues;
		// Entity types with no mapped line class return an empty result; examples are FPTransfer,
		// OpenningFinancialPaper, PostponedPortfolioReturn and FPPartialPayment.
		Class<? extends DTOAbstractFinancialPaperLine> classOfLine = classOfLine(actionContext.getEntityType());
		if (classOfLine == null)
			return listOfGenericValues;
		List<DTOAbstractFinancialPaperLine> lines = new ArrayList<>();
		// The creator makes one new instance of the mapped line class for each source line in
		// createBankNoticeLines.
		ObjectCreator<? extends DTOAbstractFinancialPaperLine> creator = ObjectCreatorUtil.creator(classOfLine);
		BaseEntityDTO doc = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		// For a voucher, the source lines come from fetchFBLines. The voucher's amount rate fills
		// any line rate that is zero or empty, and its first-side subsidiary fills any missing
		// related subsidiary.
		if (doc instanceof DTORVPVVoucher) {
			DTORVPVVoucher voucher = (DTORVPVVoucher) doc;
			if (ObjectChecker.isNotEmptyOrNull(voucher)) {
				List<? extends IHasFinPaperDetails> paymentDetails = voucher.fetchFBLines();
				lines = createBankNoticeLines(paymentDetails, creator, voucher.getAmount().getRate(), voucher.getFirstSideSubsidiary());
				// The header bankAccount is set only when that first-side subsidiary is a
				// BankAccount entity; any other subsidiary leaves bankAccount untouched.
				if (voucher.getFirstSideSubsidiary() != null && ObjectChecker.areEqual(voucher.getFirstSideSubsidiary().getEntityType(), "BankAccount")) {
					listOfGenericValues.addValue("bankAccount", voucher.getFirstSideSubsidiary());
				}
			}
		} else if (doc instanceof DTOAbstractFinancialPaperDoc) {
			// For a paper document, the fallback rate is zero, so copied lines keep a zero rate
			// when their source has none. Bank and bankAccount are copied from the source even
			// when null.
			DTOAbstractFinancialPaperDoc paperDoc = (DTOAbstractFinancialPaperDoc) doc;
			// Only opening-paper documents are narrowed by line status here; other paper documents
			// pass every line through.
			List<? extends DTOAbstractFinancialPaperLine> sourceLines = filterIfNeeded(paperDoc, actionContext.getEntityType());
			List<? extends DTOAbstractFinancialPaperLine> portfolioLines = sourceLines;
			lines = createBankNoticeLines(portfolioLines, creator, BigDecimal.ZERO, paperDoc.getRelatedSubsidiary());
			listOfGenericValues.addValue("bank", paperDoc.getBank());
			listOfGenericValues.addValue("bankAccount", paperDoc.getBankAccount());
		}

		// Documents with installment lines are handed to PaymentVoucherPostActions with the same
		// result object, so anything it adds is returned with the lines.
		if (doc instanceof IDTOHasInstallmentLines) {
			PaymentVoucherPostActions.fillInstallmentLineIfNeeded(actionContext, fromDoc, listOfGenericValues, null, BigDecimal.ZERO);
		}

		// An empty list sends no lines key at all, rather than an empty grid.
		if (ObjectChecker.isNotEmptyOrNull(lines)) {
			// The created DTOs go through FlatObjectUtilies.processCollection under the grid's
			// field id before they are returned.
			listOfGenericValues.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));

		}
		return listOfGenericValues;

	}

	// Returns every line unless the document is an opening-paper document and the entity type has
	// a status list. The filter casts each line to DTOOpenningFinancialPaperLine, so it depends on
	// opening-paper documents holding only that line type.
	private List<? extends DTOAbstractFinancialPaperLine> filterIfNeeded(DTOAbstractFinancialPaperDoc doc,
			String entityType) {
		if (!(doc instanceof DTOOpenningFinancialPaper))
			return doc.fetchLines();

		List<String> allowedStatus = calcAllowedStatusesFor(entityType);
		if (allowedStatus == null)
			return doc.fetchLines();

		return CollectionsUtility.filter(doc.fetchLines(), new Filter<DTOAbstractFinancialPaperLine>() {

			@Override
			public boolean include(DTOAbstractFinancialPaperLine object) {
				// Statuses are compared as enum name strings. For example, a BankNotice built from
				// opening papers keeps lines whose status is PostponedPortfolioed or Portfolioed.
				return allowedStatus.contains(((DTOOpenningFinancialPaperLine) object).getStatus());
			}
		});

	}

	// A null return means no filtering. A switch on a null String throws NullPointerException, so
	// entityType must not be null.
	private List<String> calcAllowedStatusesFor(String entityType) {
		switch (entityType) {
		case "PostponedBankPortfolio":
			return Arrays.asList(FPStatus.Received.name());
		case "PostponedPortfolioReturn":
			return Arrays.asList(FPStatus.PostponedPortfolioed.name());
		case "BankPortfolio":
			return Arrays.asList(FPStatus.Received.name(), FPStatus.PostponedPortfolioed.name());
		case "BankNotice":
			return Arrays.asList(FPStatus.PostponedPortfolioed.name(), FPStatus.Portfolioed.name());
		default:
			return null;
		}
	}

	// A null return makes postFromDoc return an empty result. The same non-null precondition on
	// entityType applies here.
	private Class<? extends DTOAbstractFinancialPaperLine> classOfLine(String entityType) {
		switch (entityType) {
		case "FinancialPaperAgio":
			return DTOFinancialPaperAgioLine.class;
		case "FinancialPaperAgioReturn":
			return DTOFPAgioReturnLine.class;
		case "BankPortfolio":
			return DTOBankPortfolioLine.class;
		case "PostponedBankPortfolio":
			return DTOPostponedBankPortfolioLine.class;
		case "BankNotice":
			return DTOBankNoticeLine.class;
		case "FinancialPaperCancel":
			return DTOFinancialPaperCancelLine.class;
		default:
			return null;

		}
	}

	// Used for every entity type despite its name: it copies paper, party, due date, amount, line
	// subsidiary, currency and rate from each source into a new line. Source values win, and the
	// rate and defaultRelatedSubsidiary arguments are used only as fallbacks.
	private List<DTOAbstractFinancialPaperLine> createBankNoticeLines(List<? extends IHasFinPaperDetails> sourceLines,
			ObjectCreator<? extends DTOAbstractFinancialPaperLine> creator, BigDecimal rate,
			EntityReferenceData defaultRelatedSubsidiary) {
		List<DTOAbstractFinancialPaperLine> lines = new ArrayList<>();
		for (IHasFinPaperDetails source : sourceLines) {
			DTOAbstractFinancialPaperLine target = creator.create();
			target.setPaper(source.fetchPaper());
			target.setConcernedParty(source.fetchConcernedParty());
			target.setDueDate(source.fetchDueDate());
			target.setValue(source.fetchAmountValue());
			target.setLineSubsidiary(source.fetchLineSubsidiary());

			String currencyId = source.fetchCurrencyId();
			// The source supplies only a currency id, so the reference is looked up by id in the
			// Currency entity before it is set.
			EntityReferenceData fetchCurrency = ActionContextUtils.findRefById("Currency", currencyId);
			target.setCurrency(fetchCurrency);
			target.setRate(source.fetchCurrencyRate());
			// A source without its own related subsidiary takes the document-level default passed
			// in.
			if (source.fetchRelatedSubsidiary() != null)
				target.setRelatedSubsidiary(source.fetchRelatedSubsidiary());
			else
				target.setRelatedSubsidiary(defaultRelatedSubsidiary);
			// This check runs after the source rate is copied, so the fallback applies only when
			// that rate is null or zero. For example, a source rate of 0 with a voucher rate of
			// 1.5 gives 1.5.
			if (ObjectChecker.isEmptyOrZero(target.getRate()))
				target.setRate(rate);
			lines.add(target);
		}
		return lines;
	}

	// Limits the bankAccount lookup to accounts of the chosen bank.
	@SearcherContext(
			fieldId = "bankAccount",
			contextFields = {"bank"})
	public DTOCriteria filterBankAccounts(ActionContext actionContext, EntityReferenceData bankRef) {
		// The logic sits in the public static methods below; these instance actors only forward to
		// them.
		return filterBankAccount(bankRef);
	}

	@PostActor("bankAccount")
	public ListOfGenericValues postBankAccountAction(ActionContext actionContext) {
		return postBankAccount(actionContext);
	}

	public static DTOCriteria filterBankAccount(EntityReferenceData bankRef) {
		DTOCriteriaBuilder criteria = DTOCriteriaBuilder.create();
		// With no bank chosen, the criteria carry no condition, so every bank account is offered.
		if (ObjectChecker.isNotEmptyOrNull(bankRef)) {
			criteria.field("bank.id").equal(bankRef.getId());
		}
		return criteria.build();
	}

	// Fills bank from the chosen account. Clearing the account sends no bank key, so bank is not
	// cleared.
	public static ListOfGenericValues postBankAccount(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		EntityReferenceData bankAccountRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			// The cast assumes the reference resolves through BankAccountWS to a DTOBankAccount.
			DTOBankAccount bankAccount = (DTOBankAccount) ActionContextUtils.getReference(bankAccountRef,
							BankAccountWS.class);
			listOfGenericValues.addValue("bank", bankAccount.getBank());
		}

		return listOfGenericValues;
	}

	// Runs when a line's paper changes; sum is the grid's lines.value sum, and the line's
	// bankAccount comes from contextFields.
	@PostActor(
			value = "lines.paper",
			sums = "lines.value",
			contextFields = {"lines.bankAccount"})
	public ListOfGenericValues postFinancialPaperAction(ActionContext actionContext, EntityReferenceData bankAcount,
			BigDecimal sum) {
		return fillPaperDetails(actionContext, sum, bankAcount);
	}

	private ListOfGenericValues fillPaperDetails(ActionContext actionContext, BigDecimal sum,
			EntityReferenceData bankAcount) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData financialPaperRef = (EntityReferenceData) actionContext.fieldValue();
		BigDecimal value = BigDecimal.ZERO;
		// When the paper is cleared, due date and party are sent as null and value stays zero, so
		// the line's value is reset to 0.
		if (ObjectChecker.isNotEmptyOrNull(financialPaperRef)) {
			DTOFinancialPaper financialPaper = (DTOFinancialPaper) ActionContextUtils.getReference(financialPaperRef,
							FinancialPaperWS.class);
			// For partial payments, lines.unPaidValue is computed with this line's own partial
			// amount taken as zero. For example, a paper of 1000 with 300 paid elsewhere gives
			// 700.
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "FPPartialPayment")) {
				calcUnpaidValue(financialPaper.getValue().getAmount(), financialPaperRef, actionContext.getEntityId(), listOfGenericValues,
						BigDecimal.ZERO);
			}
			listOfGenericValues.addValue("lines.dueDate", financialPaper.getDueDate());
			value = financialPaper.getValue().getAmount();
			listOfGenericValues.addValue("lines.concernedParty", financialPaper.getConcernedParty());
			// FPTransfer gets the subsidiary as lines.subsidiary and the other types as
			// lines.relatedSubsidiary. The block further down also writes lines.relatedSubsidiary
			// for every type when the subsidiary is not empty, so FPTransfer ends up with both
			// keys.
			if (financialPaper.getSubsidiary() != null) {
				if (ObjectChecker.areEqual(actionContext.getEntityType(), "FPTransfer"))
					listOfGenericValues.addValue("lines.subsidiary", financialPaper.getSubsidiary());
				else
					listOfGenericValues.addValue("lines.relatedSubsidiary", financialPaper.getSubsidiary());
			}

			listOfGenericValues.addValue("lines.currency", financialPaper.getValue().getCurrency());
			// When the paper has no rate, 1 is set on the fetched DTO and then sent, so lines.rate
			// is not sent empty.
			if (ObjectChecker.isEmptyOrNull(financialPaper.getRate())) {
				financialPaper.setRate(BigDecimal.ONE);
			}
			listOfGenericValues.addValue("lines.rate", financialPaper.getRate());

			// The per-line bank account is copied only for OpenningFinancialPaper.
			if (ObjectChecker.isNotEmptyOrNull(financialPaper.getBankAccount())
							&& ObjectChecker.areEqual(actionContext.getEntityType(), "OpenningFinancialPaper"))
				listOfGenericValues.addValue("lines.bankAccount", financialPaper.getBankAccount());

			if (ObjectChecker.isNotEmptyOrNull(financialPaper.getSubsidiary())) {
				// The subsidiary's entity type is sent under its own key alongside the reference
				// itself.
				listOfGenericValues.addValue("lines.relatedSubsidiary.entityType", financialPaper.getSubsidiary().getEntityType());
				listOfGenericValues.addValue("lines.relatedSubsidiary", financialPaper.getSubsidiary());
			}
			// For every entity type, the header bankAccount takes the paper's bank account
			// whenever the paper has one.
			if (financialPaper.getBankAccount() != null) {
				listOfGenericValues.addValue("bankAccount", financialPaper.getBankAccount());
			}
		} else {
			listOfGenericValues.addValue("lines.dueDate", null);
			listOfGenericValues.addValue("lines.concernedParty", null);
		}

		listOfGenericValues.addValue("lines.value", value);
		// Only BankPortfolio and BankNotice get total, computed as the passed sum plus this
		// paper's value; for example, 500 and 200 give 700. For these two types, sum must be
		// non-null or add throws.
		if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "BankPortfolio", "BankNotice"))
			listOfGenericValues.addValue("total", sum.add(value));

		return listOfGenericValues;

	}

	// Recomputes the unpaid value when the user types a partial amount. A null entry counts as
	// zero, and paperValue comes from the line's value.
	@PostActor(
			value = "lines.partialPaidValue",
			contextFields = {"lines.value", "lines.paper"})
	public ListOfGenericValues postPartialPaidValue(ActionContext actionContext, BigDecimal paperValue,
			EntityReferenceData paper) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal partialPaidValue = ObjectChecker.toZeroIfNull((BigDecimal) actionContext.fieldValue());

		calcUnpaidValue(paperValue, paper, actionContext.getEntityId(), values, partialPaidValue);
		return values;
	}

	// Asks the accounting utility service for the amount already paid on the paper, sending the
	// current entity id with the request. A null result counts as zero, and this line's partial
	// amount is added before subtracting from the paper value. For example, 1000 − (250 + 100)
	// gives 650. The result is not clamped, so 1000 − (900 + 200) gives −100.
	private void calcUnpaidValue(BigDecimal paperValue, EntityReferenceData paper, String id,
			ListOfGenericValues values, BigDecimal partialPaidValue) {
		AccountingUtilityWS ws = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		CalcPartialPaidValueRequest request = new CalcPartialPaidValueRequest();
		request.setEntityId(id);
		request.setFinancialPaper(paper);
		GetResult<BigDecimal> partialPaid = ws.calcPartialPaidValueExceptMe(request);
		BigDecimal totalPartialPaid = ObjectChecker.toZeroIfNull(partialPaid.getData());
		totalPartialPaid = totalPartialPaid.add(partialPaidValue);
		values.addValue("lines.unPaidValue", paperValue.subtract(totalPartialPaid));
	}

	// Offers received papers that are TemporaryBounced, Received or PostponedPortfolioed. When the
	// bank-account condition is added, it also accepts papers with no bank account.
	@SearcherContext(
			entityTypes = {"BankPortfolio" },
			fieldId = "lines.paper",
			contextFields = {"bankAccount"})
	public DTOCriteria filterPortfolioFinancialPapers(ActionContext actionContext, EntityReferenceData bankAccountRef) {
		// Starting from dummy() lets each following condition be joined with and(), whether or not
		// the paper-type condition is added.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		DTOAccountingConfigurations configuration = ActionContextUtils
						.fetchModuleConfig("accounting", DTOAccountingConfigurations.class);
		// A false or null setting restricts the lookup to cheques; only an explicit true also
		// allows other paper types.
		if (ObjectChecker.isFalseOrNull(configuration.getAllowDealingWithBillOfExchange()))
			criteria = criteria.and().field("paperType").equal(FinancialPaperType.Cheque);

		criteria = criteria.and().field("paperDirection").equal(PaperDirection.Received).and().openBraket().field("status")
				.equal(FPStatus.TemporaryBounced).or().field("status").equal(FPStatus.Received).or().field("status")
				.equal(FPStatus.PostponedPortfolioed).closeBraket();

		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			criteria = criteria.and().openBraket().field("bankAccount").equal(bankAccountRef.getId()).or().field("bankAccount").isNull().closeBraket();
		}
		return criteria.build();
	}

	// Same as the bank portfolio filter, but PostponedPortfolioed papers are excluded, so only
	// TemporaryBounced or Received received papers are offered.
	@SearcherContext(
			entityTypes = {"PostponedBankPortfolio" },
			fieldId = "lines.paper",
			contextFields = {"bankAccount"})
	public DTOCriteria filterPostponedPortfolioFinancialPapers(ActionContext actionContext,
			EntityReferenceData bankAccountRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		DTOAccountingConfigurations configuration = ActionContextUtils
						.fetchModuleConfig("accounting", DTOAccountingConfigurations.class);
		if (ObjectChecker.isFalseOrNull(configuration.getAllowDealingWithBillOfExchange()))
			criteria = criteria.and().field("paperType").equal(FinancialPaperType.Cheque);

		criteria = criteria.and().field("paperDirection").equal(PaperDirection.Received).and().openBraket().field("status")
				.equal(FPStatus.TemporaryBounced).or().field("status").equal(FPStatus.Received).closeBraket();

		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			criteria = criteria.and().openBraket().field("bankAccount").equal(bankAccountRef.getId()).or().field("bankAccount").isNull().closeBraket();
		}
		return criteria.build();
	}

	@SearcherContext(
			entityTypes = {"PostponedPortfolioReturn" },
			fieldId = "lines.paper",
			contextFields = {"bankAccount", "term"})
	public DTOCriteria filterPostponedPortfolioReturnFinancialPapers(ActionContext actionContext,
			EntityReferenceData bankAccountRef, EntityReferenceData termRef) {
		// A return normally targets PostponedPortfolioed papers. When the chosen term's
		// useWithBankPortfolio flag is true, it targets Portfolioed papers instead. With no term,
		// the default stays.
		FPStatus portfolioOrPostponedPortfolio = FPStatus.PostponedPortfolioed;
		DTODocumentTerm term = (DTODocumentTerm) ActionContextUtils.getReference(actionContext, termRef);
		if (term != null && ObjectChecker.isTrue(term.getTermConfig()
						.getFieldValue_Boolean(Fields.removeTermConfig("termConfig.useWithBankPortfolio")))) {
			portfolioOrPostponedPortfolio = FPStatus.Portfolioed;
		}
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		DTOAccountingConfigurations configuration = ActionContextUtils
						.fetchModuleConfig("accounting", DTOAccountingConfigurations.class);
		if (ObjectChecker.isFalseOrNull(configuration.getAllowDealingWithBillOfExchange()))
			criteria = criteria.and().field("paperType").equal(FinancialPaperType.Cheque);

		// Only one status is allowed here, so the bracket holds a single condition.
		criteria = criteria.and().field("paperDirection").equal(PaperDirection.Received).and().openBraket().field("status")
				.equal(portfolioOrPostponedPortfolio).closeBraket();

		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			criteria = criteria.and().openBraket().field("bankAccount").equal(bankAccountRef.getId()).or().field("bankAccount").isNull().closeBraket();
		}
		return criteria.build();
	}

	@SearcherContext(
			entityTypes = {"FPTransfer" },
			fieldId = "lines.paper")
	public DTOCriteria filterFinancialPapers(ActionContext actionContext) {
		// Transfers allow any paper whose status is neither Cancelled nor Created, with no
		// direction, type or bank-account condition.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("status").notEqual(FPStatus.Cancelled.name()).and().field("status").notEqual(FPStatus.Created.name());

		return criteria.build();
	}

	@SearcherContext(
			entityTypes = {"FPPartialPayment" },
			fieldId = "lines.paper",
			contextFields = {"bankAccount"})
	public DTOCriteria filterPartialPaymentPapers(ActionContext actionContext, EntityReferenceData bankAccountRef) {

		// The default statuses for partial payment are PartialPaid, Received, TemporaryBounced and
		// FinallyBounced.
		String[] allowedPaperStatus = {FPStatus.PartialPaid.name(), FPStatus.Received.name(),
									   FPStatus.TemporaryBounced.name(), FPStatus.FinallyBounced.name()};
		Boolean useIssuedFPInsteadReceipt = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.useIssuedFPInsteadOfReceipt");
		// When the term flag is true, Issued replaces Received; the other three statuses stay.
		if(ObjectChecker.isTrue(useIssuedFPInsteadReceipt)) {
			allowedPaperStatus = new String[]{FPStatus.PartialPaid.name(), FPStatus.TemporaryBounced.name(), FPStatus.FinallyBounced.name(), FPStatus.Issued.name()};
		}
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("status")
				.in(allowedPaperStatus);

		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			criteria = criteria.and().openBraket().field("bankAccount").equal(bankAccountRef.getId()).or().field("bankAccount").isNull().closeBraket();
		}
		return criteria.build();
	}

	@SearcherContext(
			entityTypes = {"FinancialPaperCancel" },
			fieldId = "lines.paper")
	public DTOCriteria filterCancelFinancialPapers(ActionContext actionContext) {
		// Cancellation allows these six statuses and applies no bank-account or direction
		// condition.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("status").in(new String[] { FPStatus.Issued.name(), FPStatus.Endorsed.name(),
				FPStatus.Received.name(), FPStatus.TemporaryBounced.name(), FPStatus.Created.name(),
				FPStatus.PartialCancel.name() });

		return criteria.build();
	}

	@PostActor(
			value = "lines.extraExpenses",
			contextFields = {"lines.value"})
	public ListOfGenericValues postExpenc(ActionContext actionContext, BigDecimal value) {
		// Converts extra expenses to a percentage of the line value at the configured percentage
		// scale. For example, 50 over 2000 gives 2.5. A null entry throws on multiply.
		BigDecimal extra = (BigDecimal) actionContext.fieldValue();
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("lines.percentage",
				NaMaMath.divide(extra.multiply(new BigDecimal(100)), value, ActionContextUtils.getPercentageSacle()));
		return listOfGenericValues;
	}

	@PostActor(
			value = "lines.percentage",
			contextFields = {"lines.value"})
	public ListOfGenericValues postPercentage(ActionContext actionContext, BigDecimal value) {
		// The inverse of postExpenc: it turns a percentage back into an amount, so 2.5 on a line
		// of 2000 gives 50. The two actors feed each other's fields.
		BigDecimal percentage = (BigDecimal) actionContext.fieldValue();
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("lines.extraExpenses",
				NaMaMath.divide(percentage.multiply(value), new BigDecimal(100), ActionContextUtils.getPercentageSacle()));
		return listOfGenericValues;
	}
}
