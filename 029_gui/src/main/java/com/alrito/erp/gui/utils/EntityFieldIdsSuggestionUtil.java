/*
 * Builds autocomplete suggestion lists for GUI fields whose values are field ids, allowed values,
 * GUI action ids, entity or module names, or report parameter ids. Field and action candidates
 * come from entity metadata fetched through UIServerUtils, taken from a list of entity types, from
 * one entity type, or from the first line of a referenced entity type list; report parameters come
 * from the reporting web service. suggestListOfFieldsId narrows the fields with the options in
 * FieldSuggestionParamaters and passes their ids on to suggestFromHasIdList and
 * suggestFilterAndTranslateValues. Those two match the text after the last comma against each id
 * and its English and Arabic labels, and they put the earlier comma-separated text in front of
 * each suggestion so multi-value input is kept. Every method is static and no state is shared
 * between calls.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.HasIDUtil;
import com.alrito.common.HasId;
import com.alrito.common.constants.Language;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.EntityGUIActions;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.StringDistanceUtil;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.UIServerUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOEntityTypeList;
import com.alrito.specialserialization.EntityModulesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Static helpers only; each call builds and returns a new SuggestionList.
 */
public class EntityFieldIdsSuggestionUtil {

	/**
	 * Suggests report parameter ids that are not yet used, keeping those whose id contains the
	 * typed text, ignoring case. A null existingParameters counts as empty.
	 */
	public static SuggestionList suggestReportParameters(ActionContext c, EntityReferenceData reportRef, List<String> existingParameters) {
		if(existingParameters == null) {
			existingParameters = new ArrayList<>();
		}
		var result = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(reportRef)) {
			return result;
		} else {
			// Copies the list so removing the current value below does not change the caller's
			// list.
			existingParameters = new ArrayList<>(existingParameters);
			// The value now being edited is taken out of the used set, so that parameter can still
			// be suggested for this row.
			existingParameters.remove(c.fieldValueStr());
			var reportingWS = ServiceUtility.<ReportingWS>getUtilityServiceClient(ReportingWS.class, "basic");
			var metadata = reportingWS.getReportMetadata(new ByIdRequest(reportRef.getEntityType(), reportRef.getId())).getData();
			var  parameters = metadata.getMetadata().getAllParameterIds();
			for (var param : parameters) {
				var paramDetails = metadata.getMetadata().getQuestionField(param);
				// Parameters with no question field or no field type are skipped.
				if (paramDetails == null || paramDetails.getFieldType() == null) {
					continue;
				}
				if(existingParameters.contains(param)) {
					continue;
				}
				// An empty field value matches every parameter. Otherwise the value is cast to
				// String, so a non-String value would throw here.
				if (ObjectChecker.isEmptyOrNull(c.fieldValue()) || paramDetails.getId().toLowerCase().contains(((String) c.fieldValue()).toLowerCase())) {
					var item = new SuggestionProvidedItem(param);
					// Choosing the item also writes the parameter id into
					// parametersOverride.paramId.
					item.addFieldToUpdate(new GenericValue("parametersOverride.paramId", param));
					result.addItem(item);
				}
			}
			return result;
		}
	}

	/**
	 * Passes an empty limit list, which means no limit because the limit filter only applies when
	 * the list is non-empty.
	 */
	public static SuggestionList suggestListOfFieldsId(String entityType, EntityReferenceData entiyListRef, ActionContext c, FieldType... types) {
		return suggestListOfFieldsId(entityType, entiyListRef, c, new ArrayList<>(), types);
	}

	public static SuggestionList suggestListOfFieldsId(String entityType, EntityReferenceData entiyListRef, ActionContext c,
			List<String> limitOnlyTo, FieldType... types) {
		// No id prefix is required on this path.
		return suggestListOfFieldsId(new FieldSuggestionParamaters(entityType, entiyListRef, c, limitOnlyTo, null, types));
	}

	public static SuggestionList suggestListOfFieldsId(FieldSuggestionParamaters params) {
		// The context value must be a String or null; null becomes "".
		String fieldValueStr = (String) params.getContext().getFieldValue();
		fieldValueStr = ObjectChecker.toStringOrEmpty(fieldValueStr);
		List<FieldMetaData> list = new ArrayList<>();
		// Stays an empty metadata object when no entity source is set, so the header-only check
		// then runs against empty metadata.
		NaMaMetaData metadata = new NaMaMetaData();
		// Sources are tried in order: entityTypes, then entityType, then entityListRef. Only the
		// first non-empty one is used, and fields with no field type are dropped.
		if (ObjectChecker.isNotEmptyOrNull(params.getEntityTypes())) {
			List<FieldMetaData> fieldsMetaData = new ArrayList<>();
			for (String e : params.getEntityTypes()) {
				metadata = UIServerUtils.fetchMetaData(e);
				fieldsMetaData.addAll(new ArrayList<>(
						metadata.getFieldsMetaData().stream().filter(l -> l.getFieldType() != null).toList()));
			}
			// keep only the first field with each id across all entity types
			list = new ArrayList<>(fieldsMetaData.size());
			Set<String> seen = new HashSet<>();
			for (FieldMetaData fmd : fieldsMetaData) {
				// HashSet.add returns false for an id already seen, so a later entity type with
				// the same field id does not add it again.
				if (seen.add(fmd.getId())) {
					list.add(fmd);
				}
			}
		} else if (ObjectChecker.isNotEmptyOrNull(params.getEntityType())) {
			metadata = UIServerUtils.fetchMetaData(params.getEntityType());
			list = new ArrayList<>(metadata.getFieldsMetaData().stream().filter(l -> l.getFieldType() != null).toList());
		} else if (ObjectChecker.isNotEmptyOrNull(params.getEntityListRef())) {
			DTOEntityTypeList entityList = ActionContextUtils.getReference(params.getContext(), params.getEntityListRef());
			// Only the first line of the referenced list is used, so the list must have at least
			// one line.
			metadata = UIServerUtils.fetchMetaData(entityList.getLines().get(0).getEntityType());
			list = new ArrayList<>(metadata.getFieldsMetaData().stream().filter(l -> l.getFieldType() != null).toList());
		}

		List<FieldType> allowedTypes = Arrays.asList(params.getTypes());
		// The fixed discussion fields are added before filtering, so the type, limit, prefix and
		// extra filters also apply to them.
		if (params.isAddDiscussionFields()) {
			list.add(FieldMetaData.bigText("discussion.discussion"));
			list.add(FieldMetaData.binary("discussion.attachment1"));
			list.add(FieldMetaData.binary("discussion.attachment2"));
			list.add(FieldMetaData.binary("discussion.attachment3"));
			list.add(FieldMetaData.binary("discussion.attachment4"));
			list.add(FieldMetaData.genericReference("discussion.ref1"));
			list.add(FieldMetaData.genericReference("discussion.ref2"));
			list.add(FieldMetaData.date("discussion.date1"));
			list.add(FieldMetaData.date("discussion.date2"));
			list.add(FieldMetaData.time("discussion.time1"));
			list.add(FieldMetaData.time("discussion.time2"));
		}
		// Walking backwards lets remove(i) run without shifting entries that have not been checked
		// yet. A field is dropped as soon as any one filter rejects it.
		for (int i = list.size() - 1; i >= 0; i--) {
			FieldMetaData fmd = list.get(i);
			if (ObjectChecker.isNotEmptyOrNull(params.getLimitOnlyTo())
					&& !params.getLimitOnlyTo().contains(fmd.getFieldId())) {
				list.remove(i);
			} else if (params.getTypes().length > 0 && !allowedTypes.contains(fmd.getFieldType())) {
				list.remove(i);
			} else if (ObjectChecker.isNotEmptyOrNull(params.getIdMustStartWith())
					&& !fmd.getFieldId().startsWith(params.getIdMustStartWith())) {
				list.remove(i);
			} else if (params.isHeaderOnlyFields() && metadata.getFieldParentDetail(fmd.getFieldId()) != null) {
				list.remove(i);
			} else if (params.extraFilter != null && !params.extraFilter.test(fmd.getFieldId())) {
				list.remove(i);
			}
		}
		// For each generic reference field two text entries are inserted in front of it: after
		// both inserts at index i the order is id#code, id#type, id. The backward walk continues
		// at i-1, so the inserted entries are never revisited, and the filters above do not apply
		// to them.
		if(params.isAddTypeAndCodeForGenericRef()) {
			for(int i=list.size()-1; i >= 0; i--) {
				FieldMetaData fieldMetaData = list.get(i);
				if(fieldMetaData.getFieldType() == FieldType.Genericreference) {
					list.add(i, FieldMetaData.text(fieldMetaData.getId() + "#type"));
					list.add(i, FieldMetaData.text(fieldMetaData.getId() + "#code"));
				}
			}
		}
		// The raw cast lets the FieldMetaData list be passed as a HasId list; suggestFromHasIdList
		// removes entries from it in place.
		return suggestFromHasIdList(fieldValueStr, (List) list);
	}

	/**
	 * Suggests the allowed values of one field. The entity is resolved from entityType first, then
	 * from the first line of entiyListRef.
	 */
	public static SuggestionList suggestListAllowedValues(String entityType, String fieldId,
			EntityReferenceData entiyListRef, ActionContext c) {
		String fieldValueStr = (String) c.getFieldValue();
		fieldValueStr = ObjectChecker.toStringOrEmpty(fieldValueStr);
		List<HasId> list = new ArrayList<>();
		List<FieldMetaData> metaDataList = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(entityType)) {
			metaDataList = UIServerUtils.fetchMetaData(entityType).getFieldsMetaData();
		} else if (ObjectChecker.isNotEmptyOrNull(entiyListRef)) {
			DTOEntityTypeList entityList = ActionContextUtils.getReference(c, entiyListRef);
			metaDataList = UIServerUtils.fetchMetaData(entityList.getLines().get(0).getEntityType()).getFieldsMetaData();
		}
		FieldMetaData fieldMetaData = (FieldMetaData) HasIDUtil.find(fieldId, metaDataList);
		// An unknown field id, or no entity source at all, gives an empty list.
		if (fieldMetaData == null) {
			return new SuggestionList();
		}
		if (ObjectChecker.isNotEmptyOrNull(fieldMetaData.getAllowedValues())) {
			// Each allowed value is wrapped as a HasId through TO_STRING_AS_HAS_ID so the shared
			// id matcher can handle it.
			list = (List) fieldMetaData.getAllowedValues().stream().map(HasId.TO_STRING_AS_HAS_ID)
					.collect(Collectors.toList());
		}
		return suggestFromHasIdList(fieldValueStr, list);
	}

	/**
	 * Defaults: string-distance matching off, with a maximum distance of -1.
	 */
	public static SuggestionList suggestFromHasIdList(String fieldValue, List<? extends HasId> list) {
		return suggestFromHasIdList(fieldValue, list, false, -1);
	}

	/**
	 * The list must be modifiable, because ids already entered are removed from it in place.
	 * Example: for "a,b,cu" the prefix is "a,b,"; id "a" is dropped because the prefix starts with
	 * "a,", and id "b" is dropped because it contains ",b,".
	 */
	public static SuggestionList suggestFromHasIdList(String fieldValue, List<? extends HasId> list,
			Boolean useStringDistance, Integer maxStringDistance) {
		fieldValue = ObjectChecker.toStringOrEmpty(fieldValue);
		String valueBeforeLastComma = fieldValue;
		if (fieldValue.contains(",")) {
			// The trailing comma is kept so each id can be matched with a comma on both sides.
			valueBeforeLastComma = StringUtils.substringBeforeLast(valueBeforeLastComma, ",") + ",";
		} else {
			valueBeforeLastComma = "";
		}
		// drop ids that were already entered before the last comma
		for (int i = list.size() - 1; i >= 0; i--) {
			if (valueBeforeLastComma.startsWith(list.get(i).getId() + ",")
					|| valueBeforeLastComma.contains("," + list.get(i).getId() + ",")) {
				list.remove(i);
			}
		}
		SuggestionList suggestion = new SuggestionList();
		fieldValue = ObjectChecker.toStringOrEmpty(fieldValue);
		List<String> ids = HasIDUtil.getIds(list);
		suggestFilterAndTranslateValues(fieldValue, ids, suggestion, useStringDistance, maxStringDistance);
		return suggestion;
	}

	/**
	 * Runs the matcher with string-distance matching off.
	 */
	public static void suggestFilterAndTranslateValues(String fieldValue, List<String> ids, SuggestionList suggestion) {
		suggestFilterAndTranslateValues(fieldValue, ids, suggestion, false, -1);
	}

	/**
	 * Adds to the given suggestion list up to 20 matches from ids, in their given order. A null
	 * ids list gives no matches.
	 */
	public static void suggestFilterAndTranslateValues(String fieldValue, List<String> ids, SuggestionList suggestion,
			Boolean useStringDistance, Integer maxStringDistance) {
		if (ids == null) {
			ids = new ArrayList<>();
		}
		// Callers using the defaults pass useStringDistance false, so the distance check below is
		// never reached for them.
		maxStringDistance = ObjectChecker.getFirstNotEmptyOrZero(maxStringDistance, 50);
		String valueBeforeLastComma = fieldValue;
		if (fieldValue.contains(",")) {
			// Only the part after the last comma is matched. Example: "x,cu" matches "cu", and a
			// hit on id "customer" yields the value "x,customer" with "customer" shown as its
			// code.
			fieldValue = StringUtils.substringAfterLast(fieldValue, ",");
			valueBeforeLastComma = StringUtils.substringBeforeLast(valueBeforeLastComma, ",") + ",";
		} else {
			valueBeforeLastComma = "";
		}
		// An empty query is contained in every id, so with no text the first 20 ids are suggested.
		String valueInLowerCase = fieldValue.toLowerCase();
		// The forms of the query produced by StringUtils.arToEn and enToAr are tried only when the
		// plain lowercase query does not match.
		String arToEnValue = StringUtils.arToEn(valueInLowerCase);
		String enToArValue = StringUtils.enToAr(valueInLowerCase);
		// Stops once the list holds 20 suggestions, so ids late in the list may never be checked.
		for (int i = 0; i < ids.size() && suggestion.getSuggestions().size() < 20; i++) {
			String id = ids.get(i);
			String idInLowerCase = id.toLowerCase();
			// Labels come from the field-id translation in both languages. A missing translation
			// becomes "" and then matches only an empty query.
			String label = ObjectChecker.toStringOrEmpty(TranslationUtil.translateFieldId(Language.English, id));
			String labelInArabic = ObjectChecker.toStringOrEmpty(TranslationUtil.translateFieldId(Language.Arabic, id));
			if (fieldMatched(valueInLowerCase, idInLowerCase, label, labelInArabic)) {
				new SuggestionProvidedItem(valueBeforeLastComma + id, labelInArabic, label).displayCode(id)
						.addToListIfNotFount(suggestion.getSuggestions());
			} else if (fieldMatched(arToEnValue, idInLowerCase, label, labelInArabic)
					|| fieldMatched(enToArValue, idInLowerCase, label, labelInArabic)) {
				new SuggestionProvidedItem(valueBeforeLastComma + id, labelInArabic, label).displayCode(id)
						.addToListIfNotFount(suggestion.getSuggestions());
			} else if ((valueInLowerCase.contains("*") || valueInLowerCase.contains("?"))
					&& fieldMatchedUsingWildCards(valueInLowerCase, idInLowerCase, label, labelInArabic)) {
				new SuggestionProvidedItem(valueBeforeLastComma + id, labelInArabic, label).displayCode(id)
						.addToListIfNotFount(suggestion.getSuggestions());
			} else if (ObjectChecker.isTrue(useStringDistance) && (StringDistanceUtil.measure(valueInLowerCase,
					labelInArabic, 3) <= maxStringDistance.intValue()
					|| StringDistanceUtil.measure(valueInLowerCase, label, 3) <= maxStringDistance.intValue())) {
				new SuggestionProvidedItem(valueBeforeLastComma + id, labelInArabic, label).displayCode(id)
						.addToListIfNotFount(suggestion.getSuggestions());
			}
		}
	}

	/**
	 * A plain substring test of the query against the lowercase id, the lowercased English label
	 * and the lowercased Arabic label.
	 */
	private static boolean fieldMatched(String fieldValue, String idInLowerCase, String label, String labelInArabic) {
		return idInLowerCase.contains(fieldValue) || label.toLowerCase().contains(fieldValue)
				|| labelInArabic.toLowerCase().contains(fieldValue);
	}

	/**
	 * Runs StringDistanceUtil's wildcard pattern match of the query against the id and both
	 * labels.
	 */
	private static boolean fieldMatchedUsingWildCards(String fieldValue, String idInLowerCase, String label,
			String labelInArabic) {
		return StringDistanceUtil.wordContainsPatternWithWildCards(idInLowerCase, fieldValue)
				|| StringDistanceUtil.wordContainsPatternWithWildCards(label.toLowerCase(), fieldValue)
				|| StringDistanceUtil.wordContainsPatternWithWildCards(labelInArabic, fieldValue);
	}

	/**
	 * Suggests GUI action ids by substring match on the id and on English and Arabic labels.
	 * Unlike the field matchers it does not split on commas, has no 20-item cap, and uses the
	 * general translation instead of the field-id translation.
	 */
	public static SuggestionList suggestListOfGuiEntityAction(String entityType, EntityReferenceData entiyListRef,
			ActionContext c) {
		String fieldValueStr = (String) c.getFieldValue();
		EntityGUIActions actions = null;
		if (ObjectChecker.isNotEmptyOrNull(entityType)) {
			actions = UIServerUtils.fetchMetaData(entityType).getEntityActions();
		} else if (ObjectChecker.isNotEmptyOrNull(entiyListRef)) {
			DTOEntityTypeList entityList = ActionContextUtils.getReference(c, entiyListRef);
			actions = UIServerUtils.fetchMetaData(entityList.getLines().get(0).getEntityType()).getEntityActions();
		}
		SuggestionList suggestion = new SuggestionList();
		// With no entity source set, or metadata that has no actions, an empty list is returned.
		if (actions == null) {
			return suggestion;
		}
		fieldValueStr = ObjectChecker.toStringOrEmpty(fieldValueStr);
		String valueInLowerCase = fieldValueStr.toLowerCase();
		for (int i = 0; i < actions.getActions().size(); i++) {
			String id = actions.getActions().get(i).getId();
			String idInLowerCase = id.toLowerCase();
			String label = ObjectChecker.toStringOrEmpty(TranslationUtil.translate(Language.English, id));
			String labelInArabic = ObjectChecker.toStringOrEmpty(TranslationUtil.translate(Language.Arabic, id));
			if (idInLowerCase.contains(valueInLowerCase) || label.toLowerCase().contains(valueInLowerCase)
					|| labelInArabic.toLowerCase().contains(valueInLowerCase)) {
				new SuggestionProvidedItem(id, labelInArabic, label).addToListIfNotFount(suggestion.getSuggestions());
			}
		}
		return suggestion;
	}

	/**
	 * Matches the typed text against every entity name from EntityModulesUtil, with the 20-item
	 * cap and comma handling of the shared matcher.
	 */
	public static SuggestionList suggestEntities(ActionContext c) {
		var result = new SuggestionList();
		suggestFilterAndTranslateValues(c.fieldValueStr(), EntityModulesUtil.getAllEntitiesSorted(), result);
		return result;
	}
	
	/**
	 * Same as suggestEntities, but over the module list.
	 */
	public static SuggestionList suggestModules(ActionContext c) {
		var result = new SuggestionList();
		suggestFilterAndTranslateValues(c.fieldValueStr(), EntityModulesUtil.getAllModulesSorted(), result);
		return result;
	}

	public static FieldSuggestionParamaters params() {
		return new FieldSuggestionParamaters();
	}

	/**
	 * Mutable option holder for suggestListOfFieldsId. Use it through the fluent setters, which
	 * return this. Fields left null are ignored, apart from context, which the field suggestion
	 * reads its typed value from.
	 */
	public static class FieldSuggestionParamaters {

		private String entityType;
		private EntityReferenceData entityListRef;
		private List<String> entityTypes;
		private ActionContext context;
		private List<String> limitOnlyTo;
		private String idMustStartWith;
		/**
		 * The field types allowed through the filter; an empty array allows every type.
		 */
		private FieldType[] types;
		private boolean headerOnlyFields = false;
		private boolean addTypeAndCodeForGenericRef;
		private boolean addDiscussionFields;
		/**
		 * Called with each remaining field id; a false result drops that field.
		 */
		private Predicate<String> extraFilter;

		public static FieldSuggestionParamaters create() {
			return new FieldSuggestionParamaters();
		}

		public FieldSuggestionParamaters() {
			// An empty array instead of null keeps the getTypes().length check in the filter from
			// failing.
			types = new FieldType[0];
		}

		public FieldSuggestionParamaters(String entityType, EntityReferenceData entityListRef, ActionContext context,
				List<String> limitOnlyTo, String idMustStartWith, FieldType... types) {
			this.entityType = entityType;
			this.entityListRef = entityListRef;
			this.context = context;
			this.limitOnlyTo = limitOnlyTo;
			this.idMustStartWith = idMustStartWith;
			// Varargs gives an empty array when no types are passed, which again means no type
			// limit.
			this.types = types;
		}

		public String getEntityType() {
			return entityType;
		}

		public EntityReferenceData getEntityListRef() {
			return entityListRef;
		}

		public List<String> getEntityTypes() {
			return entityTypes;
		}

		public ActionContext getContext() {
			return context;
		}

		public List<String> getLimitOnlyTo() {
			return limitOnlyTo;
		}

		public String getIdMustStartWith() {
			return idMustStartWith;
		}

		public FieldType[] getTypes() {
			return types;
		}

		public boolean isHeaderOnlyFields() {
			return headerOnlyFields;
		}

		public boolean isAddTypeAndCodeForGenericRef() {
			return addTypeAndCodeForGenericRef;
		}

		public FieldSuggestionParamaters entityType(String entityType) {
			this.entityType = entityType;
			return this;
		}

		public FieldSuggestionParamaters entityTypes(String... entityTypes) {
			// Arrays.asList makes a fixed-size list backed by the arguments; the suggestion code
			// only reads it.
			this.entityTypes = Arrays.asList(entityTypes);
			return this;
		}

		public FieldSuggestionParamaters entityListRef(EntityReferenceData entityListRef) {
			this.entityListRef = entityListRef;
			return this;
		}

		public FieldSuggestionParamaters context(ActionContext context) {
			this.context = context;
			return this;
		}

		public FieldSuggestionParamaters limitOnlyTo(List<String> limitOnlyTo) {
			this.limitOnlyTo = limitOnlyTo;
			return this;
		}

		public FieldSuggestionParamaters idMustStartWith(String idMustStartWith) {
			this.idMustStartWith = idMustStartWith;
			return this;
		}

		/**
		 * Removes every listed type from the full FieldType set. If nothing remains, the result is
		 * an empty array, which the filter reads as no type limit at all.
		 */
		public FieldSuggestionParamaters allFieldTypesExcept(FieldType... except) {
			var types = new ArrayList<FieldType>(Arrays.asList(FieldType.values()));
			types.removeAll(Arrays.asList(except));
			return fieldTypes(types.toArray(new FieldType[0]));
		}

		public FieldSuggestionParamaters fieldTypes(FieldType... types) {
			this.types = types;
			return this;
		}

		public FieldSuggestionParamaters headerOnlyFields(boolean headerOnlyFields) {
			this.headerOnlyFields = headerOnlyFields;
			return this;
		}

		public FieldSuggestionParamaters addTypeAndCodeForGenericRef(boolean addTypeAndCodeForGenericRef) {
			this.addTypeAndCodeForGenericRef = addTypeAndCodeForGenericRef;
			return this;
		}

		/**
		 * Unlike the other options this setter returns void, so it cannot be chained.
		 */
		public void setAddDiscussionFields(boolean addDiscussionFields) {
			this.addDiscussionFields = addDiscussionFields;
		}

		public boolean isAddDiscussionFields() {
			return addDiscussionFields;
		}

		public FieldSuggestionParamaters extraFilter(Predicate<String> predicate) {
			this.extraFilter = predicate;
			return this;
		}
	}
}
