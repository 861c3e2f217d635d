/*
 * Fills an agio-return document from a source agio document and restricts which financial papers
 * its lines may pick. When the source reference points to a FinancialPaperAgio, the header fields
 * are copied and each agio line is converted into a return line. The converted lines are then
 * flattened under the "lines" key so that the form can load them. The paper searcher allows only
 * received papers in Agio status, optionally narrowed by the chosen bank account.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTOFPAgioReturnLine;
import com.alrito.modules.accounting.contracts.details.DTOFinancialPaperAgioLine;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialPaperAgio;
import com.alrito.modules.accounting.enums.FPStatus;
import com.alrito.modules.accounting.enums.PaperDirection;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "FinancialPaperAgioReturn" })
public class FPAgioReturnPostActions {

	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
		// A source of any other entity type, or an empty one, returns an empty list, so the form
		// fields are not changed.
		if (ObjectChecker.isNotEmptyOrNull(fromDocRef)
				&& ObjectChecker.areEqual(fromDocRef.getEntityType(), "FinancialPaperAgio")) {
			DTOFinancialPaperAgio agio = (DTOFinancialPaperAgio) ActionContextUtils.getReference(actionContext,
					fromDocRef);
			values.addValue("bank", agio.getBank());
			values.addValue("bankAccount", agio.getBankAccount());
			values.addValue("relatedSubsidiary", agio.getRelatedSubsidiary());
			values.addValue("total", agio.getTotal());
			// Each agio line is turned into a new return line field by field. Any field added to
			// the line types must also be copied here, or it will stay empty on the return.
			List<DTOFPAgioReturnLine> returnLines = CollectionsUtility.convert(agio.getLines(),
					new Converter<DTOFinancialPaperAgioLine, DTOFPAgioReturnLine>() {

						@Override
						public DTOFPAgioReturnLine convert(DTOFinancialPaperAgioLine object) {
							DTOFPAgioReturnLine returnLine = new DTOFPAgioReturnLine();
							returnLine.setPaper(object.getPaper());
							returnLine.setPercentage(object.getPercentage());
							returnLine.setAfterChargesValue(object.getAfterChargesValue());
							returnLine.setAgioPercentage(object.getAgioPercentage());
							returnLine.setAgioValue(object.getAgioValue());
							returnLine.setConcernedParty(object.getConcernedParty());
							returnLine.setCurrency(object.getCurrency());
							returnLine.setDeduction1(object.getDeduction1());
							returnLine.setDeduction2(object.getDeduction2());
							returnLine.setDeduction3(object.getDeduction3());
							returnLine.setDueDate(object.getDueDate());
							returnLine.setExtraExpenses(object.getExtraExpenses());
							returnLine.setRate(object.getRate());
							returnLine.setValue(object.getValue());
							returnLine.setStatusEntry(object.getStatusEntry());
							return returnLine;
						}
					});
			// The typed lines are converted to the flat form expected by the client, keyed by the
			// field id "lines".
			values.addValue("lines", FlatObjectUtilies.processCollection(returnLines, "lines"));
		}
		return values;
	}

	@SearcherContext(fieldId = "lines.paper", contextFields = { "bankAccount" }) 
	public DTOCriteria filterPortfolioFinancialPapers(ActionContext actionContext,
			EntityReferenceData bankAccountRef) {
		// Base filter: the paper direction is Received and the status is Agio. Both values are
		// compared as enum strings.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("paperDirection")
				.equal(PaperDirection.Received.toString()).and().field("status")
				.equal(FPStatus.Agio.toString());
		// With a bank account chosen, papers on that account or on no account pass. With none
		// chosen, this bracket is skipped and only the base filter applies.
		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			criteria = criteria.and().openBraket().field("bankAccount")
					.equal(bankAccountRef.getId()).or().field("bankAccount").isNull()
					.closeBraket();
		}
		return criteria.build();
	}
}
