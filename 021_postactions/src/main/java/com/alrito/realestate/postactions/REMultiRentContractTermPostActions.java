/*
 * Restricts the term-config pickers of a document term to rental contract documents.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "DocumentTerm" })
public class REMultiRentContractTermPostActions {

	// Both the rentContractTerm and rentContractBook pickers share this one filter, which lists
	// only entries whose documentType equals RERentContract.
	@SearcherContexts(value= {@SearcherContext(fieldId ="termConfig.rentContractTerm" ),
			@SearcherContext(fieldId ="termConfig.rentContractBook" )})
	public DTOCriteria filterBook(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("documentType").equal("RERentContract").build();
	}
	}
