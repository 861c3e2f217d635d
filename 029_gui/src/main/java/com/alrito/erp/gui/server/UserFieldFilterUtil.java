/*
 * Builds the list of extra criteria that limit a field's choices. The criteria come from user
 * field filters linked to the book, term and group, from automatic filters for the entity type,
 * from an optional place filter, and from custom GUI metadata. Filter lines, criteria definitions
 * and automatic filter ids are read on first use and kept in static maps that all callers share. A
 * dynamic line has its ${field} placeholders filled, either here from context fields or by the
 * core service, and the result is then parsed into criteria. The nested listener clears every
 * cache when an entityChange event reports a change to one of the entity types those caches are
 * built from.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.StringPair;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.CustomPostActionReq;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.eventbus.AggregatedFilter;
import com.alrito.eventbus.EventFilter;
import com.alrito.eventbus.EventIdFilter;
import com.alrito.eventbus.EventPropertyFilter;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.eventbus.NaMaEventUtils;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;
import com.alrito.modules.commonbasic.contracts.details.DTOUserFieldFilterLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOUserFieldFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class UserFieldFilterUtil {

	/**
	 * Maps each filter id to a map from line key (fieldId, or fieldId.filteredType) to resolved
	 * criteria; getFieldCriteria fills it lazily and only evictCache empties it.
	 */
	private static Map<String, ConcurrentHashMap<String, DTOCriteria>> ruleIDFieldIdCriteriaMap = new ConcurrentHashMap<>();
	/**
	 * Maps each criteria definition id to its criteria, shared by all filters, so a definition
	 * used on many lines is read once.
	 */
	private static Map<String, DTOCriteria> criteriaDefinitionsMap = new ConcurrentHashMap<>();
	/**
	 * Maps each entity type to its automatic filter ids, loaded whole by extractFilterIds; null
	 * means not loaded, which is how evictCache forces a reload.
	 */
	private static volatile Map<String, List<String>> automaticFilters = null;
	/**
	 * Uses the same keys as ruleIDFieldIdCriteriaMap but holds every line of a filter, including
	 * lines without criteria, for dynamic filter lookup.
	 */
	private static Map<String, ConcurrentHashMap<String, DTOUserFieldFilterLine>> ruleIDFieldIdDynamicCriteriaMap = new ConcurrentHashMap<>();

	/**
	 * Called by the listener below, so the next lookup reads filters, definitions and automatic
	 * ids again.
	 */
	public static void evictCache() {
		ruleIDFieldIdCriteriaMap.clear();
		criteriaDefinitionsMap.clear();
		ruleIDFieldIdDynamicCriteriaMap.clear();
		automaticFilters = null;
	}

	/**
	 * Prefers a line keyed to the filtered type. For example, with lines price.Item and price,
	 * asking for price with type Item gives the first line's criteria and type Service falls back
	 * to the second. Returns null if the filter is missing or inactive or has no line for the
	 * field.
	 */
	public static DTOCriteria getFieldCriteria(String filterId, String fieldId, String filteredType) {
		ConcurrentHashMap<String, DTOCriteria> criteriaMap = ruleIDFieldIdCriteriaMap.get(filterId);
		if (criteriaMap == null) {
			ActionContext context = ActionContext.empty();
			DTOUserFieldFilter filter = ActionContextUtils.getReference(context,
					EntityReferenceData.id("UserFieldFilter", filterId));
			// A missing filter is not cached, so it is looked up again on every call.
			if (ObjectChecker.isEmptyOrNull(filter)) {
				return null;
			}
			ConcurrentHashMap<String, DTOCriteria> map = new ConcurrentHashMap<>();
			// An inactive filter is registered with an empty map, so it is remembered as having
			// no criteria.
			if (ObjectChecker.isTrue(filter.getInActive())) {
				ruleIDFieldIdCriteriaMap.put(filter.getId(), map);
				return null;
			}
			// A line without criteria, or whose definition can't be resolved, is left out, so the
			// field falls back to its plain-key line or to null.
			for (DTOUserFieldFilterLine line : filter.getLines()) {
				if (line.getCriteria() == null) {
					continue;
				}
				DTOCriteria criteria = fetchCriteria(context, line.getCriteria().getId());
				if (criteria != null) {
					// If two lines share a key, only the later one stays.
					map.put(calcFieldId(line), criteria);
				}
			}
			// Keyed by the filter's own id, so later calls hit the cache only when that id equals
			// the requested filterId.
			ruleIDFieldIdCriteriaMap.put(filter.getId(), map);
			criteriaMap = map;
		}

		DTOCriteria dtoCriteria = criteriaMap.get(fieldId + "." + filteredType);
		if (dtoCriteria != null) {
			return dtoCriteria;
		}
		dtoCriteria = criteriaMap.get(fieldId);
		return dtoCriteria;
	}

	/**
	 * Does the same lookup as getFieldCriteria but returns the whole line, so its dynamic filter
	 * text can be rendered; every line is stored, whatever its criteria.
	 */
	public static DTOUserFieldFilterLine getFieldDynamicCriteria(String filterId, String fieldId,
			String filteredType) {
		ConcurrentHashMap<String, DTOUserFieldFilterLine> linesMap = ruleIDFieldIdDynamicCriteriaMap.get(filterId);
		if (linesMap == null) {
			ActionContext context = ActionContext.empty();
			DTOUserFieldFilter filter = ActionContextUtils.getReference(context,
					EntityReferenceData.id("UserFieldFilter", filterId));
			if (ObjectChecker.isEmptyOrNull(filter)) {
				return null;
			}
			ConcurrentHashMap<String, DTOUserFieldFilterLine> map = new ConcurrentHashMap<>();
			if (ObjectChecker.isTrue(filter.getInActive())) {
				ruleIDFieldIdDynamicCriteriaMap.put(filter.getId(), map);
				return null;
			}
			for (DTOUserFieldFilterLine line : filter.getLines()) {
				map.put(calcFieldId(line), line);
			}
			ruleIDFieldIdDynamicCriteriaMap.put(filter.getId(), map);
			linesMap = map;
		}
		DTOUserFieldFilterLine dynamicCriteria = linesMap.get(fieldId + "." + filteredType);
		if (dynamicCriteria != null) {
			return dynamicCriteria;
		}
		dynamicCriteria = linesMap.get(fieldId);
		return dynamicCriteria;
	}

	/**
	 * Produces the storage key for a line, matching the two keys tried on lookup.
	 */
	private static String calcFieldId(DTOUserFieldFilterLine line) {
		if (ObjectChecker.isNotEmptyOrNull(line.getFilteredType())) {
			return line.getFieldId() + "." + line.getFilteredType();
		}
		return line.getFieldId();
	}

	/**
	 * Empty ids and definitions without criteria give null and are not cached, so they are fetched
	 * again next time.
	 */
	private static DTOCriteria fetchCriteria(ActionContext context, String id) {
		if (ObjectChecker.isEmptyOrNull(id)) {
			return null;
		}
		if (criteriaDefinitionsMap.containsKey(id)) {
			return criteriaDefinitionsMap.get(id);
		}
		DTOCriteriaDefinition criteria = ActionContextUtils.getReference(context,
				EntityReferenceData.id("CriteriaDefinition", id));
		if (criteria != null && criteria.fetchCriteria() != null) {
			criteriaDefinitionsMap.put(id, criteria.fetchCriteria());
			return criteriaDefinitionsMap.get(id);
		}
		return null;

	}

	/**
	 * Returns criteria in a fixed order: for each filter its plain criteria, then its rendered
	 * dynamic filter; then the field's extra filter from metadata; then its extra dynamic
	 * criteria. objectIndex is sent on as the line number.
	 */
	public static List<DTOCriteria> calcUserDefinedCriteria(String entityType, String sourceFieldId,
			HashMap<String, EntityReferenceData> bookTermGroupMap, String placeFilterId, String filteredType,
			HashMap<String, GenericValue> contextFields, Integer objectIndex) {
		List<DTOCriteria> userDefinedCriteria = new ArrayList<>();
		List<String> filterIds = extractFilterIds(entityType, bookTermGroupMap);
		// Appended after extractFilterIds has already removed duplicates, so the place filter
		// always comes last.
		if (ObjectChecker.isNotEmptyOrNull(placeFilterId)) {
			filterIds.add(placeFilterId);
		}
		for (String filterId : filterIds) {
			DTOCriteria userCriteria = getFieldCriteria(filterId, sourceFieldId, filteredType);
			if (userCriteria != null) {
				userDefinedCriteria.add(userCriteria);
			}
			DTOUserFieldFilterLine dynamicCriteria = getFieldDynamicCriteria(filterId, sourceFieldId, filteredType);
			if (ObjectChecker.isNotEmptyOrNull(dynamicCriteria)) {
				// These placeholder names are passed on so that their values can be substituted
				// into the dynamic filter text.
				List<String> fields = StringUtils.getAllInnerStrings(dynamicCriteria.getDynamicFilter(), "${", "}");
				String dynamicFilter = calcDynamicFilterFields(entityType, sourceFieldId, contextFields, objectIndex,
						dynamicCriteria, fields);
				userDefinedCriteria.add(DTOCriteria.criteriaFromStr(dynamicFilter));
			}
		}
		// Looks up a criteria definition id configured in custom GUI metadata for this entity
		// type, field and filtered type.
		String criteriaId = ReflectivelyProvidedServicesUtil.instance().getCustomGUIComponentsMetadata()
				.findFieldExtraFilter(entityType, sourceFieldId, filteredType);
		if (ObjectChecker.isNotEmptyOrNull(criteriaId)) {
			userDefinedCriteria.add(fetchCriteria(ActionContext.dummy(), criteriaId));
		}
		DTOCriteria dynamicTempoCriteria = calcFieldExtraDynamicCriteria(entityType, sourceFieldId, filteredType,
				contextFields, objectIndex);
		if (ObjectChecker.isNotEmptyOrNull(dynamicTempoCriteria)) {
			userDefinedCriteria.add(dynamicTempoCriteria);
		}
		return userDefinedCriteria;
	}

	/**
	 * Sends the metadata's dynamic criteria text to the core service with useTempo always true and
	 * parses the rendered string that comes back; returns null when the metadata defines none.
	 */
	private static DTOCriteria calcFieldExtraDynamicCriteria(String entityType, String sourceFieldId,
			String filteredType, HashMap<String, GenericValue> contextFields, Integer objectIndex) {
		String tempoCriteria = ReflectivelyProvidedServicesUtil.instance().getCustomGUIComponentsMetadata()
				.findFieldExtraDynamicCriteria(entityType, sourceFieldId, filteredType);
		if (ObjectChecker.isEmptyOrNull(tempoCriteria)) {
			return null;
		}
		CustomPostActionReq request = new CustomPostActionReq();
		request.setContext(contextFields);
		request.setEntityType(entityType);
		request.setFieldId(sourceFieldId);
		request.setLineNumber(objectIndex);
		request.setDynamicCriteria(tempoCriteria);
		request.setUseTempo(true);
		String renderedCriteria = ServiceUtility.getServiceClient(CoreWS.class)
				.evaluateTempoDynamicCriteriaFields(new SendRequest<>(request)).getData();
		return DTOCriteria.criteriaFromStr(renderedCriteria);
	}

	/**
	 * Replaces each ${field} with its value. A missing value becomes an empty string, e.g. "code =
	 * '${code}'" with code A1 gives "code = 'A1'". A quote in a value is doubled, as the criteria
	 * text quotes its values, so O'Brien gives "code = 'O''Brien'".
	 */
	private static String replaceFieldsInCriteria(DTOUserFieldFilterLine dynamicCriteria, List<String> fields,
			ListOfGenericValues values) {
		String dynamicFilter = dynamicCriteria.getDynamicFilter();
		for (String field : fields) {
			dynamicFilter = dynamicFilter.replace("${" + field + "}",
					ObjectChecker.toStringOrEmpty(values.findValue(field)).replace("'", "''"));
		}
		return dynamicFilter;
	}

	/**
	 * Uses one of three routes: with useTempo the core service renders the whole text; with
	 * indirect fields the service only supplies the placeholder values, which are substituted
	 * here; otherwise the values are read from the context fields and formatted locally.
	 */
	private static String calcDynamicFilterFields(String entityType, String sourceFieldId,
			HashMap<String, GenericValue> contextFields, Integer objectIndex, DTOUserFieldFilterLine dynamicCriteria,
			List<String> fields) {
		if (ObjectChecker.isTrue((dynamicCriteria.getUseTempo()))) {
			CustomPostActionReq request = createRequest(entityType, sourceFieldId, contextFields, objectIndex,
					dynamicCriteria);
			return ServiceUtility.getServiceClient(CoreWS.class)
					.evaluateTempoDynamicCriteriaFields(new SendRequest<>(request)).getData();
		}
		if (ObjectChecker.isTrue(dynamicCriteria.getHasIndirectFields())) {
			CustomPostActionReq request = createRequest(entityType, sourceFieldId, contextFields, objectIndex,
					dynamicCriteria);
			ListOfGenericValues values = ServiceUtility.getServiceClient(CoreWS.class)
					.extractDynamicCriteriaFields(new SendRequest<>(request)).getData();
			return replaceFieldsInCriteria(dynamicCriteria, fields, values);
		}
		ListOfGenericValues values = new ListOfGenericValues();
		Map<String, FieldType> types = new HashMap<>();
		// Read as pairs of type name then field name, so four entries give two pairs and a fifth,
		// unpaired entry is ignored.
		List<String> contexts = StringUtils.csvLineToListWithEmpty(dynamicCriteria.getDynamicContextFields());
		for (int i = 0; i + 1 < contexts.size(); i += 2) {
			FieldType type = parseFieldType(contexts.get(i));
			if (type != null) {
				types.put(contexts.get(i + 1), type);
			}
		}
		for (String field : fields) {
			// Each placeholder is read at objectIndex from the context field of the same name; a
			// field with no declared type is converted with a null type.
			Object o = UIServerUtils.extractContextFieldValue(contextFields.get(field), null, objectIndex, field, null);
			values.addValue(field, FieldTypesUtils.toString(types.get(field), o));
		}
		return replaceFieldsInCriteria(dynamicCriteria, fields, values);
	}

	/**
	 * Returns null for a name that is not a FieldType constant, so one bad entry doesn't fail the
	 * whole filter.
	 */
	private static FieldType parseFieldType(String fieldType) {
		try {
			return FieldType.valueOf(fieldType);
		} catch (IllegalArgumentException unknownFieldType) {
			return null;
		}
	}

	/**
	 * Builds the request shared by the two service routes above; unlike
	 * calcFieldExtraDynamicCriteria, it copies useTempo from the line.
	 */
	private static CustomPostActionReq createRequest(String entityType, String sourceFieldId,
			HashMap<String, GenericValue> contextFields, Integer objectIndex, DTOUserFieldFilterLine dynamicCriteria) {
		CustomPostActionReq request = new CustomPostActionReq();
		request.setContext(contextFields);
		request.setEntityType(entityType);
		request.setFieldId(sourceFieldId);
		request.setLineNumber(objectIndex);
		request.setDynamicCriteria(dynamicCriteria.getDynamicFilter());
		request.setUseTempo(dynamicCriteria.getUseTempo());
		return request;
	}

	/**
	 * Collects the book, term and group filter ids first, then the automatic ids for the entity
	 * type, and drops empty ids and duplicates while keeping first-seen order.
	 */
	private static List<String> extractFilterIds(String entityType,
			HashMap<String, EntityReferenceData> bookTermGroupMap) {
		// A null entity type looks up the ids stored under the empty key, which is also where
		// pairs with no entity type are stored.
		entityType = ObjectChecker.toStringOrEmpty(entityType);
		List<String> filterIds = new ArrayList<>();
		addFilterIdOf(bookTermGroupMap, filterIds, "book");
		addFilterIdOf(bookTermGroupMap, filterIds, "term");
		addFilterIdOf(bookTermGroupMap, filterIds, "group");
		// Read into a local once, so that an evictCache that runs meanwhile and sets the field to
		// null doesn't affect this call.
		Map<String, List<String>> filters = automaticFilters;
		// Several callers may each load the list at once; the last assignment wins.
		if (filters == null) {
			BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
			ListResult<StringPair> result = ws.listAutomaticFilterIds(new ServiceRequest());
			// A null list counts as no automatic filters, and that empty result is cached too.
			if (result.getList() == null) {
				result.setList(new ArrayList<>());
			}
			filters = new ConcurrentHashMap<>();
			for (StringPair pair : result.getList()) {
				filters.computeIfAbsent(ObjectChecker.toStringOrEmpty(pair.getX()), k -> new ArrayList<>())
						.add(pair.getY());
			}
			automaticFilters = filters;
		}

		List<String> automaticIds = filters.get(entityType);
		if (automaticIds != null) {
			filterIds.addAll(automaticIds);
		}
		return filterIds.stream().filter(ObjectChecker::isNotEmptyOrNull).distinct().collect(Collectors.toList());
	}

	private static void addFilterIdOf(HashMap<String, EntityReferenceData> bookTermGroupMap, List<String> filterIds,
			String bookOrTermOrGroupId) {
		// Adds the reference's filters value only when both the reference and that value are
		// non-empty; the value is cast to String.
		if (ObjectChecker.isNotEmptyOrNull(bookTermGroupMap.get(bookOrTermOrGroupId))
				&& ObjectChecker.isNotEmptyOrNull(bookTermGroupMap.get(bookOrTermOrGroupId).get("filters"))) {
			filterIds.add((String) bookTermGroupMap.get(bookOrTermOrGroupId).get("filters"));
		}

	}

	/**
	 * Registered as an event handler, it clears the caches in this class whenever one of the
	 * entity types they are built from changes.
	 */
	public static class UserFieldFilterCacheListener implements NaMaEventHandler {
		private EventFilter filter;

		@Override
		public boolean isInterestedInEvent(NaMaEvent2 event) {
			// Built on first use and then reused.
			if (filter == null) {
				filter = createFilter();
			}
			return NaMaEventUtils.isEventInteresting(event, filter);
		}

		/**
		 * Matches entityChange events whose entityType is any of the three listed types.
		 */
		private EventFilter createFilter() {
			return AggregatedFilter.all(EventIdFilter.create("entityChange"),
					EventPropertyFilter.anyValue("entityType",
							new String[] { "CriteriaDefinition", "UserFieldFilter", "GenericReferenceOverrider" }));
		}

		@Override
		public void handleEvent(NaMaEvent2 event) {
			// Any matching change clears all caches, not only the entries for the changed entity.
			evictCache();
		}

	}
}
