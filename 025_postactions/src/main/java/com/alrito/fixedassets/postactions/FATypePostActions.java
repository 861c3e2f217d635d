/*
 * Supplies lookup filters, suggestions and a quick-create default for the fixed-asset type form.
 * DTOCriteriaBuilder criteria narrow the account lookups and the coding-group lookup. The
 * classification field offers one suggestion per field name of WizardFixedTypesClassifications. A
 * coding group created inline gets forType FixedAsset, the same value the coding-group filter
 * requires, so the new group matches on that field.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.constants.Language;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.WizardFixedTypesClassifications;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTOMasterGroup;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.enums.SubsidiaryType;
import com.alrito.specialserialization.ReflectionUtils;

import java.util.List;

@ActionsClass(entityTypes = { "FAType" })
public class FATypePostActions {

// One method serves every field listed here. A subsidiary account field left out of this list is
// not narrowed by it.
@SearcherContexts(
			{ 
					@SearcherContext(fieldId = "subsidiaryAccounts.mainAccount"), 
					@SearcherContext(fieldId = "subsidiaryAccounts.account1"), 
					@SearcherContext(fieldId = "subsidiaryAccounts.account2"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account3"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account4"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account5"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account6"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account7"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account8"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account9"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account10"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account11"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account14"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account15"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account16"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account17"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account18"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account19"),
					@SearcherContext(fieldId = "subsidiaryAccounts.account20"),
					

					
			})
	public DTOCriteria filterAccounts(ActionContext actionContext) {
		// Keeps only subsidiary accounts whose subsidiaryType matches the string form of
		// SubsidiaryType.FixedAsset.
		return DTOCriteriaBuilder.create().field("type").equal("Subsidiary").and().field("subsidiaryType")
				.equal(SubsidiaryType.FixedAsset.toString()).build();
	}
	@SearcherContext(fieldId = "assetCreationCodingGroup")
	public DTOCriteria filterAssetCreationCodingGroup(ActionContext context) {
		// isLeaf is compared as the string "true", so only leaf groups meant for fixed assets are
		// offered.
		return DTOCriteriaBuilder.create().field("forType").equal("FixedAsset").and().field("isLeaf")
				.equal(Boolean.toString(true)).build();
	}
	@SuggestionProvider(fieldId = "wizardClassification")
	public SuggestionList suggestWizardClassification(ActionContext context) {
		SuggestionList list = new SuggestionList();
		// Each field name found by reflection serves both as the suggestion's value and as the key
		// of its translation resource.
		List<String> fields = ReflectionUtils.classFieldsToList(WizardFixedTypesClassifications.class);
		for (String field : fields) {
			// Each item carries the raw name plus its Arabic and English translations of the same
			// resource.
			list.addItem(new SuggestionProvidedItem(field,
					TranslationUtil.translate(NaMaText.resource(field), Language.Arabic),
					TranslationUtil.translate(NaMaText.resource(field), Language.English)));
		}
		// Narrows the full list to what the user has typed so far in the field.
		return list.filter(context.fieldValueStr());
	}
	@QuickCreator(fieldId="assetCreationCodingGroup")	
	public Object assetCreationCodingGroupCreator(ActionContext context) {
			// The cast assumes the quick-created object for this field is a DTOMasterGroup.
			DTOMasterGroup createdObject = (DTOMasterGroup)context.getCreatedObject();

			// This matches the forType criterion in filterAssetCreationCodingGroup. isLeaf is not
			// set here.
			createdObject.setForType("FixedAsset");
			return createdObject;
		}
}
