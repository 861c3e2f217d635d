/*
 * Exposes GUI actions for a consolidated payment request form: they gather accepted,
 * unconsolidated lines from individual payment requests into the "details" grid and turn the
 * consolidated request into payment vouchers. consolidatePVRequest queries payment requests by the
 * date, author, source and target ranges. It then filters their lines through
 * getConsolidatedPVLines and flattens the result back into "details". postDetailsPVRequest uses
 * the same filter when a grid row is pointed at a different request, swapping that row for the
 * chosen request's lines. The generate actions hand the form values to
 * RVPVReqPostActions.createPaymentVoucher and differ only in how voucher lines are built and
 * whether an earlier voucher blocks a new one.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.PVRequestWS;
import com.alrito.modules.accounting.contracts.PaymentVoucherWS;
import com.alrito.modules.accounting.contracts.details.DTOAbsRVPVReqLine;
import com.alrito.modules.accounting.contracts.details.DTOConsolidatedPVRequestLine;
import com.alrito.modules.accounting.contracts.details.DTOPVRequestLine;
import com.alrito.modules.accounting.contracts.entities.DTOPVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.accounting.enums.RVPVReqStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.alrito.common.layout.edit.NaMaText.text;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

@ActionsClass(entityTypes = "ConsolidatedPVRequest")
public class ConsolidatedPVRequestPostActions extends AbsConsolidatedRVPVReqPostActions {

	/**
	 * Passes the form values straight through, with PV_LINES_CREATOR as the strategy that turns
	 * the consolidated details into voucher lines.
	 */
	@GUIAction(id = "GeneratePaymentVoucher", contextFields = { "from", "to", "money.rate", "money.value.currency",
			"remarks", "id", "code", "valueDate", "details", "fromDoc" })
	public GUIActionResult generatePaymentVoucher(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal rate, EntityReferenceData currency, String remarks, String id,
			String code, Date valueDate, List<? extends DTOAbsRVPVReqLine> details, EntityReferenceData fromDoc) {
		return RVPVReqPostActions.createPaymentVoucher(actionContext, from, to, rate, currency, remarks, id, code,
				valueDate, details, RVPVReqPostActions.RVPVLinesCreator.PV_LINES_CREATOR, fromDoc);
	}

	@GUIAction(id = "GeneratePaymentVoucherForLines", contextFields = { "from", "to", "money.rate",
			"money.value.currency", "remarks", "id", "code", "valueDate", "details", "fromDoc" })
	public GUIActionResult generatePaymentVoucherForLines(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal rate, EntityReferenceData currency, String remarks, String id,
			String code, Date valueDate, List<? extends DTOAbsRVPVReqLine> details, EntityReferenceData fromDoc) {
		// Before building anything, ask the payment voucher service for vouchers whose fromDoc.id
		// is this consolidated request's id.
		PaymentVoucherWS ws = (PaymentVoucherWS) ServiceUtility.getServiceClient("PaymentVoucher");
		ListResult<DTOPaymentVoucher> res = ws.listPageMatching(
				new ListPageMatchingRequest("PaymentVoucher", DTOCriteriaBuilder.create().field("fromDoc.id").equal(id).build()));
		// One existing voucher is enough to refuse, so this action yields at most one voucher per
		// consolidated request; a null list counts as none.
		if (res.getList() != null && res.getList().size() >= 1) {
			return new GUIActionResult().failure(NaMaText.resOrText("",
					"Can not make more than one  payment voucher for consolidated request ",
					"لا يمكن عمل اكثر من سند صرف علي طلب صرف مجمع"));
		}
		// Same call as generatePaymentVoucher, but lines come from
		// RVPVReqPostActions::constructLines instead of PV_LINES_CREATOR.
		return RVPVReqPostActions.createPaymentVoucher(actionContext, from, to, rate, currency, remarks, id, code,
				valueDate, details, RVPVReqPostActions::constructLines, fromDoc);
	}

	@GUIAction(id = "Consolidate", contextFields = { "fromDate", "toDate", "fromAuthor", "toAuthor", "fromSource",
			"toSource", "fromTarget", "toTarget", "purposeType", })
	public GUIActionResult consolidatePVRequest(ActionContext actionContext, Date fromDate, Date toDate,
			EntityReferenceData fromAuthor, EntityReferenceData toAuthor, EntityReferenceData fromSource,
			EntityReferenceData toSource, EntityReferenceData fromTarget, EntityReferenceData toTarget,
			String purposeType) {
		GUIActionResult result = new GUIActionResult();
		// Both dates must be set; the other range bounds and purposeType may be empty.
		if (isAnyEmptyOrNull(fromDate, toDate))
			return result.failure(text("يجب ادخال قيم من تاريخ و إلى تاريخ", "From date and to date are required"));
		List<DTOPVRequest> dtoPVRequests = collectPVRequests(fromDate, toDate, fromAuthor, toAuthor, fromSource,
				toSource, fromTarget, toTarget);
		// The grid is rebuilt from scratch each time, replacing whatever "details" held before
		// rather than appending to it.
		List<DTOConsolidatedPVRequestLine> lines = getConsolidatedPVLines(purposeType, dtoPVRequests);
		FlatObjectList flatObjectList = processCollection(lines, "details");
		result.addUpdatedValues("details", flatObjectList);
		return result;
	}

	@PostActor(value = "details.pvRequest", contextFields = { "purposeType", "details", "____SELECTED_LINE___details" })
	public ListOfGenericValues postDetailsPVRequest(ActionContext ctx, String purposeType,
			List<DTOConsolidatedPVRequestLine> lines, FlatObject flatLine) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The selected row arrives flattened and must be turned back into a line so its id can be
		// matched against the rows in "details".
		DTOConsolidatedPVRequestLine sLine = (DTOConsolidatedPVRequestLine) FlatObjectUtilies.toRealObject(flatLine);
		int sIndex = getSelectedLineIndex(lines, sLine);
		// replace the selected line with the lines of the chosen request
		List<DTOConsolidatedPVRequestLine> listToAddTo = lines.subList(sIndex, sIndex + 1);
		// listToAddTo is a one-element view over lines, so removing from it and adding to it write
		// through to lines at sIndex. Example: for rows [A, B, C] with B selected and a request
		// giving r1 and r2, lines becomes [A, r1, r2, C].
		DTOConsolidatedPVRequestLine removedLine = listToAddTo.remove(0);
		// If the reference resolves to null, getConsolidatedPVLines skips it and the row is simply
		// dropped, unless that leaves the grid empty.
		DTOPVRequest rvRequest = ActionContextUtils.getReference(ctx, sLine.getPvRequest());
		listToAddTo.addAll(getConsolidatedPVLines(purposeType, Collections.singletonList(rvRequest)));
		// keep the original line when nothing is left
		if (isEmptyOrNull(lines))
			lines.add(removedLine);
		FlatObjectList details = processCollection(lines, "details");
		values.addValue("details", details);
		return values;
	}

	private List<DTOConsolidatedPVRequestLine> getConsolidatedPVLines(String purposeType,
			List<DTOPVRequest> pvRequests) {
		List<DTOConsolidatedPVRequestLine> linesToAddTo = new ArrayList<>();
		// A request is skipped when it is null or its remaining value is empty or zero. A line is
		// skipped when it is already consolidated, when a purposeType is given and differs from
		// the line's purposeType, or when it has a status other than Accepted. A line with no
		// status passes.
		for (DTOPVRequest request : pvRequests) {
			if (request == null)
				continue;
			if (isEmptyOrZero(request.getRemainingValue())) {
				continue;
			}
			for (DTOPVRequestLine src : request.getDetails()) {
				if (src.getConsolidated())
					continue;
				if (isNotEmptyOrNull(purposeType) && areNotEqual(src.getPurposeType(), purposeType))
					continue;
				if (!areEqual(src.getStatus(), RVPVReqStatus.Accepted) && !isEmptyOrNull(src.getStatus()))
					continue;
				DTOConsolidatedPVRequestLine trgt = new DTOConsolidatedPVRequestLine();
				// Each new row keeps a reference to its source request; postDetailsPVRequest reads
				// this reference to re-expand the row.
				trgt.setPvRequest(request.toRef());
				trgt.copyFrom(src);
				linesToAddTo.add(trgt);
			}
		}
		return linesToAddTo;
	}

	/**
	 * Matches by id, then takes the list position of that element. If no row carries the selected
	 * id, the Optional's get throws NoSuchElementException.
	 */
	private int getSelectedLineIndex(List<DTOConsolidatedPVRequestLine> list, DTOConsolidatedPVRequestLine l) {
		return list.indexOf(list.stream().filter(o -> areEqual(o.getId(), l.getId())).findFirst().get());
	}

	private List<DTOPVRequest> collectPVRequests(Date fromDate, Date toDate, EntityReferenceData fromAuthor,
			EntityReferenceData toAuthor, EntityReferenceData fromSource, EntityReferenceData toSource,
			EntityReferenceData fromTarget, EntityReferenceData toTarget) {
		DTOCriteria criteria = constructCriteria(fromDate, toDate, fromAuthor, toAuthor, fromSource, toSource,
				fromTarget, toTarget);
		PVRequestWS ws = (PVRequestWS) ServiceUtility.getServiceClient("PVRequest");
		ListResult<DTOPVRequest> dtopvRequestListResult = ws
				.listPageMatching(new ListPageMatchingRequest("PVRequest", criteria));
		// An empty or null service result becomes a new empty list, so callers can iterate without
		// a null check.
		if (isNotEmptyOrNull(dtopvRequestListResult)) {
			return dtopvRequestListResult.getList();
		}
		return new ArrayList<>();
	}

	@SearcherContext(fieldId = "details.pvRequest")
	public DTOCriteria filterRvRequest(ActionContext context) {
		// The request picker for a detail row lists only requests whose fullyConsolidated flag is
		// false or unset.
		DTOCriteria build = DTOCriteriaBuilder
				.create()
				.field("fullyConsolidated")
				.equal(false)
				.or()
				.field("fullyConsolidated")
				.isNull().build();
		return build;
	}

}
