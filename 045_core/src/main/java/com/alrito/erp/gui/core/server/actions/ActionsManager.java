/*
 * Builds the field metadata for one entity type's screen by merging GUI field descriptions, then
 * per-field actions (generic ones first, entity-specific ones second), then entity-level actions,
 * all read from ActionsRepository. Reference-like fields also get a set of dynamic search-context
 * fields. These come from a process-wide map built lazily from the user field filters returned by
 * a service call. CacheEvicter drops that map when a UserFieldFilter entity changes, so the next
 * lookup rebuilds it from the service.
 */
package com.alrito.erp.gui.core.server.actions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.GuiFieldDescription;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.metadata.FieldInformation;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.eventbus.AggregatedFilter;
import com.alrito.eventbus.EventFilter;
import com.alrito.eventbus.EventIdFilter;
import com.alrito.eventbus.EventPropertyFilter;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.eventbus.NaMaEventUtils;
import com.alrito.modules.commonbasic.contracts.UserFieldFilterWS;
import com.alrito.modules.commonbasic.contracts.details.DTOUserFieldFilterLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOUserFieldFilter;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ActionsManager {

	public static void mergeMetaData(NaMaMetaData metaData, EditScreenLayout editScreenLayout, String entityType) {
		// GUI fields are added first so that the loop in mergeValidationInfo over
		// getFieldsMetaData also covers them.
		mergeGuiFieldsInfo(metaData, editScreenLayout);
		mergeValidationInfo(metaData, entityType);
		metaData.setEntityActions(ActionsRepository.getEntityGUIActions(entityType));
	}

	private static void mergeGuiFieldsInfo(NaMaMetaData metaData, EditScreenLayout editScreenLayout) {
		// The entity type is read from the metadata owner here, not taken from the caller's
		// argument.
		String entityType = metaData.getOwner().getOwnerId();
		Map<String, GuiFieldDescription> gFields = ActionsRepository.getGuiFieldsMap(entityType);
		if (gFields == null)
			return;
		for (Entry<String, GuiFieldDescription> guiField : gFields.entrySet()) {
			addExtraFieldMeta(metaData, guiField.getValue());
		}
	}

	private static void addExtraFieldMeta(NaMaMetaData metaData, GuiFieldDescription desc) {
		if (desc != null) {
			FieldMetaData fieldMetaData = createFieldMetaData(desc);
			metaData.getFieldsMetaData().add(fieldMetaData);
		}
	}

	/**
	 * A GUI field is created with its id and enabled flag, then each property of the description
	 * is copied across one to one.
	 */
	public static FieldMetaData createFieldMetaData(GuiFieldDescription desc) {
		FieldMetaData fieldMetaData = FieldMetaData.guiField(desc.getFieldId(), desc.isEnabled());
		fieldMetaData.setFieldType(desc.getType());
		fieldMetaData.setReferencedEntityType(desc.getReferenceEntityType());
		fieldMetaData.setCalculated(desc.isCalculated());
		fieldMetaData.setDefaultValue(desc.getDefaultValue());
		fieldMetaData.setDefaultEntityType(desc.getDefaultEntityType());
		fieldMetaData.setAllowedValues(desc.getAllowedValues());
		fieldMetaData.setRelatedToFeature(desc.getRelatedToFeature());
		fieldMetaData.setEnumTypeName(desc.getEnumTypeName());
		fieldMetaData.setList(desc.isList());
		fieldMetaData.setOnListOkRunAction(desc.getOnListOkRunAction());
		fieldMetaData.setOnOkKeepSelectedItemsOnly(desc.getOnOkKeepSelectedItemsOnly());
		return fieldMetaData;
	}

	private static void mergeValidationInfo(NaMaMetaData metaData, String entityType) {
		Map<String, FieldActions> entityActions = ActionsRepository.getEntityActions(entityType);
		// A null key fetches the generic actions; they are merged first, so the entity-specific
		// pass merges onto the field information the generic pass produced.
		Map<String, FieldActions> genericActions = ActionsRepository.getEntityActions(null);
		mergeActionsIntoMetadata(metaData, genericActions);
		mergeActionsIntoMetadata(metaData, entityActions);

		for (FieldMetaData fieldMetaData : metaData.getFieldsMetaData()) {
			// Fields with no entity-specific actions still go through a fresh FieldActions merge,
			// which is then stored in the entity's map under the field id.
			if (entityActions.get(fieldMetaData.getFieldId()) == null) {
				FieldActions fieldActions = new FieldActions();
				fieldMetaData.setFieldInformation(
						fieldActions.mergeGuiInfoIntoBizServerInfo(fieldMetaData.getFieldInformation()));
				// Only the two reference types qualify here, unlike mergeActionsIntoMetadata,
				// which also matches ids ending in item_DOT_itemCode.
				if (fieldMetaData.getFieldType() == FieldType.Reference
						|| fieldMetaData.getFieldType() == FieldType.Genericreference)
					fieldMetaData.getFieldInformation().setDynamicSearchContextFields(
							calcDynamicSearchContextFields(entityType, fieldMetaData.getFieldId()));
				entityActions.put(fieldMetaData.getFieldId(), fieldActions);
			}
		}
	}

	private static void mergeActionsIntoMetadata(NaMaMetaData metaData, Map<String, FieldActions> genericActions) {
		for (Entry<String, FieldActions> entry : genericActions.entrySet()) {
			String fieldId = entry.getKey();
			FieldMetaData fieldMetaData = metaData.getFieldMetadata(fieldId);
			// An action for a field the metadata doesn't list yet creates that field with an empty
			// FieldInformation, giving the merge a base to work on.
			if (fieldMetaData == null) {
				fieldMetaData = new FieldMetaData(fieldId);
				fieldMetaData.setFieldInformation(new FieldInformation(fieldId));
				metaData.getFieldsMetaData().add(fieldMetaData);
			}
			fieldMetaData.setFieldInformation(
					entry.getValue().mergeGuiInfoIntoBizServerInfo(fieldMetaData.getFieldInformation()));
			// An id ending in ".item.itemCode" gets context fields even when its type is not a
			// reference.
			if (fieldMetaData.getFieldType() == FieldType.Reference
					|| fieldMetaData.getFieldType() == FieldType.Genericreference
					|| fieldMetaData.getFieldId().endsWith(item_DOT_itemCode)) {
				fieldMetaData.getFieldInformation()
						.setDynamicSearchContextFields(calcDynamicSearchContextFields(metaData.getOwner().getOwnerId(),
								fieldMetaData.getFieldId()));
			}
		}

	}

	public static final String item_DOT_itemCode = ".item.itemCode";

	/**
	 * Event handler registered elsewhere; the filter is built on the first isInterestedInEvent
	 * call and reused afterwards.
	 */
	public static class CacheEvicter implements NaMaEventHandler {
		private EventFilter filter;

		@Override
		public boolean isInterestedInEvent(NaMaEvent2 event) {
			if (filter == null)
				filter = createFilter();
			return NaMaEventUtils.isEventInteresting(event, filter);
		}

		private EventFilter createFilter() {
			// Both conditions must hold: the event id is "entityChange" and the entityType
			// property is "UserFieldFilter".
			return AggregatedFilter.all(EventIdFilter.create("entityChange"),
					EventPropertyFilter.anyValue("entityType", "UserFieldFilter"));
		}

		@Override
		public void handleEvent(NaMaEvent2 event) {
			ActionsManager.clearFiltersMap();
		}

	}

	public static void clearFiltersMap() {
		// Nulling the map makes the next calcDynamicSearchContextFields call rebuild it from the
		// service.
		dynamicFilters = null;
	}

	private static Set<String> calcDynamicSearchContextFields(String entityType, String fieldId) {
		Map<String, Set<String>> filters;
		// The volatile field is copied to a local variable on each pass, and the pass repeats
		// until a built map is seen, because a concurrent clear can null the field again right
		// after init. The rest of the method then works on that one map.
		while ((filters = dynamicFilters) == null) {
			initDynamicFiltersMap();
		}
		// Both the bare field key and the entity-qualified key are looked up, e.g. entityType
		// "Order", fieldId "customer" reads "customer" and "Order.customer".
		Set<String> fields = CollectionsUtility.join(filters.get(fieldId),
				filters.get(entityType + "." + fieldId));
		if (fieldId.endsWith(item_DOT_itemCode)) {
			// Traced: fieldId "lines.item.itemCode" gives "lines.item" plus ".item", i.e.
			// "lines.item.item", which is then looked up both bare and prefixed with the entity
			// type.
			String itemDotItem = StringUtils.substringBeforeLast(fieldId, ".") + ".item";
			fields.addAll(CollectionsUtility.join(filters.get(itemDotItem),
					filters.get(entityType + "." + itemDotItem)));
		}
		return fields;
	}

	/**
	 * Null means not built yet; initDynamicFiltersMap writes it only once the map is complete.
	 */
	private static volatile Map<String, Set<String>> dynamicFilters = null;

	private static void initDynamicFiltersMap() {
		// Filled locally and published only at the end, so readers never see a half-built map.
		Map<String, Set<String>> filters = new ConcurrentHashMap<String, Set<String>>();
		// Only filters whose hasDynamicFilters is true are fetched.
		List<DTOUserFieldFilter> list = ServiceUtility.getServiceClient(UserFieldFilterWS.class)
				.listPageMatching(new ListPageMatchingRequest("UserFieldFilter",
						DTOCriteriaBuilder.create().field("hasDynamicFilters").equal(true).build()))
				.getList();
		if (ObjectChecker.isEmptyOrNull(list)) {
			// An empty result still publishes an empty map, so the wait loop in
			// calcDynamicSearchContextFields ends.
			dynamicFilters = filters;
			return;
		}
		for (DTOUserFieldFilter dtoUserFieldFilter : list) {
			// Inactive filters contribute nothing.
			if (ObjectChecker.isTrue(dtoUserFieldFilter.getInActive()))
				continue;
			for (DTOUserFieldFilterLine line : dtoUserFieldFilter.getLines()) {
				if (ObjectChecker.isEmptyOrNull(line.getDynamicContextFields()))
					continue;
				String key = line.getFieldId();
				// A filter with a forType gets keys qualified the same way
				// calcDynamicSearchContextFields looks them up, e.g. forType "Order" and field
				// "customer" gives "Order.customer".
				if (ObjectChecker.isNotEmptyOrNull(dtoUserFieldFilter.getForType())) {
					key = dtoUserFieldFilter.getForType() + "." + key;
				}
				// Empty entries are kept so pair positions stay aligned; "a,b,c" yields the pair
				// (a,b), and the unpaired "c" is dropped by the loop below.
				List<String> strings = StringUtils.csvLineToListWithEmpty(line.getDynamicContextFields());
				Set<String> fields = filters.computeIfAbsent(key, (k) -> new HashSet<String>());
				// values come in pairs; the second of each pair is the context field
				for (int i = 0; i + 1 < strings.size(); i += 2) {
					fields.add(strings.get(i + 1));
				}
			}
		}
		dynamicFilters = filters;
	}
}
