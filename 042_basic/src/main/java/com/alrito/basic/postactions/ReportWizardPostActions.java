package com.alrito.basic.postactions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUIAsyncTasks;
import com.alrito.erp.gui.server.UIServerUtils;
import com.alrito.modules.basic.contracts.details.DTOHasFieldId;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * Report-wizard helpers shared by the dashboard, printing-form and screen-modifier handlers: field-id
 * suggestions over a wizard's main table, date default values, and the handler that keeps a field
 * selector popup's target until the popup answers.
 */
public class ReportWizardPostActions {

	/**
	 * The field ids of entityType that start with what was typed, each written after prefix (null for
	 * none). Typing a reference field followed by a dot goes on into the referenced entity's fields;
	 * metadataCache keeps each entity's metadata for the rest of the walk.
	 */
	public static SuggestionList suggestFieldId(String mainTable, String entityType, String typed, String prefix,
			Map<String, NaMaMetaData> metadataCache) {
		String text = ObjectChecker.toStringOrEmpty(typed);
		String path = ObjectChecker.toStringOrEmpty(prefix);
		NaMaMetaData metadata = metadataCache.computeIfAbsent(entityType, UIServerUtils::fetchMetaData);
		int dot = text.indexOf('.');
		if (dot > 0) {
			String head = text.substring(0, dot);
			for (FieldMetaData field : metadata.getFieldsMetaData())
				if (head.equals(field.getFieldId()) && field.getFieldType() == FieldType.Reference
						&& ObjectChecker.isNotEmptyOrNull(field.getReferencedEntityType()))
					return suggestFieldId(mainTable, field.getReferencedEntityType(), text.substring(dot + 1),
							path + head + ".", metadataCache);
			return new SuggestionList();
		}
		SuggestionList list = new SuggestionList();
		for (FieldMetaData field : metadata.getFieldsMetaData())
			if (field.getFieldType() != null && field.getFieldId().startsWith(text))
				list.addItem(path + field.getFieldId());
		return list;
	}

	/** A date question's default value: today or now, which may then take a shift such as "+3d". */
	public SuggestionList suggestDefaultValue(ActionContext context) {
		return new SuggestionList().addItem("today").addItem("now").filter(context.fieldValueStr());
	}

	/**
	 * The field selector popup's answer: the handler waiting under the pending response id applies the
	 * chosen fields, and its result waits among the pending results, under the same id, for the screen
	 * that opened the popup.
	 */
	@GUIAction(id = "applySelectedFields", genericActor = true, contextFields = { "pendingResponseId", "selectedFields" })
	public GUIActionResult applySelectedFields(ActionContext context, String pendingResponseId, List<String> selectedFields) {
		var handler = (WizardFieldsSelectionHandler) ActionContextUtils.getPendingGUIActionResultsTempStorage().remove(pendingResponseId);
		GUIActionResult answer = handler.apply(selectedFields);
		answer.setPendingResponseId(pendingResponseId);
		ActionContextUtils.getPendingGUIActionResults().put(pendingResponseId, answer);
		GUIAsyncTasks.pushTaskProgressViaWebSocket();
		return GUIActionResult.success();
	}

	/**
	 * Waits, under a pending response id, for the field selector popup: it keeps the lines the chosen
	 * fields go to, the field and entity type that opened the popup, and the wizard's own field ids.
	 */
	public static class WizardFieldsSelectionHandler {

		private final List<? extends DTOHasFieldId> fieldLines;
		private final String fieldId;
		private final String entityType;
		private final List<String> wizardFieldIds;

		public WizardFieldsSelectionHandler(List<? extends DTOHasFieldId> fieldLines, String fieldId, String entityType,
				List<String> wizardFieldIds) {
			this.fieldLines = fieldLines == null ? new ArrayList<>() : fieldLines;
			this.fieldId = fieldId;
			this.entityType = entityType;
			this.wizardFieldIds = wizardFieldIds;
		}

		/**
		 * The opening action's detail ("selectFields_displayColumns" fills "displayColumns") with a line
		 * added for each chosen field that its lines don't hold yet.
		 */
		GUIActionResult apply(List<String> selectedFields) {
			String detailId = fieldId.substring(fieldId.indexOf('_') + 1);
			List<DTOHasFieldId> lines = new ArrayList<>(fieldLines);
			for (String selected : selectedFields == null ? List.<String>of() : selectedFields)
				if (lines.stream().noneMatch(l -> selected.equals(l.getFieldId()))) {
					DTOHasFieldId line = new DTOHasFieldId();
					line.setFieldId(selected);
					lines.add(line);
				}
			return GUIActionResult.create().addUpdatedValues(detailId, FlatObjectUtilies.processCollection(lines, detailId));
		}
	}
}
