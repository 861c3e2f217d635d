/*
 * Serves suggestion lists and post-edit field updates for tax-authority codes on the entity forms
 * named in the annotations. Most suggestion methods go through suggestForType. It fetches a code
 * list from the utility web service by a link from TaxAuthorityTypesCodeLinks, then filters it by
 * the field's current text. The four-slot tax type methods add filtering by slot: a type field
 * hides codes already chosen in the other slots, and a sub type field keeps only sub types of its
 * slot's parent type. Post actors write derived values back: a country name from a country code, a
 * parent tax type from a sub type, and endpoint URLs from the tax payer type. No state is kept
 * between calls, and each call gets a new service client.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.taxauthority.TaxAuthorityTypesCodeLinks;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.objects.DTOTranslatedText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.enums.TaxPayerType;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds no fields. The SuggestionProvider and PostActor annotations bind each public method to
 * entity types and field ids, and the flag from ConfigEntriesPostActions.isEgyTaxSystem selects
 * which variant of most code links is requested.
 */
@ActionsClass(entityTypes = {
		"TaxPayerConfiguration",
		"LegalEntity",
		"Sector",
		"Branch",
		"AnalysisSet",
		"Department",
		"Currency",
		"Contact",
		"Customer",
		"Supplier",
		"UOM",
		"TaxPlan",
		"PaymentMethod",
})
public class TaxAuthorityCommonPostActions {

	@SuggestionProvider(entityTypes = {
			"LegalEntity",
			"Sector",
			"Branch",
			"AnalysisSet",
			"Department"
	}, fieldId = "dimensionInfo.contactInfo.address.countryCode")
	public SuggestionList suggestDimCountryCodes(ActionContext context) {
		// Uses the same country code link as suggestCountryCodes, here for the address of the
		// dimension entities.
		return suggestForType(context, TaxAuthorityTypesCodeLinks.countryCodesLink(ConfigEntriesPostActions.isEgyTaxSystem()));
	}
	
	@PostActor(entityTypes = {
			"LegalEntity",
			"Sector",
			"Branch",
			"AnalysisSet",
			"Department"
	}, value = "dimensionInfo.contactInfo.address.countryCode")
	public ListOfGenericValues postDimCountryCode(ActionContext context) {
		// The resolved name goes into the dimension address's country field, the sibling of the
		// code field that triggered this call.
		return postCountryCode("dimensionInfo.contactInfo.address.country", context.fieldValueStr());
	}

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "UOM", fieldId = "taxAuthorityCode"),
			@SuggestionProvider(fieldId = "taxAuthUOMCode"
		, entityTypes = {"FixedAsset", "FAType"})
	})
	public SuggestionList suggestUnitTypesCodes(ActionContext context) {
		// The unit list and the weight unit list are fetched and text-filtered separately, so
		// after the merge all plain units come first, followed by all weight units.
		SuggestionList list = suggestForType(context, TaxAuthorityTypesCodeLinks.unitTypesLink(ConfigEntriesPostActions.isEgyTaxSystem()));
		SuggestionList weightList = suggestForType(context, TaxAuthorityTypesCodeLinks.weightUnitTypesLink(ConfigEntriesPostActions.isEgyTaxSystem()));
		for (SuggestionProvidedItem item : weightList.getSuggestions()) {
			DTOTranslatedText text = item.getText();
			// Tags each weight unit in both languages, Arabic on name1 and English on name2, so
			// the two kinds stay distinguishable once merged into one list.
			text.setName1(text.getName1() + "(أوزان)");
			text.setName2(text.getName2() + "(Weight)");
		}
		// Relies on getSuggestions returning the list held by the SuggestionList, so adding to it
		// changes the returned result.
		list.getSuggestions().addAll(weightList.getSuggestions());
		return list;
	}
	
	@SuggestionProvider(entityTypes = "UOM", fieldId = "weightUnitTaxAuthorityCode")
	public SuggestionList suggestWeightUnitTypesCodes(ActionContext context) {
		// Uses the same tagging as suggestUnitTypesCodes but returns only weight units, for the
		// separate weight unit field on UOM.
		SuggestionList weightList = suggestForType(context, TaxAuthorityTypesCodeLinks.weightUnitTypesLink(ConfigEntriesPostActions.isEgyTaxSystem()));
		for (SuggestionProvidedItem item : weightList.getSuggestions()) {
			DTOTranslatedText text = item.getText();
			text.setName1(text.getName1() + "(أوزان)");
			text.setName2(text.getName2() + "(Weight)");
		}
		return weightList;
	}

	@SuggestionProvider(entityTypes = "PaymentMethod", fieldId = "taxAuthorityCode")
	public SuggestionList suggestPaymentMethodCodes(ActionContext context) {
		return suggestForType(context, TaxAuthorityTypesCodeLinks.paymentMethodsLink(ConfigEntriesPostActions.isEgyTaxSystem()));
	}
	
	@SuggestionProvider(entityTypes = "Currency", fieldId = "taxAuthorityCode")
	public SuggestionList suggestCurrencyCodes(ActionContext context) {
		// This is the one link here that takes no tax system flag, so the currency list does not
		// vary with that setting.
		return suggestForType(context, TaxAuthorityTypesCodeLinks.currencyCodesLink());
	}
	
	@SuggestionProvider(entityTypes = "TaxPayerConfiguration", fieldId = "activityType")
	public SuggestionList suggestActivityCodes(ActionContext context) {
		return suggestForType(context, TaxAuthorityTypesCodeLinks.activityTypesLink(ConfigEntriesPostActions.isEgyTaxSystem()));
	}

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "Contact", fieldId = "contactInfo.address.countryCode"),
			@SuggestionProvider(entityTypes = "Customer", fieldId = "contactInfo.address.countryCode"),
			@SuggestionProvider(entityTypes = "Supplier", fieldId = "contactInfo.address.countryCode"),
			@SuggestionProvider(entityTypes = "REOwner", fieldId = "contactInfo.address.countryCode")
	})
	public SuggestionList suggestCountryCodes(ActionContext context) {
		return suggestForType(context, TaxAuthorityTypesCodeLinks.countryCodesLink(ConfigEntriesPostActions.isEgyTaxSystem()));
	}


	@PostActors({
			@PostActor(entityTypes = "Contact", value = "contactInfo.address.countryCode"),
			@PostActor(entityTypes = "Customer", value = "contactInfo.address.countryCode"),
			@PostActor(entityTypes = "Supplier", value = "contactInfo.address.countryCode"),
			@PostActor(entityTypes = "REOwner", value = "contactInfo.address.countryCode")
	})
	public ListOfGenericValues postCountryCode(ActionContext context) {
		// On these four entity types, the code field fills the sibling contactInfo.address.country
		// field.
		return postCountryCode("contactInfo.address.country", context.fieldValueStr());
	}

	// Looks up the exact country code and writes its translated name into fieldId. For example, a
	// typed code matching an entry writes that entry's name1/name2 pair, translated, into the
	// country field. An empty code or one with no match yields an empty list, so the country field
	// is left as it was.
	private ListOfGenericValues postCountryCode(String fieldId, String countryCode) {
		ListOfGenericValues values = new ListOfGenericValues();
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// Fetches the full country list through the service directly rather than through
		// suggestForType, so the typed text does not narrow the list before the exact-code lookup.
		List<SuggestionProvidedItem> list = ws.suggestTaxAuthCodes(new SendRequest(TaxAuthorityTypesCodeLinks.countryCodesLink(ConfigEntriesPostActions.isEgyTaxSystem()))).getList();
		// Only the first entry whose code equals the field value is used, even if more entries
		// share that code.
		list.stream()
			.filter(ObjectChecker.equalsPredicate(countryCode, l -> l.getText().getCode()))
			.findFirst()
			.ifPresent(
					item -> values.addValue(fieldId, TranslationUtil.translate(NaMaText.text(item.getText().getName1(), item.getText().getName2()))));
		return values;
	}

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "TaxPlan", fieldId = {
					"taxConfiguration.taxesCodes.tax1TaxAuthType",
					"taxConfiguration.taxesCodes.tax2TaxAuthType",
					"taxConfiguration.taxesCodes.tax3TaxAuthType",
					"taxConfiguration.taxesCodes.tax4TaxAuthType"
			}, contextFields = {
					"taxConfiguration.taxesCodes.tax1TaxAuthType",
					"taxConfiguration.taxesCodes.tax2TaxAuthType",
					"taxConfiguration.taxesCodes.tax3TaxAuthType",
					"taxConfiguration.taxesCodes.tax4TaxAuthType",
			}),
			@SuggestionProvider(entityTypes = "TaxPayerConfiguration", fieldId = {
					"taxesCodes.tax1TaxAuthType",
					"taxesCodes.tax2TaxAuthType",
					"taxesCodes.tax3TaxAuthType",
					"taxesCodes.tax4TaxAuthType"
			}, contextFields = {
					"taxesCodes.tax1TaxAuthType",
					"taxesCodes.tax2TaxAuthType",
					"taxesCodes.tax3TaxAuthType",
					"taxesCodes.tax4TaxAuthType"
			})
	})
	public SuggestionList suggestTaxTypes(ActionContext context, String t1, String t2, String t3, String t4) {
		// Both entity variants pass the prefixed TaxPlan ids. isSlotField lets the unprefixed
		// TaxPayerConfiguration ids match them too. No slot-4 id is needed because slot 4 is the
		// fallback branch.
		return suggestTaxesTypes(context, t1, t2, t3, t4, "taxConfiguration.taxesCodes.tax1TaxAuthType",
				"taxConfiguration.taxesCodes.tax2TaxAuthType",
				"taxConfiguration.taxesCodes.tax3TaxAuthType");
	}

	// Builds the full tax type list, taxable types first and then non-taxable types, and removes
	// any code already held by another slot. t1 to t4 are the four slots' current values from
	// contextFields. The three ids identify slots 1 to 3 for the field being edited.
	private static SuggestionList suggestTaxesTypes(ActionContext context, String t1, String t2, String t3, String t4, String tax1AuthType,
			String tax2AuthType, String tax3AuthType) {

		SuggestionList taxes = suggestForType(context, TaxAuthorityTypesCodeLinks.taxableTypesLink(ConfigEntriesPostActions.isEgyTaxSystem()));
		taxes.getSuggestions().addAll(suggestForType(context, TaxAuthorityTypesCodeLinks.nonTaxableTypesLink(ConfigEntriesPostActions.isEgyTaxSystem())).getSuggestions());

		// codes already chosen in the other tax slots are excluded from the suggestions
		List<String> codes = CollectionsUtility.asList(t1, t2, t3, t4);
		// The edited slot's own value is dropped so it stays selectable. For example, editing slot
		// 2 with t1="A", t2="B", t3 empty and t4="D" removes index 1, giving [A, empty, D]. After
		// the empty-value step this becomes [A, D], and those two codes are then removed from the
		// suggestions.
		if (isSlotField(context.getFieldId(), tax1AuthType)) {
			codes.remove(0);
		} else if (isSlotField(context.getFieldId(), tax2AuthType)) {
			codes.remove(1);
		} else if (isSlotField(context.getFieldId(), tax3AuthType)) {
			codes.remove(2);
		} else {
			// Any field id not matching slots 1 to 3 is treated as slot 4.
			codes.remove(3);
		}
		// Empty or null slots are removed so they never reach removeByCode.
		codes.removeIf(ObjectChecker::isEmptyOrNull);
		codes.forEach(taxes::removeByCode);
		return taxes;
	}

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "TaxPlan", fieldId = {
					"taxConfiguration.taxesCodes.tax1ZeroTaxAuthType",
					"taxConfiguration.taxesCodes.tax2ZeroTaxAuthType",
					"taxConfiguration.taxesCodes.tax3ZeroTaxAuthType",
					"taxConfiguration.taxesCodes.tax4ZeroTaxAuthType"
			}, contextFields = {
					"taxConfiguration.taxesCodes.tax1ZeroTaxAuthType",
					"taxConfiguration.taxesCodes.tax2ZeroTaxAuthType",
					"taxConfiguration.taxesCodes.tax3ZeroTaxAuthType",
					"taxConfiguration.taxesCodes.tax4ZeroTaxAuthType",
			}),
			@SuggestionProvider(entityTypes = "TaxPayerConfiguration", fieldId = {
					"taxesCodes.tax1ZeroTaxAuthType",
					"taxesCodes.tax2ZeroTaxAuthType",
					"taxesCodes.tax3ZeroTaxAuthType",
					"taxesCodes.tax4ZeroTaxAuthType"
			}, contextFields = {
					"taxesCodes.tax1ZeroTaxAuthType",
					"taxesCodes.tax2ZeroTaxAuthType",
					"taxesCodes.tax3ZeroTaxAuthType",
					"taxesCodes.tax4ZeroTaxAuthType",
			})
	})
	public SuggestionList suggestZeroTaxTypes(ActionContext context, String t1, String t2, String t3, String t4) {
		// Same slot logic as suggestTaxTypes, but over the zero-tax type fields. The suggested
		// codes still come from the same taxable and non-taxable links.
		return suggestTaxesTypes(context, t1, t2, t3, t4, "taxConfiguration.taxesCodes.tax1ZeroTaxAuthType",
				"taxConfiguration.taxesCodes.tax2ZeroTaxAuthType",
				"taxConfiguration.taxesCodes.tax3ZeroTaxAuthType");
	}

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "TaxPlan", fieldId = {
					"taxConfiguration.taxesCodes.tax1TaxAuthSubType",
					"taxConfiguration.taxesCodes.tax2TaxAuthSubType",
					"taxConfiguration.taxesCodes.tax3TaxAuthSubType",
					"taxConfiguration.taxesCodes.tax4TaxAuthSubType"
			}, contextFields = {
					"taxConfiguration.taxesCodes.tax1TaxAuthType",
					"taxConfiguration.taxesCodes.tax2TaxAuthType",
					"taxConfiguration.taxesCodes.tax3TaxAuthType",
					"taxConfiguration.taxesCodes.tax4TaxAuthType",
			}),
			@SuggestionProvider(entityTypes = "TaxPayerConfiguration", fieldId = {
					"taxesCodes.tax1TaxAuthSubType",
					"taxesCodes.tax2TaxAuthSubType",
					"taxesCodes.tax3TaxAuthSubType",
					"taxesCodes.tax4TaxAuthSubType"
			}, contextFields = {
					"taxesCodes.tax1TaxAuthType",
					"taxesCodes.tax2TaxAuthType",
					"taxesCodes.tax3TaxAuthType",
					"taxesCodes.tax4TaxAuthType",
			})
	})
	public SuggestionList suggestSubTaxTypes(ActionContext context, String t1, String t2, String t3, String t4) {
		// Here contextFields are the parent type fields, so t1 to t4 carry each slot's selected
		// tax type, not sub types.
		return suggestSubTaxesTypes(context, t1, t2, t3, t4, "taxConfiguration.taxesCodes.tax1TaxAuthSubType",
				"taxConfiguration.taxesCodes.tax2TaxAuthSubType",
				"taxConfiguration.taxesCodes.tax3TaxAuthSubType");
	}

	// Picks the parent tax type of the slot being edited and narrows the sub type list to entries
	// whose TaxtypeReference equals it.
	private static SuggestionList suggestSubTaxesTypes(ActionContext context, String t1, String t2, String t3, String t4, String tax1AuthSubType,
			String tax2AuthSubType, String tax3AuthSubType) {
		// The list is already filtered by the field's text before the parent-type filter runs.
		SuggestionList taxes = suggestForType(context, TaxAuthorityTypesCodeLinks.subTaxTypesLink(ConfigEntriesPostActions.isEgyTaxSystem()));

		String taxType;
		// Works like the slot choice in suggestTaxesTypes: slots 1 to 3 are matched by id, and
		// anything else falls back to t4.
		if (isSlotField(context.getFieldId(), tax1AuthSubType)) {
			taxType = t1;
		} else if (isSlotField(context.getFieldId(), tax2AuthSubType)) {
			taxType = t2;
		} else if (isSlotField(context.getFieldId(), tax3AuthSubType)) {
			taxType = t3;
		} else {
			taxType = t4;
		}

		// only keep sub types that belong to the selected parent tax type
		if (ObjectChecker.isNotEmptyOrNull(taxType)) {
			taxes.getSuggestions().removeIf(e -> ObjectChecker.areNotEqual(e.getValue().getFieldValue_Str("TaxtypeReference"), taxType));
		}

		return taxes;
	}

	@SuggestionProviders({
			@SuggestionProvider(entityTypes = "TaxPlan", fieldId = {
					"taxConfiguration.taxesCodes.tax1ZeroTaxAuthSubType",
					"taxConfiguration.taxesCodes.tax2ZeroTaxAuthSubType",
					"taxConfiguration.taxesCodes.tax3ZeroTaxAuthSubType",
					"taxConfiguration.taxesCodes.tax4ZeroTaxAuthSubType"
			}, contextFields = {
					"taxConfiguration.taxesCodes.tax1ZeroTaxAuthType",
					"taxConfiguration.taxesCodes.tax2ZeroTaxAuthType",
					"taxConfiguration.taxesCodes.tax3ZeroTaxAuthType",
					"taxConfiguration.taxesCodes.tax4ZeroTaxAuthType",
			}),
			@SuggestionProvider(entityTypes = "TaxPayerConfiguration", fieldId = {
					"taxesCodes.tax1ZeroTaxAuthSubType",
					"taxesCodes.tax2ZeroTaxAuthSubType",
					"taxesCodes.tax3ZeroTaxAuthSubType",
					"taxesCodes.tax4ZeroTaxAuthSubType"
			}, contextFields = {
					"taxesCodes.tax1ZeroTaxAuthType",
					"taxesCodes.tax2ZeroTaxAuthType",
					"taxesCodes.tax3ZeroTaxAuthType",
					"taxesCodes.tax4ZeroTaxAuthType",
			})
	})
	public SuggestionList suggestSubZeroTaxTypes(ActionContext context, String t1, String t2, String t3, String t4) {
		// Same as suggestSubTaxTypes, but over the zero-tax fields, whose contextFields are the
		// zero-tax parent type fields.
		return suggestSubTaxesTypes(context, t1, t2, t3, t4, "taxConfiguration.taxesCodes.tax1ZeroTaxAuthSubType",
				"taxConfiguration.taxesCodes.tax2ZeroTaxAuthSubType",
				"taxConfiguration.taxesCodes.tax3ZeroTaxAuthSubType");
	}

	@PostActors({
			@PostActor(entityTypes = "TaxPlan", value = "taxConfiguration.taxesCodes.tax1TaxAuthSubType"),
			@PostActor(entityTypes = "TaxPlan", value = "taxConfiguration.taxesCodes.tax2TaxAuthSubType"),
			@PostActor(entityTypes = "TaxPlan", value = "taxConfiguration.taxesCodes.tax3TaxAuthSubType"),
			@PostActor(entityTypes = "TaxPlan", value = "taxConfiguration.taxesCodes.tax4TaxAuthSubType"),
			@PostActor(entityTypes = "TaxPayerConfiguration", value = "taxesCodes.tax1TaxAuthSubType"),
			@PostActor(entityTypes = "TaxPayerConfiguration", value = "taxesCodes.tax2TaxAuthSubType"),
			@PostActor(entityTypes = "TaxPayerConfiguration", value = "taxesCodes.tax3TaxAuthSubType"),
			@PostActor(entityTypes = "TaxPayerConfiguration", value = "taxesCodes.tax4TaxAuthSubType"),
	})
	public ListOfGenericValues postSubTax(ActionContext context) {
		// Covers sub type fields on both entity types. The parent field id is derived from the
		// edited id, so one method serves all eight fields.
		ListOfGenericValues values = new ListOfGenericValues();
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// A cleared sub type returns no values, so the parent type field is left unchanged.
		if (ObjectChecker.isEmptyOrNull(context.fieldValueStr())) {
			return values;
		}
		// fills the matching parent tax type field with the parent of the chosen sub type
		values.addValue(context.getFieldId().replaceAll(Pattern.quote("TaxAuthSubType"), "TaxAuthType"),
				ws.parentTaxOfSubTax(new SendRequest(context.fieldValueStr())).getData());
		return values;
	}

	// Matches a slot field id given with or without the tax plan's "taxConfiguration." prefix.
	private static boolean isSlotField(String fieldId, String slotFieldId) {
		// For example, the TaxPayerConfiguration id "taxesCodes.tax1TaxAuthType" gains the prefix
		// and equals "taxConfiguration.taxesCodes.tax1TaxAuthType", so it matches slot 1.
		return ObjectChecker.areEqual(fieldId, slotFieldId) || ObjectChecker.areEqual("taxConfiguration." + fieldId, slotFieldId);
	}

	// Shared fetch step for the suggestion methods. It sends the link to suggestTaxAuthCodes,
	// wraps the returned items in a new SuggestionList, and applies the field's current text
	// through the list's filter before returning.
	private static SuggestionList suggestForType(ActionContext context, String link) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		SuggestionList suggestionList = new SuggestionList();
		suggestionList.setSuggestions(ws.suggestTaxAuthCodes(new SendRequest(link)).getList());
		suggestionList.filter(context.fieldValueStr());
		return suggestionList;
	}

	@PostActor(value = "taxPayerType")
	public ListOfGenericValues postType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Blanks are written first, so switching to a type that sets fewer URLs, or to an
		// unmatched type, leaves no URL from the previous type behind.
		clearUrls(values);
		// Values are compared with enum constant names, so only exact name matches set any URLs.
		if (ObjectChecker.areEqual(context.fieldValueStr(), TaxPayerType.EgyptianTax.name())) {
			addEgyptianTaxUrls(values);
		} else if (ObjectChecker.areEqual(context.fieldValueStr(), TaxPayerType.EgyptianTaxPreProduction.name())) {
			addEgyptianPreProdTaxUrls(values);
		} else if (ObjectChecker.areEqual(context.fieldValueStr(), TaxPayerType.EgyptianTaxPreProduction.name())) {
			addEgyptianPreProdTaxUrls(values);
		} else if (ObjectChecker.areEqual(context.fieldValueStr(), TaxPayerType.ZATCASandboxTax.name())) {
			addZATCATaxSandboxUrls(values);
		} else if (ObjectChecker.areEqual(context.fieldValueStr(), TaxPayerType.ZATCASimulationTax.name())) {
			addZATCATaxSimulationUrls(values);
		} else if (ObjectChecker.areEqual(context.fieldValueStr(), TaxPayerType.ZATCATax.name())) {
			addZATCATaxUrls(values);
		} else if (ObjectChecker.areEqual(context.fieldValueStr(), TaxPayerType.JOFotara.name())) {
			addJOFotaraTaxUrls(values);
		} else if (ObjectChecker.areEqual(context.fieldValueStr(), TaxPayerType.UAEOrchidaStagingTax.name())) {
			addUAEOrchidaStagingTaxUrls(values);
		} else if (ObjectChecker.areEqual(context.fieldValueStr(), TaxPayerType.UAEOrchidaTax.name())) {
			addUAEOrchidaTaxUrls(values);
		}
		return values;
	}

	private void clearUrls(ListOfGenericValues values) {
		// Empty strings are written rather than leaving the fields out, so the form actually
		// clears them.
		values.addValue("portalUrl", "");
		values.addValue("apiUrl", "");
		values.addValue("identityUrl", "");
	}

	// This type and the pre-production type set all three URLs. Each of the others sets only
	// apiUrl and leaves the portal and identity fields blank from clearUrls.
	private void addEgyptianTaxUrls(ListOfGenericValues values) {
		values.addValue("portalUrl", "https://invoicing.eta.gov.eg");
		values.addValue("apiUrl", "https://api.invoicing.eta.gov.eg");
		values.addValue("identityUrl", "https://id.eta.gov.eg");
	}

	private void addEgyptianPreProdTaxUrls(ListOfGenericValues values) {
		// These addValue calls for the same keys follow the blanks from clearUrls, so they must
		// come after it for the URLs to be the values used.
		values.addValue("portalUrl", "https://preprod.invoicing.eta.gov.eg");
		values.addValue("apiUrl", "https://api.preprod.invoicing.eta.gov.eg");
		values.addValue("identityUrl", "https://id.preprod.eta.gov.eg");
	}

	private void addZATCATaxSandboxUrls(ListOfGenericValues values) {
		// The sandbox, simulation and production types differ only in this single apiUrl.
		values.addValue("apiUrl", "https://gw-fatoora.zatca.gov.sa/e-invoicing/developer-portal");
	}

	private void addZATCATaxSimulationUrls(ListOfGenericValues values) {
		values.addValue("apiUrl", "https://gw-fatoora.zatca.gov.sa/e-invoicing/simulation");
	}

	private void addZATCATaxUrls(ListOfGenericValues values) {
		values.addValue("apiUrl", "https://gw-fatoora.zatca.gov.sa/e-invoicing/core");
	}

	private void addJOFotaraTaxUrls(ListOfGenericValues values) {
		// Only apiUrl is set. The portal and identity fields stay blank for this type.
		values.addValue("apiUrl", "https://backend.jofotara.gov.jo/core/invoices/");
	}

	private void addUAEOrchidaStagingTaxUrls(ListOfGenericValues values) {
		// The staging and production types of this family each set only apiUrl, each with its own
		// host.
		values.addValue("apiUrl", "https://staging.orchida-einvoice.com/api-pub");
	}

	private void addUAEOrchidaTaxUrls(ListOfGenericValues values) {
		values.addValue("apiUrl", "https://app.orchidatax.com/api-pub");
	}

}
