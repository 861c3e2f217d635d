/*
 * Holds the GUI actions for the EndStockTaking entity: a searcher filter for the start document,
 * cancel and retry of background tasks, recalculation of stock lines on a value date, end
 * requests, and field-state validators. Recalculation always goes through previewStockTaking,
 * which builds a DTOPreviewOnDateStockQtiesReq and waits on
 * BasicSCDocumentPostActions.waitUntilAllQtyIsProcessed before calling the supply chain utility
 * service. The single-document action pushes the returned lines into the open form's "details".
 * The list action instead loops over the selected documents, tracks progress in a TaskTracker task
 * and may save each one. Both read the supplychain module configuration flag
 * getUseStockTakingListViewInsteadOfGrid.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.TaskTracker;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.DTOGUITask;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.EndStockTakingWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOEndStockTakingLine;
import com.alrito.modules.supplychain.contracts.entities.DTOEndStockTaking;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPreviewOnDateStockQtiesReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.StockTakingCalculation;
import com.alrito.modules.supplychain.enums.StockTakingStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import static com.alrito.common.criteria.DTOCriteriaBuilder.create;
import static com.alrito.common.flatobjects.EntityReferenceData.id;
import static com.alrito.common.layout.edit.NaMaText.text;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.guiserver.ServiceUtility.createTask;
import static com.alrito.modules.supplychain.enums.StockTakingStatus.EndedAndActive;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

@ActionsClass(entityTypes = "EndStockTaking")
public class EndStockTakingPostActions {

	/**
	 * Limits the start document lookup to stock takings whose status is Started or Ended, so
	 * documents in any other status cannot be picked as startDoc.
	 */
	@SearcherContext(fieldId = "startDoc")
	public DTOCriteria filterStockStarting(ActionContext actionContext) {
		DTOExpressionBuilder builder = create().field("status")
				.in(StockTakingStatus.Started.toString(), StockTakingStatus.Ended.toString());
		return builder.build();
	}

	/**
	 * With an empty or null selection it returns the "please select rows" result without calling
	 * the service; otherwise it sends all selected ids in one SendListRequest and asks the list to
	 * refresh.
	 */
	@GUIAction(id = "cancelTask", contextFields = "listViewSelectedIds", confirmationResourceId = "confirmContinueAction")
	public GUIActionResult cancelTask(ActionContext actionContext, List<String> listViewSelectedIds) {
		if (isEmptyOrNull(listViewSelectedIds))
			return GUIActionResult.pleaseSelectRows();
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.cancelEndStockTakingTasks(new SendListRequest(listViewSelectedIds));
		return GUIActionResult.create().refresh();
	}

	/**
	 * Follows the same pattern as cancelTask, but calls retryEndStockTakingTasks on the selected
	 * ids.
	 */
	@GUIAction(id = "retryTask", contextFields = "listViewSelectedIds", confirmationResourceId = "confirmContinueAction")
	public GUIActionResult retryTask(ActionContext actionContext, List<String> listViewSelectedIds) {
		if (isEmptyOrNull(listViewSelectedIds))
			return GUIActionResult.pleaseSelectRows();
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.retryEndStockTakingTasks(new SendListRequest(listViewSelectedIds));
		return GUIActionResult.create().refresh();
	}

	/**
	 * Replaces the form's details with the service's preview lines for the saved document id,
	 * which is why the action requires a saved entity.
	 */
	@GUIAction(id = "collectBookedAndActual", contextFields = { "id", "status" }, mustBeSaved = true)
	public GUIActionResult collectItems(ActionContext actionContext, String id, String status) {
		GUIActionResult result = new GUIActionResult();
		// Once the document is EndedAndActive the action fails before any service call, so its
		// lines are not overwritten.
		if (areEqual(status, EndedAndActive))
			return result.failure(text("لايمكن المطالعة", "Cant Review "));
		ListOfGenericValues updateList = new ListOfGenericValues();
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		List<DTOEndStockTakingLine> list = ws.previewEndStockTakingLines(new ByIdRequest("EndStockTaking", id))
				.getList();
		updateList.addValue("details", processCollection(list, "details"));
		return result.updateList(updateList);
	}

	@GUIAction(id = "previewStockItemsOnValueDateAndSave", contextFields = "listViewSelectedIds")
	public GUIActionResult previewStockItemsOnValueDateAndSave(ActionContext actionContext,
			List<String> listViewSelectedIds) {
		if (isEmptyOrNull(listViewSelectedIds))
			return GUIActionResult.pleaseSelectRows();

		// The task is registered before the loop, and the finally block removes it on every exit
		// path, including the early returns on kill and any exception from the service.
		DTOGUITask task = createTask("previewStockItemsOnValueDateAndSave");
		try {
			TaskTracker.addTask(task);
			EndStockTakingWS ws = ServiceUtility.getServiceClient("EndStockTaking");
			DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain",
					DTOSupplyChainConfigurations.class);
			// Each document is processed in selection order. A kill request is checked before
			// recalculating and again before saving, so a stopped run ends between documents or
			// just before a save, and it still reports success. For example, the second of five
			// ids shows the prefix "(2 of 5 documents)".
			for (int i = 0; i < listViewSelectedIds.size(); i++) {
				if (task.isMarkedForKill())
					return GUIActionResult.success();
				String progress = "Re-Evaluating End Stock Taking Doc: " + listViewSelectedIds.get(i) + " ("
						+ (i + 1) + " of " + listViewSelectedIds.size() + " documents)";
				task.updateProgress(progress + " - Recalculating Quantities");
				DTOEndStockTaking taking = ActionContextUtils.getReference(id("EndStockTaking", listViewSelectedIds.get(i)),
						EndStockTakingWS.class);
				// The document's existing detail line ids are passed along, and the callback turns
				// each waiting report into progress text such as "last count is 40, and checked 3
				// times".
				ListResult<DTOEndStockTakingLine> listResult = previewStockTaking(actionContext, taking.getStartDoc(),
						taking.getValueDate(), taking.getStockCalculation(),
						taking.getDetails().stream().map(DTODetailLine::getId).collect(Collectors.toList()),
						(lastCount, checksCount) -> task.updateProgress(
								progress + " - Checking for quantities - last count is " + lastCount + ", and checked "
										+ checksCount + " times"),
						taking.getIncludeDayTransactions(), taking.getId());
				taking.setDetails(listResult.getList());
				task.updateProgress(progress + " - Saving");
				if (task.isMarkedForKill())
					return GUIActionResult.success();
				// forceRecalc is set on the recalculated document before the save decision.
				taking.setForceRecalc(true);
				// A save is made only when the list-view flag is false or null; when it is true,
				// no save call is made here for the recalculated lines.
				if (isFalseOrNull(config.getUseStockTakingListViewInsteadOfGrid())) {
					ws.saveAndCommit(new SaveDraftRequest(taking));
				}
			}
			return GUIActionResult.success();
		} finally {
			TaskTracker.removeTask(task);
		}

	}

	/**
	 * Recalculates the open saved document and writes the result into its form; it requires a
	 * start document and the OnValueDate calculation.
	 */
	@GUIAction(id = "previewStockItemsOnValueDate", mustBeSaved = true,
			contextFields = { "legalEntity", "startDoc", "valueDate", "stockCalculation", "details.id",
					"includeDayTransactions", "id" })
	public GUIActionResult previewStockItemsOnValueDate(ActionContext actionContext, EntityReferenceData legalEntity,
			EntityReferenceData startDocRef, Date valueDate, String stockCalculation, List<GenericValue> linesIds,
			Boolean includeDayTransactions, String id) {
		GUIActionResult result = new GUIActionResult();
		if (isEmptyOrNull(startDocRef))
			return result.failure(text("فضلا قم بإختيار مستند بداية جرد", "Please Choose Start Stock Taking"));
		if (areNotEqual(stockCalculation, StockTakingCalculation.OnValueDate.toString()))
			return result.failure(text("طريقة حساب الكميات يجب أن تكون مع التاريخ",
					"Stock Taking Calculation should be On Value Date"));
		List<String> detailsIds = new ArrayList<>();
		// Each context value must hold a String id, because calcFieldValue() is cast to String;
		// any other type fails with a ClassCastException.
		for (GenericValue value : linesIds) {
			detailsIds.add((String) value.calcFieldValue());
		}
		ListResult<DTOEndStockTakingLine> resultList = previewStockTaking(actionContext, startDocRef, valueDate,
				stockCalculation, detailsIds, null, includeDayTransactions, id);
		DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain",
				DTOSupplyChainConfigurations.class);
		// When the list-view flag is true, the form is only refreshed, and this is decided before
		// the result is checked for emptiness.
		if (isTrue(config.getUseStockTakingListViewInsteadOfGrid()))
			return result.refresh();
		// A null or empty preview leaves the form unchanged, because the result carries no updated
		// values.
		if (isEmptyOrNull(resultList) || isEmptyOrNull(resultList.getList()))
			return result;
		List<DTOEndStockTakingLine> endStockItemslist = resultList.getList();
		result.addUpdatedValues("details", processCollection(endStockItemslist, "details"));
		// forceRecalc is sent with the new details, matching what the batch action sets before
		// saving.
		result.addUpdatedValues("forceRecalc", true);
		return result;
	}

	/**
	 * Dimensions start empty and are filled from the action context only where they are null. The
	 * wait call runs after the request is built and before previewStockOnValueDate, and it
	 * forwards progress to progressHandler, which may be null.
	 */
	private ListResult<DTOEndStockTakingLine> previewStockTaking(ActionContext actionContext,
			EntityReferenceData startDocRef, Date valueDate, String stockCalculation, List<String> detailsIds,
			BiConsumer<Long, Integer> progressHandler, Boolean includeDayTransactions, String id) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		DTOPreviewOnDateStockQtiesReq request = new DTOPreviewOnDateStockQtiesReq();
		request.setDimensions(new DTOGenericDimensions());
		request.getDimensions().updateDimensionsIfNull(actionContext);
		request.setStartDoc(startDocRef);
		request.setValueDate(valueDate);
		request.setStockCalculation(stockCalculation);
		request.setEndStockLinesIds(detailsIds);
		request.setIncludeDayTransactions(includeDayTransactions);
		request.setEndStockTakingId(id);
		BasicSCDocumentPostActions.waitUntilAllQtyIsProcessed(ws, progressHandler);
		return ws.previewStockOnValueDate(new SendRequest<DTOPreviewOnDateStockQtiesReq>(request));
	}

	/**
	 * Every listed detail field, including system and actual quantities and all dimensions, is
	 * disabled unconditionally.
	 */
	@PreValidators({ @PreValidator("details.actualStockQty"),
			@PreValidator("details.dimensions.genericDimensions.analysisSet"),
			@PreValidator("details.dimensions.genericDimensions.branch"),
			@PreValidator("details.dimensions.genericDimensions.department"),
			@PreValidator("details.dimensions.genericDimensions.legalEntity"),
			@PreValidator("details.dimensions.genericDimensions.sector"),
			@PreValidator("details.dimensions.item"),
			@PreValidator("details.dimensions.specificDimensions.box"),
			@PreValidator("details.dimensions.specificDimensions.color"),
			@PreValidator("details.dimensions.specificDimensions.locator"),
			@PreValidator("details.dimensions.specificDimensions.lotId"),
			@PreValidator("details.dimensions.specificDimensions.measures"),
			@PreValidator("details.dimensions.specificDimensions.revisionId"),
			@PreValidator("details.dimensions.specificDimensions.serialNumber"),
			@PreValidator("details.dimensions.specificDimensions.size"),
			@PreValidator("details.dimensions.specificDimensions.warehouse"),
			@PreValidator("details.systemStockQty") })
	public WidgetState disabledFields(ActionContext context) {
		return WidgetState.Disabled;
	}

	/**
	 * The status field becomes read-only once it holds EndedAndActive and stays editable in every
	 * other status.
	 */
	@PreValidator("status")
	public WidgetState disabledActiveStatus(ActionContext context) {
		if (areEqual(context.getFieldValue(), EndedAndActive.toString()))
			return WidgetState.Disabled;
		return WidgetState.Enabled;
	}

	/**
	 * The incoming list is replaced by context.entityIdOrSelectedIds before the emptiness check;
	 * the service client is created even when that check then returns the "please select rows"
	 * result.
	 */
	@GUIAction(id = "requestEndTaking", mustBeSaved = true, contextFields = "listViewSelectedIds")
	public GUIActionResult requestEndTaking(ActionContext context, List<String> ids) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ids = context.entityIdOrSelectedIds(ids);
		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ws.requestEndTaking(new SendListRequest(ids));
		return GUIActionResult.success();
	}

	/**
	 * Follows the same flow as requestEndTaking, but sends the ids to requestEndAndActivateTaking.
	 */
	@GUIAction(id = "requestEndAndActivateTaking", mustBeSaved = true, contextFields = "listViewSelectedIds")
	public GUIActionResult requestEndAndActivateTaking(ActionContext context, List<String> ids) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ids = context.entityIdOrSelectedIds(ids);
		if (isEmptyOrNull(ids)) {
			return GUIActionResult.pleaseSelectRows();
		}
		ws.requestEndAndActivateTaking(new SendListRequest(ids));
		return GUIActionResult.success();
	}

}
