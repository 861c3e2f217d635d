/*
 * Fills the aggregated ROI proof screen with investment documents: a searcher filter limits the
 * roiProofLines.investmentDoc lookup to ongoing treasury-bond documents, and
 * collectInvestmentDocuments reuses that same filter to fetch every matching reference from the
 * InvestmentDoc service, turning each into a new proof line returned as an updated form value.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.InvestmentDocWS;
import com.alrito.modules.accounting.contracts.details.DTOInvestmentDocROIProofLines;
import com.alrito.modules.accounting.enums.InvestmentDocStatus;
import com.alrito.modules.accounting.enums.InvestmentDocType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "AggregatedInvestmentDocROIProof")
public class AggregatedInvestmentDocROIProofPostActions {
	
	@SearcherContext(fieldId = "roiProofLines.investmentDoc")
	public static DTOCriteria filterInvestmentDocs(ActionContext actionContext) {
		// Status is matched by its enum name string while type is passed as the enum constant
		// itself.
		return DTOCriteriaBuilder.create()
				.field("investmentDocStatus").equal(InvestmentDocStatus.Ongoing.name())
				.and()
				.field("type").equal(InvestmentDocType.TreasuryBonds)
				.build();
	}	
	
	@GUIAction(id = "collectInvestmentDocuments", contextFields = "roiProofLines")
	public GUIActionResult collectInvestmentDocuments(ActionContext actionContext, List<DTOInvestmentDocROIProofLines> roiProofLines) {
		GUIActionResult result = new GUIActionResult();

		// Sharing the searcher's criteria keeps the collected lines consistent with what the
		// lookup field offers.
		DTOCriteria criteria = filterInvestmentDocs(actionContext);
		
		InvestmentDocWS investmentDocsWS = (InvestmentDocWS) ServiceUtility.getServiceClient("InvestmentDoc");
		ListResult<EntityReferenceData> investmentDocs = investmentDocsWS.listPageMatchingRef(new ListPageMatchingRequest("InvestmentDoc", criteria));
		
		// Lines already on the form are discarded, so the result holds only the fetched documents.
		roiProofLines = new ArrayList<>();
		
		// A null or empty result adds no updated value, leaving the form's lines unchanged.
		if(ObjectChecker.isNotEmptyOrNull(investmentDocs) && ObjectChecker.isNotEmptyOrNull(investmentDocs.getList())) {
			for (EntityReferenceData invDoc : investmentDocs.getList()) {
				DTOInvestmentDocROIProofLines line = new DTOInvestmentDocROIProofLines();
				line.setInvestmentDoc(invDoc);
				roiProofLines.add(line);
			}
			
			// Three matching documents give three lines, each with only investmentDoc set,
			// flattened under the roiProofLines key.
			result.addUpdatedValues("roiProofLines", FlatObjectUtilies.processCollection(roiProofLines, "roiProofLines"));
		}
		return result;
	}	
}
