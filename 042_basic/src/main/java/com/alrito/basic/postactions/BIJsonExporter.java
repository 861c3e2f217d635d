/*
 * Gathers every record reachable from the open dashboard or widget and hands them to
 * ImportExportUtils as one JSON export request. The collect methods call one another recursively,
 * following sub-dashboards, charts, cross-filter bindings, group lines, data sources, definitions,
 * comparison configs and drill-down targets read from the chart config JSON. Two shared sets hold
 * the state. underProcess stops a record from being walked twice. recordsByType keeps what was
 * found in insertion order. Neither set is ever cleared, so what one export() call collects is
 * still held by the instance and shows up in any later call on the same instance.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericGUIActions;
import com.alrito.erp.gui.utils.ExportEntitiesRequest;
import com.alrito.erp.gui.utils.ImportExportUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTODashBoardCrossFilterBinding;
import com.alrito.modules.basic.contracts.details.DTODashBoardDBGroupLine;
import com.alrito.modules.basic.contracts.details.DTODashBoardLine;
import com.alrito.modules.basic.contracts.details.DTODashBoardWidgetCrossFilterBinding;
import com.alrito.modules.basic.contracts.details.DTODashboardSubDashboardLine;
import com.alrito.modules.basic.contracts.details.DTOExportedFilesLine;
import com.alrito.modules.basic.contracts.entities.DTOBICrossFilter;
import com.alrito.modules.basic.contracts.entities.DTODashBoard;
import com.alrito.modules.basic.contracts.entities.DTODashBoardWidget;
import com.alrito.modules.basic.enums.ExporetdFields;
import com.alrito.modules.basic.enums.ImportingExportingType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Walks a DashBoard -> Widget -> Cross Filter -> Period Comparison chain following
 * every outgoing reference, and produces an {@link ExportEntitiesRequest} whose
 * details are ordered by dependency. The actual serialisation is delegated
 * to {@link ImportExportUtils}.
 */
public class BIJsonExporter {

	/**
	 * Supplies the root type and id, and is used for every reference lookup and for the export
	 * itself.
	 */
	private final ActionContext context;

	/** Records already walked, keyed by type and id -- guards against reference cycles. */
	private final Set<String> underProcess = new HashSet<>();
	/** Every record found, bucketed by entity type. */
	private final Map<String, LinkedHashSet<EntityReferenceData>> recordsByType = new LinkedHashMap<>();

	public BIJsonExporter(ActionContext context) {
		this.context = context;
	}

	/** Collects the closure and exports it, delegating all writing to ImportExportUtils. */
	public GUIActionResult export() {
		// The root type is also passed to the request as the exported unique entity type.
		String rootType = context.getEntityType();
		collectRoot(EntityReferenceData.id(rootType, context.getEntityId()));
		return ImportExportUtils.exportInstance(context, buildRequest(rootType)).exportRecords();
	}

	/**
	 * Only "DashBoardWidget" is treated as a widget root; every other root type is resolved as a
	 * dashboard.
	 */
	private void collectRoot(EntityReferenceData rootRef) {
		if (ObjectChecker.areEqual(rootRef.getEntityType(), "DashBoardWidget")) {
			collectWidget(resolveWidget(rootRef));
		} else {
			collectDashboard(resolveDashboard(rootRef));
		}
	}

	private void collectDashboard(DTODashBoard dashboard) {
		// The record is marked before any recursion, so a dashboard reached again through its own
		// sub-dashboards or drill-downs returns here on the second visit.
		if (dashboard == null || !markUnderProcess("DashBoard", dashboard.getId()))
			return;
		// Sub-dashboards are collected before this dashboard is added, so inside the DashBoard
		// bucket a child always sits ahead of the parent that contains it.
		for (DTODashboardSubDashboardLine sub : dashboard.getSubDashboards())
			collectDashboard(resolveDashboard(sub.getSubDashboard()));
		addRecord(dashboard.toRef());
		for (DTODashBoardLine chart : dashboard.getCharts())
			collectWidget(resolveWidget(chart.getElement()));
		for (DTODashBoardCrossFilterBinding binding : dashboard.getCrossFilterBindings())
			collectCrossFilter(resolveCrossFilter(binding.getCrossFilter()));
		for (DTODashBoardDBGroupLine group : dashboard.getDetails())
			addRecord(group.getDashBoardGroup());
	}

	private void collectWidget(DTODashBoardWidget widget) {
		if (widget == null || !markUnderProcess("DashBoardWidget", widget.getId()))
			return;
		// addRecord ignores an empty reference, so a widget with no data source or definition adds
		// nothing for it.
		addRecord(widget.getWizardDataSource());
		// The linked ReportDefinition is exported as a record of its own.
		addRecord(widget.getDefinition());
		// The widget's own cross filter and its bindings may name the same filter; the
		// underProcess check lets it be walked only once.
		collectCrossFilter(resolveCrossFilter(widget.getCrossFilterRef()));
		for (DTODashBoardWidgetCrossFilterBinding binding : widget.getCrossFilterBindings())
			collectCrossFilter(resolveCrossFilter(binding.getCrossFilter()));
		// Drill-down targets are collected before the widget is added, so a target widget precedes
		// the widget that drills into it.
		collectDrillDownTargets(widget.getChartConfigJSON());
		addRecord(widget.toRef());
	}

	private void collectCrossFilter(DTOBICrossFilter crossFilter) {
		if (crossFilter == null || !markUnderProcess("BICrossFilter", crossFilter.getId()))
			return;
		// The comparison config is added ahead of the cross filter itself, matching the export
		// order in which configs come first.
		addRecord(crossFilter.getComparisonConfig());
		addRecord(crossFilter.toRef());
	}

	/**
	 * Drill-down targets are stored inside the widget's chartConfigJSON rather than as
	 * entity fields, and may reference by id or by code, so they are resolved
	 * explicitly.
	 */
	private void collectDrillDownTargets(String chartConfigJSON) {
		if (ObjectChecker.isEmptyOrNull(chartConfigJSON))
			return;
		// Anything that does not parse to a Map, or has no drillDownMapping list, is skipped
		// without error.
		Object parsed = GenericValue.assistant.readJSON(chartConfigJSON, Map.class);
		if (!(parsed instanceof Map<?, ?> config))
			return;
		Object drillDownMapping = config.get("drillDownMapping");
		if (!(drillDownMapping instanceof List<?> mappings))
			return;
		for (Object next : mappings) {
			if (!(next instanceof Map<?, ?> mapping))
				continue;
			@SuppressWarnings("unchecked")
			Map<String, Object> entry = (Map<String, Object>) mapping;
			// Only a targetType of "dashboard" goes to the dashboard branch; any other value, or
			// none, is treated as a widget target.
			if (ObjectChecker.areEqual(asString(entry.get("targetType")), "dashboard"))
				collectDashboard(resolveDashboard(refByIdOrCode("DashBoard", entry.get("targetDashboardId"),
						entry.get("targetDashboardCode"))));
			else
				collectWidget(resolveWidget(refByIdOrCode("DashBoardWidget", entry.get("targetWidgetId"),
						entry.get("targetWidgetCode"))));
			// Filters are read for every mapping, whichever kind of target it has.
			collectDrillDownFilters(entry.get("filters"));
		}
	}

	private void collectDrillDownFilters(Object filters) {
		if (!(filters instanceof List<?> entries))
			return;
		for (Object next : entries) {
			if (!(next instanceof Map<?, ?> filter))
				continue;
			@SuppressWarnings("unchecked")
			Map<String, Object> entry = (Map<String, Object>) filter;
			collectCrossFilter(resolveCrossFilter(refByIdOrCode("BICrossFilter", entry.get("crossFilterId"),
					entry.get("crossFilterCode"))));
		}
	}

	/** JSON, all fields, no internal ids, and the whole closure as one export unit. */
	private ExportEntitiesRequest buildRequest(String rootType) {
		ExportEntitiesRequest request = new ExportEntitiesRequest();
		request.setExportingType(ImportingExportingType.JSON.name());
		request.setExportFormattedJson(true);
		request.setExportedFields(ExporetdFields.ExportAllFields.name());
		request.setExportedFieldsList("");
		request.setIncludeIdField(false);
		request.setIncludeLinesIDs(false);
		request.setExportInnerReference(false);
		request.setFromFilesExportMenu(false);
		request.setExcludeDimensionFields(true);
		// The root type becomes the export's unique entity type, while the details still carry
		// records of every collected type.
		request.setExportedUniqueEntityType(rootType);
		request.setExportHandler(GenericGUIActions.defaultExportFileHandler());
		request.setDetails(buildDetailsInDependencyOrder());
		return request;
	}

	/**
	 * Orders the collected records so that everything a record depends on appears before
	 * it.
	 */
	private List<DTOExportedFilesLine> buildDetailsInDependencyOrder() {
		List<DTOExportedFilesLine> details = new ArrayList<>();
		// Records are emitted bucket by bucket in this order, and in insertion order within a
		// bucket; buckets whose type is not listed here are collected but never reach the details.
		String[] dependenciesFirst = {"BIPeriodComparisonConfig", "BICrossFilter", "DashBoardWidgetWizard",
				"ReportDefinition", "DashBoardWidget", "DashBoardGroup", "DashBoard"};
		for (String type : dependenciesFirst)
			for (EntityReferenceData ref : recordsByType.getOrDefault(type, new LinkedHashSet<>())) {
				DTOExportedFilesLine line = new DTOExportedFilesLine();
				line.setRecord(ref);
				details.add(line);
			}
		return details;
	}

	private boolean markUnderProcess(String entityType, String id) {
		// Builds a key such as "DashBoard:42"; Set.add returns false when that key is already
		// present, which the callers use to stop early.
		return underProcess.add(entityType + ":" + id);
	}

	private void addRecord(EntityReferenceData ref) {
		if (ObjectChecker.isEmptyOrNull(ref))
			return;
		// Each bucket is created on first use for its entity type, taken from the reference
		// itself.
		recordsByType.computeIfAbsent(ref.getEntityType(), t -> new LinkedHashSet<>()).add(ref);
	}

	private DTODashBoard resolveDashboard(EntityReferenceData ref) {
		// The return type is inferred from the assignment, so each resolve method differs only in
		// the DTO it yields.
		return ActionContextUtils.getReference(context, ref);
	}

	private DTODashBoardWidget resolveWidget(EntityReferenceData ref) {
		return ActionContextUtils.getReference(context, ref);
	}

	private DTOBICrossFilter resolveCrossFilter(EntityReferenceData ref) {
		return ActionContextUtils.getReference(context, ref);
	}

	private EntityReferenceData refByIdOrCode(String entityType, Object id, Object code) {
		// An id wins over a code when both are given: id 17 with code "D1" yields an id reference
		// "17" and no service call is made.
		if (ObjectChecker.isNotEmptyOrNull(asString(id)))
			return EntityReferenceData.id(entityType, asString(id));
		return resolveRefByCode(entityType, asString(code));
	}

	private EntityReferenceData resolveRefByCode(String entityType, String code) {
		if (ObjectChecker.isEmptyOrNull(code))
			return null;
		// The service is looked up by the entity type name and asked for the reference matching
		// the business code; a null result gives a null reference.
		EntityService service = (EntityService) ServiceUtility.getServiceClient(entityType);
		GetResult result = service.findRefByBusinessCode(new ByCodeRequest(entityType, code));
		return result == null ? null : (EntityReferenceData) result.getData();
	}

	private String asString(Object value) {
		// Converts JSON values such as the number 17 into the text "17", and turns empty or null
		// values into null.
		return ObjectChecker.isEmptyOrNull(value) ? null : value.toString();
	}

}
