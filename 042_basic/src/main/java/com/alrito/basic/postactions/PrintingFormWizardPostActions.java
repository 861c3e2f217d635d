/*
 * Serves the server-side GUI actions of the printing form wizard: form page suggestions, a popup
 * field selector for any of five numbered header, detail or sort grids, downloading one of five
 * sub-report files from the created report definition, and zeroing the positions or sizes of
 * header field lines. Each action is bound by its annotated ids, and each method takes the grid or
 * sub-report number from the last character of the context's field id. Field selection is
 * asynchronous: it stores a handler under a fresh pending response id, then returns a popup URL
 * that carries that same id.
 */
package com.alrito.basic.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaKeyValuePairsTokenizer;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.details.DTOAbsPrintingFormWizardHeaderFieldLine;
import com.alrito.modules.basic.contracts.details.DTOHasFieldId;
import com.alrito.modules.basic.contracts.details.DTOSubReport;
import com.alrito.modules.basic.contracts.entities.DTOReportDefinition;
import com.alrito.modules.basic.contracts.entities.IDTOReportingWizard;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

import static com.alrito.common.layout.edit.NaMaText.text;
import static com.alrito.common.utilities.NaMaKeyValuePairsTokenizer.pair;

@ActionsClass(entityTypes = "PrintingFormWizard")
public class PrintingFormWizardPostActions {

	/**
	 * The form page suggestions depend on the chosen main table, so the table is requested as a
	 * context field and passed unchanged to the shared report definition suggester.
	 */
	@SuggestionProvider(fieldId = "formPage", contextFields = "mainTable")
	public SuggestionList suggestFormPage(ActionContext actionContext, String mainTable) {
		return ReportDefinitionPostActions.suggestScreenPages(actionContext, mainTable);
	}

//	Field Selection ============================================================	

	@GUIActions(value = {
			@GUIAction(id = "selectFields_headerFields1", contextFields = { "_WHOLE_ENTITY__", "headerFields1" }),
			@GUIAction(id = "selectFields_detailFields1", contextFields = { "_WHOLE_ENTITY__", "detailFields1" }),
			@GUIAction(id = "selectFields_sortFields1", contextFields = { "_WHOLE_ENTITY__", "sortFields1" }),
			@GUIAction(id = "selectFields_headerFields2", contextFields = { "_WHOLE_ENTITY__", "headerFields2" }),
			@GUIAction(id = "selectFields_detailFields2", contextFields = { "_WHOLE_ENTITY__", "detailFields2" }),
			@GUIAction(id = "selectFields_sortFields2", contextFields = { "_WHOLE_ENTITY__", "sortFields2" }),
			@GUIAction(id = "selectFields_headerFields3", contextFields = { "_WHOLE_ENTITY__", "headerFields3" }),
			@GUIAction(id = "selectFields_detailFields3", contextFields = { "_WHOLE_ENTITY__", "detailFields3" }),
			@GUIAction(id = "selectFields_sortFields3", contextFields = { "_WHOLE_ENTITY__", "sortFields3" }),
			@GUIAction(id = "selectFields_headerFields4", contextFields = { "_WHOLE_ENTITY__", "headerFields4" }),
			@GUIAction(id = "selectFields_detailFields4", contextFields = { "_WHOLE_ENTITY__", "detailFields4" }),
			@GUIAction(id = "selectFields_sortFields4", contextFields = { "_WHOLE_ENTITY__", "sortFields4" }),
			@GUIAction(id = "selectFields_headerFields5", contextFields = { "_WHOLE_ENTITY__", "headerFields5" }),
			@GUIAction(id = "selectFields_detailFields5", contextFields = { "_WHOLE_ENTITY__", "detailFields5" }),
			@GUIAction(id = "selectFields_sortFields5", contextFields = { "_WHOLE_ENTITY__", "sortFields5" }) })
	public GUIActionResult openSelectFieldsForPrintingForm(ActionContext context, FlatObject entity,
			List<? extends DTOHasFieldId> fieldLines) {
		GUIActionResult result = new GUIActionResult();
		// The flat entity is converted to the wizard DTO; if that gives null, an empty result is
		// returned and no popup opens.
		IDTOReportingWizard dtoWizard = (IDTOReportingWizard) FlatObjectUtilies.toRealObject(entity);
		if (dtoWizard == null)
			return result;
		// The popup lists fields of the main table's entity, so without a main table the action
		// fails with a message in Arabic and English.
		if (ObjectChecker.isEmptyOrNull(dtoWizard.fetchMainTable()))
			return result.failure(
					text("لابد من إدخال قيمة في حقل الجدول الرئيسي", "You should specify a main table"));
		// This new id links the request to the popup's later answer. It is used both in the URL
		// and as the storage key below, so the two must be the same value.
		String pendingResponseId = SequentialUUID.guiUUID();
		// Each of the five data sources is passed as its id, or as null when that source is not
		// set on the wizard.
		String url = "./vue.html" + "?locale=en" + PlaceTokens.tokenize("fieldsSelectorPopup",
				pair("entity", dtoWizard.fetchMainTable()),
				pair("pendingResponseId", pendingResponseId),
				pair("isFromReportingEntity", true), 
				pair("dataSource1", dtoWizard.fetchDataSource1() != null ? dtoWizard.fetchDataSource1().getId() : null), 
				pair("dataSource2", dtoWizard.fetchDataSource2() != null ? dtoWizard.fetchDataSource2().getId() : null), 
				pair("dataSource3", dtoWizard.fetchDataSource3() != null ? dtoWizard.fetchDataSource3().getId() : null), 
				pair("dataSource4", dtoWizard.fetchDataSource4() != null ? dtoWizard.fetchDataSource4().getId() : null), 
				pair("dataSource5", dtoWizard.fetchDataSource5() != null ? dtoWizard.fetchDataSource5().getId() : null));
		// The handler is stored before the result is returned. It gets the grid's current lines,
		// the triggering field id, the entity type and all field ids the wizard already uses.
		ActionContextUtils.getPendingGUIActionResultsTempStorage().put(pendingResponseId,
				new ReportWizardPostActions.WizardFieldsSelectionHandler(fieldLines, context.getFieldId(),
						context.getEntityType(), dtoWizard.fetchAllFieldIds()));
		// The URL gets a fixed marker prefix. The result also carries the pending response id,
		// which is the same key the handler was stored under.
		result.internalOrExternalUrl("$$%%OpenInBrowserPopupWindow%^^&#" + url);
		result.setPendingResponseId(pendingResponseId);
		return result;
	}
	
//	Sub Reports ============================================================	

	@GUIActions(value = { 
			@GUIAction(id = "downloadSubReport1", mustBeSaved = true, contextFields = "createdReport"),
			@GUIAction(id = "downloadSubReport2", mustBeSaved = true, contextFields = "createdReport"),
			@GUIAction(id = "downloadSubReport3", mustBeSaved = true, contextFields = "createdReport"),
			@GUIAction(id = "downloadSubReport4", mustBeSaved = true, contextFields = "createdReport"),
			@GUIAction(id = "downloadSubReport5", mustBeSaved = true, contextFields = "createdReport") })
	public GUIActionResult downloadSubReports(ActionContext context, EntityReferenceData reportDefinition) {

		// The created report definition is resolved from its reference; the actions are declared
		// with mustBeSaved, so they run on a saved record.
		DTOReportDefinition dtoReportDefinition = (DTOReportDefinition) ActionContextUtils.getReference(context,
				reportDefinition);

		List<DTOSubReport> subReports = dtoReportDefinition.getSubreports();
		if (ObjectChecker.isEmptyOrNull(subReports))
			return GUIActionResult.create().failure(NaMaText.resource("There Are Not SubReports"));

		// The sub-report number comes from the field id's last character. For a field id ending in
		// 3, the index is 3, and the line whose subreport id is "sub3" is searched.
		int index = Character.getNumericValue(context.getFieldId().charAt(context.getFieldId().length() - 1));
		DTOSubReport currentSubReportLine = subReports.stream()
				.filter(l -> ObjectChecker.areEqual(l.getSubreportId(), "sub" + index)).findFirst().orElse(null);
		// A link to the attachment is returned only when a matching line exists and has a file.
		// Otherwise the failure below names the missing index.
		if (currentSubReportLine != null && currentSubReportLine.getSubreportFile() != null)
			return GUIActionResult.create()
					.internalUrl(
							PlaceTokens.linkToFile(currentSubReportLine.getSubreportFile().getAttachmentInfo().getFileId(),
									currentSubReportLine.getSubreportFile().getAttachmentInfo(), "ReportDefinition"));

		return GUIActionResult.create().failure(NaMaText.resource("There is not sub report " + index));

	}

//	Header Lines Actions ==============================================
	
	@GUIActions(value = { 
			@GUIAction(id = "clearAllPositionsForHeaderFields1", contextFields = "headerFields1"),
			@GUIAction(id = "clearAllPositionsForHeaderFields2", contextFields = "headerFields2"),
			@GUIAction(id = "clearAllPositionsForHeaderFields3", contextFields = "headerFields3"),
			@GUIAction(id = "clearAllPositionsForHeaderFields4", contextFields = "headerFields4"),
			@GUIAction(id = "clearAllPositionsForHeaderFields5", contextFields = "headerFields5") })
	public GUIActionResult clearAllPositions(ActionContext context, List<? extends DTOAbsPrintingFormWizardHeaderFieldLine> headerFields) {
		GUIActionResult result = new GUIActionResult();
		// Every line's label and value coordinates are reset to 0 in place, in the list received
		// from the grid.
		for (DTOAbsPrintingFormWizardHeaderFieldLine line : headerFields) {
			line.setLabelXPosition(0);
			line.setLabelYPosition(0);
			line.setValueXPosition(0);
			line.setValueYPosition(0);
		}
		// The grid id is rebuilt by replacing the 1 in headerFields1 with the field id's last
		// character. For example, a field id ending in 4 gives headerFields4, so the updated lines
		// go back to the grid they came from.
		String gridId = "headerFields1".replace("1", context.getFieldId().substring(context.getFieldId().length() - 1));
		result.addUpdatedValues(gridId, FlatObjectUtilies.processCollection(headerFields , gridId));
		return result;
	}

	@GUIActions(value = { 
			@GUIAction(id = "clearAllWidthsAndHeightsForHeaderFields1", contextFields = "headerFields1"),
			@GUIAction(id = "clearAllWidthsAndHeightsForHeaderFields2", contextFields = "headerFields2"),
			@GUIAction(id = "clearAllWidthsAndHeightsForHeaderFields3", contextFields = "headerFields3"),
			@GUIAction(id = "clearAllWidthsAndHeightsForHeaderFields4", contextFields = "headerFields4"),
			@GUIAction(id = "clearAllWidthsAndHeightsForHeaderFields5", contextFields = "headerFields5") })
	public GUIActionResult clearAllWidthsAndHeights(ActionContext context, List<? extends DTOAbsPrintingFormWizardHeaderFieldLine> headerFields) {
		GUIActionResult result = new GUIActionResult();
		// This mirrors clearAllPositions but zeroes the label and value widths and heights; the
		// target grid id is derived the same way.
		for (DTOAbsPrintingFormWizardHeaderFieldLine line : headerFields) {
			line.setLabelWidth(0);
			line.setLabelHeight(0);
			line.setValueWidth(0);
			line.setValueHeight(0);
		}
		String gridId = "headerFields1".replace("1", context.getFieldId().substring(context.getFieldId().length() - 1));
		result.addUpdatedValues(gridId, FlatObjectUtilies.processCollection(headerFields , gridId));
		return result;
	}

}
