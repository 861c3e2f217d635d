/*
 * Fills a bank pay form with collect documents that still hold money not yet transferred to the
 * bank, limited to an optional value-date range. Each document becomes a detail line carrying its
 * remaining amount, and the sum of those amounts goes to total.amount. Two pre-validators lock the
 * computed total and the detail columns copied from the source document.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.constants.Operator;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RECollectDocWS;
import com.alrito.modules.realestate.contracts.details.DTOBankPayDetailLine;
import com.alrito.modules.realestate.contracts.entities.DTORECollectDoc;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "REBankPay")
public class REBankPayPostActions {

	@GUIAction(id = "collect", mustBeSaved = true, contextFields = { "id", "fromDate", "toDate" })
	public GUIActionResult reserveblock(ActionContext actionContext, String id, Date fromDate, Date toDate) {
		GUIActionResult result = new GUIActionResult();
		// Fails only when both dates are missing, so a single bound is enough to run.
		if (ObjectChecker.areAllEmptyOrNull(fromDate, toDate))
			return result.failure(NaMaText.resource("From Date and To Date Required"));

		// The bracket compares two fields of the same document: only documents whose amount is
		// greater than their transferedToBankAmount are matched.
		DTOCriteriaBuilder.DTOExpressionBuilder bulider = DTOCriteriaBuilder.create().openBracket()
				.field("amount" + "." + "amount")
				.compareTo("transferedToBankAmount", Operator.GreaterThan).closeBraket();

		// Each given bound adds one inclusive limit on valueDate, serialized into the form the
		// criteria expects. With only fromDate set, the range is open at the end.
		if (ObjectChecker.isNotEmptyOrNull(fromDate)) {
			bulider = bulider.and().field("valueDate").greaterThanOrEqual(DateFieldUtils.serializedDate(fromDate));
		}

		if (ObjectChecker.isNotEmptyOrNull(toDate)) {
			bulider = bulider.and().field("valueDate").lessThanOrEqual(DateFieldUtils.serializedDate(toDate));
		}

		DTOCriteria criteria = bulider.build();

		// The criteria are sent to the RECollectDoc service, which returns the matching documents
		// as one list.
		RECollectDocWS ws = ServiceUtility.getServiceClient("RECollectDoc");
		ListResult<DTORECollectDoc> listPageMatching = ws
				.listPageMatching(new ListPageMatchingRequest("RECollectDoc", criteria));
		List<DTORECollectDoc> collectDocs = listPageMatching.getList();
		List<DTOBankPayDetailLine> details = new ArrayList<DTOBankPayDetailLine>();
		var totalAmount = BigDecimal.ZERO;

		for (DTORECollectDoc line : collectDocs) {
			DTOBankPayDetailLine payLine = new DTOBankPayDetailLine();
			payLine.setDocument(new EntityReferenceData(line.getEntityType(), line.getId(), line.getCode(),
					line.getValueDate()));
			payLine.setFromDoc(line.getFromDoc());
			payLine.setType(line.getType());
			payLine.setDate(line.getValueDate());
			// The line amount is the part still to transfer, with a null transferred amount
			// treated as zero. For example, amount 1000 with 400 transferred gives 600.
			payLine.setAmount(
					line.getAmount().getAmount().subtract(ObjectChecker.toZeroIfNull(line.getTransferedToBankAmount())));
			// The total sums the same remainders: lines of 600 and 250 give 850. With no matching
			// documents, details is empty and the total stays zero.
			totalAmount = totalAmount.add(line.getAmount().getAmount()
					.subtract(ObjectChecker.toZeroIfNull(line.getTransferedToBankAmount())));
			details.add(payLine);
		}

		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details,
				"details");
		result.addUpdatedValues("details", flatObjectList);
		result.addUpdatedValues("total.amount", totalAmount);
		return result;
	}

	/**
	 * The total is always computed by the collect action, so it stays disabled on both REBankPay
	 * and REOwnerPay forms.
	 */
	@PreValidator(value = "total.amount", entityTypes = { "REBankPay", "REOwnerPay" })
	public WidgetState disableTotalAmount(ActionContext context) {
		return WidgetState.Disabled;
	}

	/**
	 * The document, source document and date columns are disabled. The amount and type columns are
	 * not named here, so these validators leave them as they are.
	 */
	@PreValidators({
			@PreValidator("details" + "." + "document"),
			@PreValidator("details" + "." + "fromDoc"),
			@PreValidator("details" + "." + "date")

	})
	public WidgetState disableDetails(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
}
