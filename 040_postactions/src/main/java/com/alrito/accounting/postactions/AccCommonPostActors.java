/*
 * Supplies static helpers for accounting document lines. They decide whether a line dimension
 * field can be edited, based on the document term's configuration. They also suggest subsidiaries
 * that match typed text, and build search criteria linking accounts and subsidiaries. The
 * account-subsidiary filtering works in both directions: accSearchContext narrows accounts to
 * those attached to a chosen subsidiary, while subsidiarySearchContext narrows subsidiaries to
 * those referencing a chosen account and is reused by the suggestion method. Both directions read
 * the same slots: a main account, account1 to account20, and an accounts bag with detail lines.
 * The class holds no state, and references are resolved through the given ActionContext.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.ExpressionRelationship;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.AccountsUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOAccountsBagLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOAccountsBag;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stateless holder whose members are all static and are reached without an instance.
 */
public class AccCommonPostActors {

	/**
	 * Returns Disabled only when the resolved term has a configuration whose flag for the current
	 * field is true; a missing term, a missing configuration, or a false or null flag all give
	 * Enabled.
	 */
	public static WidgetState preValidateLineDimensions(ActionContext actionContext, EntityReferenceData term) {

		// This check runs before the field id is mapped, so an empty term yields Enabled even for
		// a field id the mapping does not know.
		if (ObjectChecker.isEmptyOrNull(term))
			return WidgetState.Enabled;

		// The mapping runs before the term is fetched, so an unsupported field id fails with a
		// RuntimeException without any service call.
		String detailDimensionModifiabilityId = getDetailDimensionModifiabilityId(actionContext.getFieldId());
		DTODocumentTerm actualTerm = (DTODocumentTerm) ActionContextUtils.getReference(actionContext, term,
				DocumentTermWS.class);
		if (actualTerm.getTermConfig() != null) {
			// For example, with field id "lines.branch" the configuration value
			// "detailBranchNotModifiable" is read; Boolean.TRUE disables the widget, while false
			// or null leaves it enabled.
			if (ObjectChecker.isTrue(
					(Boolean) actualTerm.getTermConfig().getFieldValue(detailDimensionModifiabilityId)))
				return WidgetState.Disabled;
			else
				return WidgetState.Enabled;
		}
		return WidgetState.Enabled;
	}

	/**
	 * Maps each of the four line dimension field ids to the name of the term configuration flag
	 * that locks it; callers must pass one of these four ids.
	 */
	private static String getDetailDimensionModifiabilityId(String fieldId) {
		switch (fieldId) {
		case "lines.analysisSet":
			return "detailAnalysisSetNotModifiable";
		case "lines.branch":
			return "detailBranchNotModifiable";
		case "lines.department":
			return "detailDepartmentNotModifiable";
		case "lines.sector":
			return "detailSectorNotModifiable";
		default:
			// Any other non-null id ends here; a null field id fails earlier with a
			// NullPointerException from the String switch itself.
			throw new RuntimeException("Unknown field id " + fieldId);
		}
	}

	/**
	 * Builds a suggestion list of subsidiaries of subsidiaryEntityType whose code, name1 or name2
	 * contains the text currently in the field. With an account given, results are restricted to
	 * subsidiaries referencing that account, and each row becomes one plain suggestion. Without an
	 * account, each row expands into one suggestion per account attached to it, and choosing such
	 * a suggestion also writes that account into accountFieldId.
	 */
	public static SuggestionList suggestSubsidiaryBasedOnAccount(ActionContext context, EntityReferenceData account,
			EntityReferenceData lineLegalEntity, String subsidiaryEntityType, String accountFieldId) {
		SuggestionList suggestionList = new SuggestionList();
		// Without an entity type there is no service to query, so an empty list is returned.
		if (ObjectChecker.isEmptyOrNull(subsidiaryEntityType)) {
			return suggestionList;
		}
		// The service client is looked up by entity type, so subsidiaryEntityType must name an
		// entity whose service offers tabularListPage.
		EntityService<?, ?> entityWS = (EntityService<?, ?>) ServiceUtility.getServiceClient(subsidiaryEntityType);
		List<String> columns;
		// Without an account, the rows must carry every subsidiary account slot and the accounts
		// bag, because suggestions are expanded per account; with an account, only the identifying
		// columns are needed.
		if (ObjectChecker.isEmptyOrNull(account))
			columns = Arrays.asList("subsidiaryAccounts.accountsBag",
					"subsidiaryAccounts.account1", "subsidiaryAccounts.account2",
					"subsidiaryAccounts.account3", "subsidiaryAccounts.account4",
					"subsidiaryAccounts.account5", "subsidiaryAccounts.account6",
					"subsidiaryAccounts.account7", "subsidiaryAccounts.account8",
					"subsidiaryAccounts.account9", "subsidiaryAccounts.account10",
					"subsidiaryAccounts.account11", "subsidiaryAccounts.account12",
					"subsidiaryAccounts.account13", "subsidiaryAccounts.account14",
					"subsidiaryAccounts.account15", "subsidiaryAccounts.account16",
					"subsidiaryAccounts.account17", "subsidiaryAccounts.account18",
					"subsidiaryAccounts.account19", "subsidiaryAccounts.account20",
					"subsidiaryAccounts.mainAccount", "entityType", "id", "code",
					"name1", "name2");
		else
			columns = Arrays.asList("entityType", "id", "code", "name1", "name2");
		// Both modes share this request; 0 and 15 are the paging values passed to the service, so
		// only one page of rows is examined.
		TabularRequest request = new TabularRequest(subsidiaryEntityType, "code", columns, 0, 15);
		// Dimension restrictions from the action context are applied to the request before the
		// criteria are set.
		ActionContextUtils.updateRequestDimensions(request, null, context);
		// The search text is the current value of the field being completed; it is cast to String,
		// so a non-string field value fails here.
		String fieldValue = (String) context.fieldValue();
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("code")
				.contains(fieldValue);

		// The three contains conditions are joined with OR, so a row matches when any of code,
		// name1 or name2 holds the text; for example, typing "12" matches code "A120" even if
		// neither name contains "12".
		expression.or().field("name1").contains(fieldValue).or().field("name2").contains(fieldValue)
				.relationship(ExpressionRelationship.OR);
		DTOCriteria criteria = expression.build();

		// The account restriction is ANDed with the text search, so a row must meet both.
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			DTOCriteria accountCriteria = AccCommonPostActors.subsidiarySearchContext(account, lineLegalEntity);
			criteria = DTOCriteriaBuilder.and(accountCriteria, criteria);
		}
		request.setCriteria(criteria);

		PagedDTOTabularResult page = entityWS.tabularListPage(request);

		// A null page or an empty row list leaves the suggestion list empty.
		if (ObjectChecker.isNotEmptyOrNull(page) && ObjectChecker.isNotEmptyOrNull(page.getList())) {
			for (DTOTabularResult row : page.getList()) {
				// Each row becomes a reference holding only entityType, id, code and the two
				// names; the subsidiary account columns stay on the row itself.
				FlatObject reference = FlatObjectUtilies.createFlatObject(AccCommonPostActors.tabularRowToMasterRef(row));
				// Every reference is stamped with the current time in milliseconds under this key
				// before it is added.
				reference.set("subsidiaryPostActionInsurance", System.currentTimeMillis());
				// In account mode the reference itself is the suggestion, and no account field is
				// updated.
				if (ObjectChecker.isNotEmptyOrNull(account)) {
					suggestionList.addItem(reference);
				} else {
					// bag stays null unless the bag branch below runs, and that later decides
					// whether bag detail lines are added.
					DTOAccountsBag bag = null;
					EntityReferenceData accBag = (EntityReferenceData) row
							.get("subsidiaryAccounts.accountsBag");
					// When the row's accounts bag is flagged ignoreSubsidiaryAccounts, the full
					// bag is resolved and its own main account and account1 to account20 are
					// offered instead of the row's slots.
					if (accBag != null && ObjectChecker.isTrue((Boolean) accBag.get("ignoreSubsidiaryAccounts"))) {
						bag = (DTOAccountsBag) ActionContextUtils.getReference(context, accBag);

						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getMainAccount(), reference,
								"subsidiaryAccounts.mainAccount", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount1(), reference,
								"subsidiaryAccounts.account1", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount2(), reference,
								"subsidiaryAccounts.account2", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount3(), reference,
								"subsidiaryAccounts.account3", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount4(), reference,
								"subsidiaryAccounts.account4", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount5(), reference,
								"subsidiaryAccounts.account5", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount6(), reference,
								"subsidiaryAccounts.account6", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount7(), reference,
								"subsidiaryAccounts.account7", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount8(), reference,
								"subsidiaryAccounts.account8", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount9(), reference,
								"subsidiaryAccounts.account9", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount10(), reference,
								"subsidiaryAccounts.account10", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount11(), reference,
								"subsidiaryAccounts.account11", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount12(), reference,
								"subsidiaryAccounts.account12", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount13(), reference,
								"subsidiaryAccounts.account13", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount14(), reference,
								"subsidiaryAccounts.account14", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount15(), reference,
								"subsidiaryAccounts.account15", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount16(), reference,
								"subsidiaryAccounts.account16", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount17(), reference,
								"subsidiaryAccounts.account17", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount18(), reference,
								"subsidiaryAccounts.account18", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount19(), reference,
								"subsidiaryAccounts.account19", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList,
								bag.getSubsidiaryAccounts().getAccount20(), reference,
								"subsidiaryAccounts.account20", accountFieldId);
					} else {
						// Otherwise the row's own slots are offered, in the order main account,
						// then account1 to account20; the helper skips empty slots.
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.mainAccount", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account1", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account2", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account3", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account4", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account5", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account6", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account7", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account8", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account9", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account10", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account11", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account12", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account13", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account14", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account15", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account16", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account17", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account18", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account19", accountFieldId);
						AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, row, reference,
								"subsidiaryAccounts.account20", accountFieldId);
					}

					// Bag detail lines are added only when the bag was resolved above, which
					// happens only for rows whose bag has ignoreSubsidiaryAccounts true. Accounts
					// that also sit in a slot are not de-duplicated, so the same account can be
					// suggested twice.
					if (ObjectChecker.isNotEmptyOrNull(bag)) {
						for (DTOAccountsBagLine line : bag.getDetails()) {
							AccCommonPostActors.addSubsidiaryAccountToSuggestion(suggestionList, line.getAccount(),
									reference, "", accountFieldId);
						}
					}

				}
			}
		}
		return suggestionList;
	}

	/**
	 * Adds one suggestion pairing the subsidiary reference with an account, and adds nothing for
	 * an empty account. The suggestion's code is the subsidiary code, and selecting it sets
	 * accountFieldId to the account.
	 */
	private static void addSubsidiaryAccountToSuggestion(SuggestionList suggestionList,
			EntityReferenceData account, FlatObject reference, String subAccountId, String accountFieldId) {
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			// Labels fall back to the account code when the name is empty; for example, subsidiary
			// name1 "Alpha" with an empty account name1 and code "1201" gives "Alpha - 1201".
			String ar = ObjectChecker.getFirstNotEmptyObj(account.getName1(), account.getCode());
			String en = ObjectChecker.getFirstNotEmptyObj(account.getName2(), account.getCode());
			suggestionList.addItem(new SuggestionProvidedItem(Fields.code(reference),
					Fields.name1(reference) + " - " + ar, Fields.name2(reference) + " - " + en, reference)
					.addFieldToUpdate(new GenericValue(accountFieldId, FlatObjectUtilies.createFlatObject(account))));
		}
	}

	/**
	 * Row-based variant: it reads the account from column subAccountId of the tabular row rather
	 * than from a resolved bag, and otherwise builds the same suggestion and labels.
	 */
	private static void addSubsidiaryAccountToSuggestion(SuggestionList suggestionList,
			DTOTabularResult row, FlatObject reference, String subAccountId, String accountFieldId) {
		// The column name must be one requested in the row's column list, which holds in the
		// no-account branch that calls this.
		if (ObjectChecker.isNotEmptyOrNull(row.get(subAccountId))) {
			FlatObject account = FlatObjectUtilies.createFlatObject(row.get(subAccountId));
			String ar = ObjectChecker.getFirstNotEmptyObj(Fields.name1(account), Fields.code(account));
			String en = ObjectChecker.getFirstNotEmptyObj(Fields.name2(account), Fields.code(account));
			suggestionList.addItem(new SuggestionProvidedItem(Fields.code(reference),
					Fields.name1(reference) + " - " + ar, Fields.name2(reference) + " - " + en, reference)
					.addFieldToUpdate(new GenericValue(accountFieldId, account)));
		}
	}

	/**
	 * Builds a minimal reference from the identifying columns; the code is passed as both the
	 * third and fourth constructor arguments, and the fifth is null.
	 */
	private static EntityReferenceData tabularRowToMasterRef(DTOTabularResult row) {
		return new EntityReferenceData(row.getStr("entityType"), row.getStr("id"), row.getStr("code"),
				row.getStr("code"), null, row.getStr("name1"), row.getStr("name2"));
	}

	/**
	 * Overload without a currency; since the currency is null, the currency filter never applies.
	 */
	public static DTOCriteria accSearchContext(ActionContext context, EntityReferenceData subsidiary,
			EntityReferenceData lineLegalEntity) {
		return accSearchContext(context, subsidiary, null, lineLegalEntity);
	}

	/**
	 * Builds criteria for searching accounts. It restricts by legal entity, optionally by
	 * currency, and, when the subsidiary carries subsidiary accounts, to the ids of the accounts
	 * linked to it.
	 */
	public static DTOCriteria accSearchContext(ActionContext context, EntityReferenceData subsidiary,
			EntityReferenceData currency, EntityReferenceData lineLegalEntity) {
		// Starting from a dummy expression lets each optional filter be appended with and(),
		// whether or not an earlier filter was added.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		// Accounts of the line's legal entity and those with legal entity code "PUBLIC" both stay
		// searchable.
		if (ObjectChecker.isNotEmptyOrNull(lineLegalEntity)) {
			criteria = criteria.and().field("legalEntity.code")
					.in(lineLegalEntity.getCode(), "PUBLIC");
		}
		// The currency filter needs both a currency and the term's cached flag set to true; a null
		// flag counts as off.
		Boolean filterAccountByCurrency = (Boolean) ActionContextUtils.getTermCachedField(context,
				"filterFirstSideAccountByCurrency");

		if (ObjectChecker.isNotEmptyOrNull(currency) && ObjectChecker.isTrue(filterAccountByCurrency)) {
			criteria = criteria.and().field("currency.id").equal(currency.getId());
		}

		if (ObjectChecker.isNotEmptyOrNull(subsidiary)) {
			Object dto = ActionContextUtils.getReference(context, subsidiary);
			// A subsidiary that resolves to a type without subsidiary accounts adds no id filter,
			// so every account passing the other filters remains.
			if (dto instanceof DTOHasSubsidiaryAccounts) {
				DTOSubsidiaryOwner subsidiaryAccounts = AccountsUtil.findSubsidiaryAccounts(context,
						(DTOHasSubsidiaryAccounts) dto);
				// ListAccounts returns a new mutable list, which the addAll and add calls below
				// rely on.
				List<String> accounts = ListAccounts((subsidiaryAccounts));
				if (((DTOHasSubsidiaryAccounts) dto).getSubsidiaryAccounts() != null
						&& ((DTOHasSubsidiaryAccounts) dto).getSubsidiaryAccounts().getAccountsBag() != null) {
					DTOAccountsBag bag = (DTOAccountsBag) ActionContextUtils.getReference(context,
							((DTOHasSubsidiaryAccounts) dto).getSubsidiaryAccounts().getAccountsBag());
					// The bag's own slot accounts are merged only when ignoreSubsidiaryAccounts is
					// false or null, and duplicates are removed only in that case.
					if (bag != null && ObjectChecker.isFalseOrNull(bag.getIgnoreSubsidiaryAccounts())) {
						accounts.addAll(ListAccounts(bag.getSubsidiaryAccounts()));
						accounts = accounts.stream().distinct().collect(Collectors.toList());
					}
					// Detail line accounts are appended after de-duplication, whatever the flag,
					// so an id may appear twice; lines without an account are skipped.
					if (bag != null) {
						for (DTOAccountsBagLine line : bag.getDetails()) {
							if (line.getAccount() != null) {
								accounts.add(line.getAccount().getId());
							}
						}
					}
				}
				// With ids present, only those accounts match; for example, main account id "A"
				// and account1 id "B" give id in ("A", "B").
				if (ObjectChecker.isNotEmptyOrNull(accounts)) {
					criteria = criteria.and().field("id").in(accounts);
				} else {
					// An empty id list still adds a constraint, requiring a null id, rather than
					// dropping the subsidiary filter.
					criteria = criteria.and().field("id").isNull();
				}

			}
		}
		return criteria.build();
	}

	/**
	 * Collects the ids of the main account and account1 to account20, in that order, skipping
	 * empty slots. Duplicates are kept, and an empty owner gives an empty list.
	 */
	public static List<String> ListAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		if (ObjectChecker.isEmptyOrNull(subsidiaryAccounts))
			return new ArrayList<>();
		List<String> accounts = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getMainAccount())) {
				accounts.add(subsidiaryAccounts.getMainAccount().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount1())) {
				accounts.add(subsidiaryAccounts.getAccount1().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount2())) {
				accounts.add(subsidiaryAccounts.getAccount2().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount3())) {
				accounts.add(subsidiaryAccounts.getAccount3().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount4())) {
				accounts.add(subsidiaryAccounts.getAccount4().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount5())) {
				accounts.add(subsidiaryAccounts.getAccount5().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount6())) {
				accounts.add(subsidiaryAccounts.getAccount6().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount7())) {
				accounts.add(subsidiaryAccounts.getAccount7().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount8())) {
				accounts.add(subsidiaryAccounts.getAccount8().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount9())) {
				accounts.add(subsidiaryAccounts.getAccount9().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount10())) {
				accounts.add(subsidiaryAccounts.getAccount10().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount11())) {
				accounts.add(subsidiaryAccounts.getAccount11().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount12())) {
				accounts.add(subsidiaryAccounts.getAccount12().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount13())) {
				accounts.add(subsidiaryAccounts.getAccount13().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount14())) {
				accounts.add(subsidiaryAccounts.getAccount14().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount15())) {
				accounts.add(subsidiaryAccounts.getAccount15().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount16())) {
				accounts.add(subsidiaryAccounts.getAccount16().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount17())) {
				accounts.add(subsidiaryAccounts.getAccount17().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount18())) {
				accounts.add(subsidiaryAccounts.getAccount18().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount19())) {
				accounts.add(subsidiaryAccounts.getAccount19().getId());
			}
			if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount20())) {
				accounts.add(subsidiaryAccounts.getAccount20().getId());
			}
		}
		return accounts;
	}

	/**
	 * Builds criteria for searching subsidiaries. Like accSearchContext, it restricts by legal
	 * entity. When an account is given, it keeps only subsidiaries whose main account, one of
	 * account1 to account20, or the accounts bag's id list refers to it.
	 */
	public static DTOCriteria subsidiarySearchContext(EntityReferenceData account, EntityReferenceData lineLegalEntity) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(lineLegalEntity)) {
			criteria = criteria.and().field("legalEntity.code")
					.in(lineLegalEntity.getCode(), "PUBLIC");
		}
		if (ObjectChecker.isNotEmptyOrNull(account)) {
			// The bracket keeps the OR chain as one group, so the legal entity AND applies to the
			// whole group rather than only to its first comparison.
			criteria = criteria.and().openBraket()
					.field("subsidiaryAccounts.mainAccount").equal(account.getId()).or()
					.field("subsidiaryAccounts.account1").equal(account.getId()).or()
					.field("subsidiaryAccounts.account2").equal(account.getId()).or()
					.field("subsidiaryAccounts.account3").equal(account.getId()).or()
					.field("subsidiaryAccounts.account4").equal(account.getId()).or()
					.field("subsidiaryAccounts.account5").equal(account.getId()).or()
					.field("subsidiaryAccounts.account6").equal(account.getId()).or()
					.field("subsidiaryAccounts.account7").equal(account.getId()).or()
					.field("subsidiaryAccounts.account8").equal(account.getId()).or()
					.field("subsidiaryAccounts.account9").equal(account.getId()).or()
					.field("subsidiaryAccounts.account10").equal(account.getId()).or()
					.field("subsidiaryAccounts.account11").equal(account.getId()).or()
					.field("subsidiaryAccounts.account12").equal(account.getId()).or()
					.field("subsidiaryAccounts.account13").equal(account.getId()).or()
					.field("subsidiaryAccounts.account14").equal(account.getId()).or()
					.field("subsidiaryAccounts.account15").equal(account.getId()).or()
					.field("subsidiaryAccounts.account16").equal(account.getId()).or()
					.field("subsidiaryAccounts.account17").equal(account.getId()).or()
					.field("subsidiaryAccounts.account18").equal(account.getId()).or()
					.field("subsidiaryAccounts.account19").equal(account.getId()).or()
					.field("subsidiaryAccounts.account20").equal(account.getId()).or()
					.field("subsidiaryAccounts.accountsBag.accountsIDs").contains(account.getId()).closeBraket();
		}
		return criteria.build();
	}


}
