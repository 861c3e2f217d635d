/*
 * Form hooks for estate revaluation documents; the same class also serves the estate field of
 * REEstateAddition and the investor pickers of fund documents. Picking an estate fills its value
 * before the change, and entering the post-revaluation value fills profits as the difference.
 * Searchers restrict investors to records whose investor flag is true, and estates to the shared
 * rented-estate filter.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.RealestateUtilityWs;
import com.alrito.modules.realestate.contracts.entities.DTOAbsREEstate;
import com.alrito.modules.realestate.contracts.valueobjects.DTOEstateInstallmentValueRequest;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "RERevaluationDoc")
public class RERevaluationPostActions {

	/**
	 * The entity type decides the target field. For a revaluation it is the estate's current value
	 * plus the installment value fetched from the service; for an addition it is just the current
	 * value.
	 */
	@PostActor(entityTypes = { "RERevaluationDoc", "REEstateAddition" }, value = "details.estate")
	public ListOfGenericValues postEstate(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOAbsREEstate estate = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

		if (estate == null) {
			return values;
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "RERevaluationDoc")) {
			// For example, a current value of 200000 with 50000 reported by the service gives a
			// pre-revaluation value of 250000.
			values.addValue("details.preRevaluationValue", NaMaMath.add(estate.getCurrentValue(),
					fetchEstateInstallmentValue(context)));
		} else {
			values.addValue("details.preAdditionValue", estate.getCurrentValue());
		}

		return values;
	}

	/**
	 * Calls the realestate utility service with the selected estate reference and the document's
	 * value date. It returns the result's data unchanged.
	 */
	private BigDecimal fetchEstateInstallmentValue(ActionContext context) {
		RealestateUtilityWs ws = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class, "realestate");
		DTOEstateInstallmentValueRequest request = new DTOEstateInstallmentValueRequest();
		request.setEstate(context.fieldValue());
		request.setValueDate(context.getValueDate());
		GetResult<BigDecimal> result = ws.fetchSystemPaidInstallmentValueOfEstate(new SendRequest(request));
		return result.getData();

	}

	/**
	 * Profits equal the post value minus the pre value, so a pre value of 250000 and a post value
	 * of 300000 give 50000.
	 */
	@PostActor(value = "details.postRevaluationValue", contextFields = "details.preRevaluationValue")
	public ListOfGenericValues postPostRevaluationValue(ActionContext context, BigDecimal preRevaluationValue) {

		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal postRevaluationValue = context.fieldValue();
		values.addValue("details.profits", NaMaMath.subtract(postRevaluationValue, preRevaluationValue));
		return values;

	}

	@SearcherContexts({
			@SearcherContext(entityTypes = "RERevaluationDoc", fieldId = "profitsDistribution.investor"),
			@SearcherContext(entityTypes = {"REFundFinanceAddition", "REInvestorExit"}, fieldId = "details.investor"),
			@SearcherContext(entityTypes = "REFundFinanceAddition", fieldId = "mainInvestor") })
	public DTOCriteria filterInvestor(ActionContext context) {
		// Every investor field listed above gets the same criteria: the investor flag must equal
		// true.
		return DTOCriteriaBuilder.create().field("investor").equal(true).build();
	}

	@SearcherContext(fieldId = "details.estate")
	public DTOCriteria filterEstates(ActionContext actionContext) {
		// Reuses the rented-estate filter with no project, square, block, building or floor. It
		// passes the "rented" key, NotChecked and false.
		return RERentContractPostactions.filterRentedEstate(actionContext, null, null, null, null, null, "rented", RESalesDocPostActions.CheckedOrNot.NotChecked, false);

	}

}
