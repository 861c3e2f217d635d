/*
 * Drives the financial-paper book form: it enables and clears the bank account by paper type,
 * enables the auto-coding parameter fields only while autoCode is on, filters the receipt-book
 * lookup, and generates cheques through the accounting utility service. Post actors return values
 * to write back, and their fieldsToPrevalidate name fields whose prevalidator runs again after the
 * change. Prevalidators return a WidgetState. generateCheques runs only on a saved book and sends
 * just the book id to the service after its own checks pass.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.basic.enums.FinancialPaperType;

@ActionsClass(entityTypes = { "FPBook" })
public class FPBookPostActions {

	// Returns no values, but changing autoCode makes the four parameter fields re-run
	// prevalidateAutoCodingParams so that their enabled state follows the checkbox.
	@PostActor(value = "autoCoding.autoCode", fieldsToPrevalidate = { "autoCoding.prefix",
			"autoCoding.suffixFirstNumber", "autoCoding.suffixMaxNumber", "autoCoding.suffixLength" })
	public ListOfGenericValues autoCodePostAction(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	@PostActor(value = "type", fieldsToPrevalidate = { "bankAccount" })
	public ListOfGenericValues typePostAction(ActionContext actionContext) {
		String type = (String) actionContext.fieldValue();
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		// Any type other than Cheque, including null, writes null into bankAccount, and
		// bankAccount's prevalidator then disables it, so no stale account stays on a non-cheque
		// book.
		if (!FinancialPaperType.Cheque.toString().equals(type)) {
			fieldGenericValueList.addValue("bankAccount", null);
			return fieldGenericValueList;
		}
		return fieldGenericValueList;
	}

	@PreValidator(value = "bankAccount", contextFields = { "type" })
	public WidgetState prevalidateBankAccount(ActionContext actionContext, String type) {
		// Matches typePostAction: only Cheque enables the field, and any other value, including
		// null, disables it.
		if (FinancialPaperType.Cheque.toString().equals(type)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// All auto-coding parameter fields are bound to this rule; the post actor re-runs it when
	// autoCode changes.
	@PreValidators(value = { @PreValidator(value = "autoCoding.prefix", contextFields = {
			"autoCoding.autoCode" }),
			@PreValidator(value = "autoCoding.suffixFirstNumber", contextFields = { "autoCoding.autoCode" }),
			@PreValidator(value = "autoCoding.suffixMaxNumber", contextFields = { "autoCoding.autoCode" }),
			@PreValidator(value = "autoCoding.suffixLength", contextFields = { "autoCoding.autoCode" }) })
	public WidgetState prevalidateAutoCodingParams(ActionContext actionContext, Boolean autoCode) {
		// The parameter fields stay disabled unless ObjectChecker.isTrue accepts autoCode.
		if (ObjectChecker.isTrue(autoCode)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "rbook")
	public DTOCriteria filterReceiptBook(ActionContext context) {
		// Only receipt books whose usedWithFinancialBook flag equals true are offered.
		return DTOCriteriaBuilder.create().field("usedWithFinancialBook").equal(true).build();
	}

	// contextFields map in order onto the parameters: id to bookId, receivedPapersBook to
	// forReceivedPapers, and autoCoding to codingParamsFlat; the checks run in order, and the
	// first one that fails returns its message.
	@GUIAction(id = "generateCheques", mustBeSaved = true, contextFields = { "id", "type", "receivedPapersBook",
			"autoCoding", "chequesCount" })
	public GUIActionResult generateCheques(ActionContext actionContext, String bookId, String type,
			Boolean forReceivedPapers, FlatObject codingParamsFlat, Integer chequesCount) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrZero(chequesCount)) {
			return result.failure(NaMaText.text("برجاء ادخال عدد الشيكات", "Please enter cheques count"));
		}
		// Lets through only issued-cheque books, rejecting both non-Cheque types and books for
		// received papers.
		if (ObjectChecker.areNotEqual(type, FinancialPaperType.Cheque.toString())
				|| ObjectChecker.isTrue(forReceivedPapers)) {
			return result.failure(NaMaText.text("يستخدم فقط مع الشيكات الصادرة", "Used only with issued cheques"));
		}
		// Requires the autoCoding object to be present with autoCode set to true.
		if (codingParamsFlat == null
				|| ObjectChecker.isFalseOrNull(codingParamsFlat.getFieldValue_Boolean("autoCode"))) {
			return result.failure(
					NaMaText.text("برجاء ادخال تفاصيل التكويد الالي", "Please enter auto coding parameters"));
		}
		AccountingUtilityWS ws = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class,
				"accounting");
		// Only the book id is sent, so chequesCount and the coding parameters are checked here but
		// are not passed in this request.
		ServiceResponse response = ws.genFinPapersFromFPBook(new SendRequest(bookId));
		// A failed service call returns the service's own Arabic and English messages.
		if (!response.getResult().isSucceded()) {
			return new GUIActionResult().failure(
					NaMaText.text(response.getResult().getArabicMessage(), response.getResult().getEnglishMessage()));
		}
		return GUIActionResult.success();
	}
}
