/*
 * Server-side GUI actions for consolidated receipt-voucher requests. Consolidate searches RV
 * requests by date, author, source and target ranges and writes their eligible lines into the
 * details grid. The rvRequest post actor rebuilds the lines of one request in place of the
 * selected row. Both paths use getConsolidatedRVLines, so its filters decide what appears in the
 * grid. The two voucher actions pass the form values to RVPVReqPostActions, each with its own line
 * builder.
 */
package com.alrito.accounting.postactions.util;

import com.alrito.accounting.postactions.AbsConsolidatedRVPVReqPostActions;
import com.alrito.accounting.postactions.RVPVReqPostActions;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.RVRequestWS;
import com.alrito.modules.accounting.contracts.details.DTOAbsRVPVReqLine;
import com.alrito.modules.accounting.contracts.details.DTOConsolidatedRVRequestLine;
import com.alrito.modules.accounting.contracts.details.DTORVRequestLine;
import com.alrito.modules.accounting.contracts.entities.DTORVRequest;
import com.alrito.modules.accounting.enums.RVPVReqStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.alrito.common.utilities.ObjectChecker.*;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

@ActionsClass(entityTypes = {"ConsolidatedRVRequest"})
public class ConsolidatedRVRequestPostActions extends AbsConsolidatedRVPVReqPostActions {

	@GUIAction(id = "GenerateReceiptVoucher", contextFields = { "from", "to", "money.rate", "money.value.currency",
			"remarks", "id", "code", "valueDate", "details", "fromDoc" })
	public GUIActionResult generatePaymentVoucher(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal rate, EntityReferenceData currency, String remarks, String id,
			String code, Date valueDate, List<? extends DTOAbsRVPVReqLine> details, EntityReferenceData fromDoc) {
		// Passes the RV line creator and the source document fromDoc, which the per-lines variant
		// does not receive.
		return RVPVReqPostActions.createPaymentVoucher(actionContext, from, to, rate, currency, remarks, id, code,
				valueDate, details, RVPVReqPostActions.RVPVLinesCreator.RV_LINES_CREATOR, fromDoc);
	}

	@GUIAction(id = "GenerateReceiptVoucherForLines", contextFields = { "from", "to", "money.rate",
			"money.value.currency", "remarks", "id", "code", "valueDate", "details" })
	public GUIActionResult generatePaymentVoucherForLines(ActionContext actionContext, EntityReferenceData from,
			EntityReferenceData to, BigDecimal rate, EntityReferenceData currency, String remarks, String id,
			String code, Date valueDate, List<? extends DTOAbsRVPVReqLine> details) {
		// Delegates to createReceiptVoucher with constructLines as the line builder and the same
		// fields except fromDoc.
		return RVPVReqPostActions.createReceiptVoucher(actionContext, from, to, rate, currency, remarks, id, code,
				valueDate, details, RVPVReqPostActions::constructLines);
	}

	@GUIAction(id = "Consolidate", contextFields = { "fromDate", "toDate", "fromAuthor", "toAuthor", "fromRVSource",
			"toRVSource", "fromRVTarget", "toRVTarget", "purposeType" })
	public GUIActionResult consolidateRVRequest(ActionContext actionContext, Date fromDate, Date toDate,
			EntityReferenceData fromAuthor, EntityReferenceData toAuthor, EntityReferenceData fromSource,
			EntityReferenceData toSource, EntityReferenceData fromTarget, EntityReferenceData toTarget,
			String purposeType) {
		GUIActionResult result = new GUIActionResult();
		// Only the two dates are required; an empty purposeType means no purpose filter in
		// getConsolidatedRVLines.
		if (isAnyEmptyOrNull(fromDate, toDate)) {
			return result.failure(NaMaText.text("يجب ادخال قيم من تاريخ و إلى تاريخ", "From date and to date are required"));
		}
		List<DTORVRequest> rvRequests = collectRVRequests(fromDate, toDate, fromAuthor, toAuthor, fromSource, toSource,
				fromTarget, toTarget);
		List<DTOConsolidatedRVRequestLine> consolidatedLines = getConsolidatedRVLines(purposeType, rvRequests);

		FlatObjectList details = processCollection(consolidatedLines, "details");
		result.addUpdatedValues("details", details);
		return result;
	}

	@PostActor(value = "details.rvRequest", contextFields = { "purposeType", "details",
			"____SELECTED_LINE___details" })
	public ListOfGenericValues postDetailsRvRequest(ActionContext ctx, String purposeType,
			List<DTOConsolidatedRVRequestLine> lines, FlatObject flatLine) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTOConsolidatedRVRequestLine sLine = (DTOConsolidatedRVRequestLine) FlatObjectUtilies.toRealObject(flatLine);
		// The selected row is matched by id rather than by object identity; see
		// getSelectedLineIndex.
		int sIndex = getSelectedLineIndex(lines, sLine);
		// subList is a one-element view backed by lines, so removing from it drops the selected
		// row from lines, and the later addAll inserts at that same index. With lines [A, B, C]
		// and B selected, the index is 1, removal leaves [A, C], and adding B1, B2 gives [A, B1,
		// B2, C]. The incoming list must therefore be modifiable.
		List<DTOConsolidatedRVRequestLine> listToAddTo = lines.subList(sIndex, sIndex + 1);
		listToAddTo.remove(0);
		// Loads the full request behind the line's reference so that its current details and
		// voucher are used.
		DTORVRequest rvRequest = (DTORVRequest) ActionContextUtils.getReference(ctx, sLine.getRvRequest());

		// If the request already has a receipt voucher, or none of its lines qualifies, nothing is
		// inserted and the selected row just disappears.
		listToAddTo.addAll(getConsolidatedRVLines(purposeType, Collections.singletonList(rvRequest)));
		FlatObjectList details = processCollection(lines, "details");
		result.addValue("details", details);
		return result;
	}

	// Builds one consolidated line for each qualifying request line, in request order and then
	// line order. A request that has a receipt voucher is skipped entirely. A line is skipped if
	// it is already consolidated, if a purposeType is given and differs, or if it has a status
	// other than Accepted, so lines without a status are kept.
	private List<DTOConsolidatedRVRequestLine> getConsolidatedRVLines(String purposeType,
			List<DTORVRequest> rvRequests) {
		List<DTOConsolidatedRVRequestLine> listToAddTo = new ArrayList<>();
		for (DTORVRequest dtoRVReq : rvRequests) {
			if (isNotEmptyOrNull(dtoRVReq.getReceiptVoucher()))
				continue;
			for (DTORVRequestLine rvLine : dtoRVReq.getDetails()) {
				if (rvLine.getConsolidated())
					continue;
				if (isNotEmptyOrNull(purposeType) && areNotEqual(purposeType, rvLine.getPurposeType()))
					continue;
				if (!ObjectChecker.areEqual(rvLine.getStatus(), RVPVReqStatus.Accepted) && !isEmptyOrNull(rvLine.getStatus()))
					continue;
				DTOConsolidatedRVRequestLine line = new DTOConsolidatedRVRequestLine();
				line.setRvRequest(dtoRVReq.toRef());
				line.copyFrom(rvLine);
				listToAddTo.add(line);
			}
		}
		return listToAddTo;
	}

	private int getSelectedLineIndex(List<DTOConsolidatedRVRequestLine> list, DTOConsolidatedRVRequestLine l) {
		// Takes the first line with an equal id; if none matches, Optional.get throws
		// NoSuchElementException.
		return list.indexOf(list.stream().filter(o -> areEqual(o.getId(), l.getId())).findFirst().get());
	}

	private List<DTORVRequest> collectRVRequests(Date fromDate, Date toDate, EntityReferenceData fromAuthor,
			EntityReferenceData toAuthor, EntityReferenceData fromSource, EntityReferenceData toSource,
			EntityReferenceData fromTarget, EntityReferenceData toTarget) {
		// constructCriteria turns the range arguments into criteria, and every matching RV request
		// is fetched from the RVRequest service in one listPageMatching call.
		DTOCriteria criteria = constructCriteria(fromDate, toDate, fromAuthor, toAuthor, fromSource, toSource,
				fromTarget, toTarget);
		RVRequestWS ws = ServiceUtility.getServiceClient("RVRequest");
		return ws.listPageMatching(new ListPageMatchingRequest(DTORVRequest.class.getName(), criteria)).getList();
	}

}
