/*
 * Backs the GUI form for e-commerce product configurations with server-side actions: a bulk push
 * to the shop, suggestion lists for attribute codes, attribute values and category ids, field post
 * actors, a prevalidator and a search filter for the parent product. Both attribute suggestion
 * providers go through listAttributes, which asks the Magento utility service for the site's
 * attributes as JSON and turns each entry into an AttributeInfo. The post actors chain: changing
 * productType away from Simple clears parentProduct and calls its post actor, which resets item,
 * attribute set and category lines from the chosen parent. Choosing an item fills sku and names,
 * then builds category lines from the site's category config and attribute lines from the utility
 * service.
 */
package com.alrito.magento.postactions.util;

import com.alrito.common.Pair;
import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.magento.contracts.EcommerceCategoryConfigWS;
import com.alrito.modules.magento.contracts.MagentoUtilityWs;
import com.alrito.modules.magento.contracts.details.DTOEcommerceCategoryConfigLine;
import com.alrito.modules.magento.contracts.details.DTOEcommerceProductConfigAttributesLine;
import com.alrito.modules.magento.contracts.details.DTOEcommerceProductConfigCategoryLine;
import com.alrito.modules.magento.contracts.entities.DTOEcommerceCategoryConfig;
import com.alrito.modules.magento.contracts.entities.DTOEcommerceProductConfig;
import com.alrito.modules.magento.contracts.valueobjects.DTOCalcEcommerceItemAttributesRequest;
import com.alrito.modules.magento.contracts.valueobjects.DTOEcommerceListAttributesRequest;
import com.alrito.modules.magento.enums.EcommerceItemType;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "EcommerceProductConfig")
public class EcommerceProductConfigPostActions {

	/**
	 * Runs for the current entity or, from a list view, for every selected id; each id goes out in
	 * its own request, so a call that throws stops the loop after earlier ids were already sent.
	 */
	@GUIAction(id = "createOrUpdateEcommerceProduct", mustBeSaved = true, contextFields = { "listViewSelectedIds" })
	public GUIActionResult createOrUpdateEcommerceProduct(ActionContext actionContext, List<String> entityDocIds) {
		entityDocIds = actionContext.entityIdOrSelectedIds(entityDocIds);
		for (String entityDocId : entityDocIds) {
			// The results of the calls are not inspected, so success is returned whenever no call
			// throws.
			MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
			ws.createOrUpdateEcommerceProduct(new SendRequest(entityDocId));
		}
		return GUIActionResult.success();
	}

	/**
	 * Holds one attribute parsed from the service's JSON: its numeric id, its code, and
	 * label/value option pairs; options stay null when the entry has none.
	 */
	private static class AttributeInfo {
		private Integer id;
		private String code;
		private List<Pair<String, Object>> options;

		/**
		 * The attribute code fills all three text slots of the suggestion.
		 */
		private SuggestionProvidedItem toItem() {
			return new SuggestionProvidedItem(code, code, code, null);
		}

	}

	/**
	 * Scoped by the form's site and attribute set; with no site it returns an empty list without
	 * calling the service, otherwise the full list is fetched and then narrowed by the text in the
	 * field.
	 */
	@SuggestionProvider(fieldId = "customAttributesLines.attributeCode", contextFields = { "magentoSite", "attributeSetId" })
	public SuggestionList suggestAttributes(ActionContext context, EntityReferenceData site, String attributeSetId) {
		try {
			SuggestionList list = new SuggestionList();
			if (site == null) {
				return list;
			}
			list.setSuggestions(listAttributes(site.getId(), attributeSetId).stream().map(AttributeInfo::toItem).collect(Collectors.toList()));
			return list.filter(context.fieldValueStr());
		} catch (IOException e) {
			// IOException from reading the JSON response is rethrown wrapped in the service
			// exception.
			throw new NaMaServiceExcepption(e);
		}
	}

	@SuppressWarnings("unchecked")
	private List<AttributeInfo> listAttributes(String magentoSiteId, String attributeSetId) throws IOException {
		MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
		DTOEcommerceListAttributesRequest request = new DTOEcommerceListAttributesRequest();
		request.setSiteId(magentoSiteId);
		request.setAttributeSetId(attributeSetId);
		String data = ws.listEcommerceAttributes(new SendRequest(request)).getData();
		List<Map<String, Object>> list = NamaJSON.read(data, List.class);
		List<AttributeInfo> attributes = new ArrayList<>();
		for (Map<String, Object> map : list) {
			extractAttributes(map, attributes);
		}
		return attributes;
	}

	@SuppressWarnings("unchecked")
	private void extractAttributes(Map<String, Object> map, List<AttributeInfo> attributes) {
		AttributeInfo info = new AttributeInfo();
		// The info is added before its fields are set, so an entry without options still yields an
		// attribute with its id and code.
		attributes.add(info);
		// A missing attribute_id, or one whose parse yields null, is stored as 0; intValue drops
		// any fraction.
		info.id = NaMaMath.zeroIfNull(ObjectChecker.tryParseDecimal(ObjectChecker.toStringOrEmpty(map.get("attribute_id")))).intValue();
		info.code = ObjectChecker.toStringOrEmpty(map.get("attribute_code"));
		// Entries with no or empty options keep options null, which suggestAttributeValues treats
		// as having no values to offer.
		if (ObjectChecker.isEmptyOrNull(map.get("options"))) {
			return;
		}
		List<Map<String, Object>> options = (List) map.get("options");
		// Each option becomes a pair of its label text and its raw value, kept as an Object since
		// the JSON value need not be a string.
		info.options = options.stream().map(o -> new Pair<String, Object>(ObjectChecker.toStringOrEmpty(o.get("label")), o.get("value"))).collect(Collectors.toList());
	}

	/**
	 * Uses the attribute code already chosen on the same line to decide whose options to offer;
	 * with no site or no code it returns an empty list.
	 */
	@SuggestionProvider(fieldId = "customAttributesLines.value", contextFields = { "magentoSite", "attributeSetId", "customAttributesLines.attributeCode" })
	public SuggestionList suggestAttributeValues(ActionContext context, EntityReferenceData site, String attributeSetId, String code) {
		try {
			SuggestionList list = new SuggestionList();
			if (site == null || ObjectChecker.isEmptyOrNull(code)) {
				return list;
			}
			List<AttributeInfo> attributes = listAttributes(site.getId(), attributeSetId);
			// Codes are compared exactly and the first match wins, so if the response repeats a
			// code, the first entry's options are used.
			AttributeInfo info = attributes.stream().filter(a -> ObjectChecker.areEqual(a.code, code)).findFirst().orElse(null);
			if (info == null || ObjectChecker.isEmptyOrNull(info.options)) {
				return list;
			}
			// The option value, as text, is the first argument and the label fills the other two;
			// for example, label "Red" with value 5 gives an item of "5", "Red", "Red".
			list.setSuggestions(info.options.stream()
					.map(p -> new SuggestionProvidedItem(ObjectChecker.toStringOrEmpty(p.getY()), p.getX(), p.getX(), null))
					.collect(Collectors.toList()));
			return list.filter(context.fieldValueStr());
		} catch (IOException e) {
			throw new NaMaServiceExcepption(e);
		}
	}

	/**
	 * Choosing any type other than Simple clears parentProduct and runs its post actor. That resets item, attribute
	 * set and category lines too.
	 */
	@PostActor(value = "productType", fieldsToPrevalidate = { "parentProduct" })
	public ListOfGenericValues postProductType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Only an exact match on the enum name Simple keeps parentProduct; a null or empty type
		// also clears it.
		if (!ObjectChecker.areEqual(actionContext.fieldValueStr(), EcommerceItemType.Simple.name())) {
			values.addValue("parentProduct", null);
			values.addCalledPostActor("parentProduct");
		}
		return values;
	}

	@PreValidator(value = "parentProduct", contextFields = { "productType" })
	public WidgetState preValidateParentProduct(ActionContext actionContext, String productType) {
		// The widget state follows the same exact Simple test that postProductType uses to decide
		// when to clear this field.
		return WidgetState.fromBoolean(ObjectChecker.areEqual(productType, EcommerceItemType.Simple.name()));
	}

	@PostActor("parentProduct")
	public ListOfGenericValues postParentProduct(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field's reference is resolved to the full parent entity so that its item, attribute
		// set and category lines can be copied.
		DTOEcommerceProductConfig parentProduct = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		List<DTOEcommerceProductConfigCategoryLine> categories = new ArrayList<>();
		if (parentProduct == null) {
			values.addValue("item", null);
			// With no parent, item is cleared and the attribute set is reset to the literal "4".
			values.addValue("attributeSetId", "4");
		} else {
			values.addValue("item", parentProduct.getItem());
			values.addValue("attributeSetId", parentProduct.getAttributeSetId());
			categories.addAll(parentProduct.getCategoryLines());
			// Each copied category line is given a fresh id from SequentialUUID.guiUUID before
			// being sent to the form.
			categories.forEach(l -> l.setId(SequentialUUID.guiUUID()));
		}
		// The list is sent even when empty, so clearing the parent also empties categoryLines.
		values.addValue("categoryLines", FlatObjectUtilies.processCollection(categories, "categoryLines"));
		return values;
	}

	@PostActor(value = "item", contextFields = { "magentoSite" })
	public ListOfGenericValues postItem(ActionContext actionContext, EntityReferenceData siteRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvItem item = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		// The item's code becomes the sku and its two names are copied; without an item, no field
		// is changed.
		if (item != null) {
			values.addValue("sku", item.getCode());
			values.addValue("name1", item.getName1());
			values.addValue("name2", item.getName2());
		}
		// Category and attribute lines are rebuilt only when both the item and the site are set;
		// otherwise neither field is touched.
		if (item != null && siteRef != null) {
			EcommerceCategoryConfigWS ws = ServiceUtility.getServiceClient("EcommerceCategoryConfig");
			ListPageMatchingRequest request = new ListPageMatchingRequest();
			request.setCriteria(DTOCriteriaBuilder.create().field("magentoSite.id").equal(siteRef.getId()).build());
			// Only the first category config found for the site is used; with none, no category
			// lines are built, but attribute lines are still fetched.
			DTOEcommerceCategoryConfig config = CollectionsUtility.getFirst(ws.listPageMatching(request).getList());
			List<DTOEcommerceProductConfigCategoryLine> categoryLines = new ArrayList<>();
			// Gathers the item's non-empty category, class, section and brand references, which
			// are the values a config line can match.
			List<EntityReferenceData> itemAttributes =
					CollectionsUtility.listOfNotEmptyObjects(item.getCategory1(), item.getCategory2(), item.getCategory3(), item.getCategory4(), item.getCategory5(), item.getItemClass1(),
							item.getItemClass2(), item.getItemClass3(), item.getItemClass4(), item.getItemClass5(), item.getItemClass6(), item.getItemClass7(), item.getItemClass8(), item.getItemClass9(),
							item.getItemClass10(), item.getSection(), item.getBrand());
			if (config != null) {
				for (DTOEcommerceCategoryConfigLine line : config.getLines()) {
					// A config line counts when its e-commerce category equals one of the item's
					// references; for example, if it equals the item's brand, that line's
					// categoryId becomes a new category line.
					if (!itemAttributes.contains(line.getEcommerceCategory())) {
						continue;
					}
					DTOEcommerceProductConfigCategoryLine l = new DTOEcommerceProductConfigCategoryLine();
					categoryLines.add(l);
					l.setCategoryId(line.getCategoryId());
				}
			}

			MagentoUtilityWs utilityWs = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
			DTOCalcEcommerceItemAttributesRequest calcRequest = new DTOCalcEcommerceItemAttributesRequest();
			calcRequest.setSiteId(siteRef.getId());
			calcRequest.setItemId(item.getId());
			// Attribute lines are computed by the service for this site and item and are sent
			// unchanged as productAttributesLines.
			List<DTOEcommerceProductConfigAttributesLine> list = utilityWs.calculateEcommerceAttributes(new SendRequest(calcRequest)).getList();
			// categoryLines is sent even when no config line matched, which leaves the field
			// empty.
			values.addValue("categoryLines", FlatObjectUtilies.processCollection(categoryLines, "categoryLines"));
			values.addValue("productAttributesLines", FlatObjectUtilies.processCollection(list, "productAttributesLines"));
			return values;
		}
		return values;
	}

	@SuggestionProvider(fieldId = "categoryLines.categoryId", contextFields = { "magentoSite" })
	public SuggestionList suggestCategoryId(ActionContext context, EntityReferenceData site) {
		SuggestionList list = new SuggestionList();
		if (site == null) {
			return list;
		}
		// Category suggestions reuse the category listing of EcommerceCategoryConfigPostActions,
		// mapped to id items and narrowed by the typed text.
		list.setSuggestions(EcommerceCategoryConfigPostActions.listCategories(site.getId()).stream().map(EcommerceCategoryConfigPostActions.CategoryInfo::toIdItem)
				.collect(Collectors.toList()));
		return list.filter(context.fieldValueStr());
	}

	@SearcherContext(fieldId = "parentProduct")
	public DTOCriteria filterParentProduct(ActionContext context) {
		// The parent product search only offers configurations whose productType is Configurable.
		return DTOCriteriaBuilder.create().field("productType").equal(EcommerceItemType.Configurable.name()).build();
	}

}
