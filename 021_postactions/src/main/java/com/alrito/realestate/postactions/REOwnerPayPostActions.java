/*
 * Supports the owner payment form. The owner picker lists only records flagged as owners, and the
 * detail columns are locked. The collect action fills the details and their total from the owner's
 * collection documents that still hold money not yet transferred.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.constants.Operator;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RECollectDocWS;
import com.alrito.modules.realestate.contracts.details.DTOOwnerPayDetailLine;
import com.alrito.modules.realestate.contracts.entities.DTORECollectDoc;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "REOwnerPay" })

public class REOwnerPayPostActions {

	@SearcherContext(fieldId = "owner")
	public DTOCriteria filterOwner(ActionContext context) {
		return DTOCriteriaBuilder.create().field("owner").equal("true")
		.build();
	}
	
	// Returns Disabled unconditionally, so the document, source, amount and date columns are not
	// edited by hand; collect fills them.
	@PreValidators(value= {@PreValidator("details.document"),@PreValidator("details.fromDoc"),@PreValidator("details.amount")
			,@PreValidator("details.date")})
	public WidgetState disableDetails(ActionContext actionContext)
	{
		return WidgetState.Disabled;
		
	}
	
	@GUIAction(id = "collect", mustBeSaved = true, contextFields = { "owner", "id" })
	public GUIActionResult reserveblock(ActionContext actionContext, EntityReferenceData owner, String id) {
		GUIActionResult result = new GUIActionResult();
		// The search needs an owner id, so without an owner the action fails with a translated
		// message.
		if (ObjectChecker.isEmptyOrNull(owner)) {
			return result.failure(TranslationUtil.translatedText("Owner Required"));
		} else {
		
			// Selects the owner's collection documents whose amount exceeds what was already
			// transferred. compareTo sets one field against another field, not against a constant.
			DTOCriteria criteria = DTOCriteriaBuilder.create().field("owner").equal(owner.getId()).and().openBraket()
					.field("amount.amount").compareTo("transferedToOwnerAmount", Operator.GreaterThan).closeBraket()
					.build();

			RECollectDocWS ws = (RECollectDocWS) ServiceUtility.getServiceClient("RECollectDoc");
			ListResult<DTORECollectDoc> listPageMatching = ws
					.listPageMatching(new ListPageMatchingRequest("RECollectDoc", criteria));
			List<DTORECollectDoc> collectDocs = listPageMatching.getList();
			List<DTOOwnerPayDetailLine> details = new ArrayList<DTOOwnerPayDetailLine>();
			BigDecimal totalAmount=BigDecimal.ZERO;
			for (DTORECollectDoc line : collectDocs) {
				DTOOwnerPayDetailLine payLine = new DTOOwnerPayDetailLine();
				payLine.setDocument(new EntityReferenceData(line.getEntityType(), line.getId(), line.getCode(),
						line.getValueDate()));
				payLine.setFromDoc(line.getFromDoc());
				payLine.setType(line.getType());
				payLine.setDate(line.getValueDate());
				// Each row holds the outstanding part, amount minus transferred, with a null
				// transfer counted as zero: 1000 with 250 transferred gives 750.
				payLine.setAmount(line.getAmount().getAmount()
						.subtract(ObjectChecker.toZeroIfNull(line.getTransferedToOwnerAmount())));
				
				// The total repeats the row subtraction, so it equals the sum of the rows. With no
				// matches, details is empty and the total is zero.
				totalAmount = totalAmount
				.add(line.getAmount().getAmount()
						.subtract(ObjectChecker.toZeroIfNull(line.getTransferedToOwnerAmount())));
				details.add(payLine);

			}
			// The rows are flattened under the details id and replace the form's details together
			// with total.amount.
			FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
			result.addUpdatedValues("details", flatObjectList);
			result.addUpdatedValues("total.amount", totalAmount);
			return result;
		}
	}

}
