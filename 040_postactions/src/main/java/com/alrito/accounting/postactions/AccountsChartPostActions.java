/*
 * Keeps an accounts chart consistent with its parent. Choosing a parent fetches it from the
 * AccountsChart service and copies over a missing type and class along with its natural side. The
 * parent picker is limited to the chosen chartType.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountsChartWS;
import com.alrito.modules.accounting.contracts.entities.DTOAccountsChart;

@ActionsClass(entityTypes = { "AccountsChart" })
public class AccountsChartPostActions {

	// Runs when parent changes. The lookup happens only when a parent is set and chartType or
	// chartClass is missing. chartType and chartClass are filled only if empty, but naturalSide is
	// always overwritten with the parent's value.
	@PostActor(value = "parent", contextFields = { "chartType", "chartClass" })
	public ListOfGenericValues chartWhenCreditPostAction(ActionContext actionContext,
			EntityReferenceData chartType, String chartClass) {
		EntityReferenceData parent = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues valueList = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(parent)
				&& ObjectChecker.isAnyEmptyOrNull(chartType, chartClass)) {
			AccountsChartWS accountsChartWS = (AccountsChartWS) ServiceUtility.getServiceClient("AccountsChart");
			GetResult<DTOAccountsChart> accountsChart = accountsChartWS
					.findByID(new FindByIDRequest(parent.getEntityType(), parent.getId()));
			// A null or failed lookup returns an empty list and leaves the form unchanged.
			if (accountsChart != null && accountsChart.getResult().isSucceded()) {
				if (ObjectChecker.isEmptyOrNull(chartType)) {
					valueList.addValue("chartType", accountsChart.getData().getChartType());
				}
				if (ObjectChecker.isEmptyOrNull(chartClass)) {
					valueList.addValue("chartClass", accountsChart.getData().getChartClass());
				}
				valueList.addValue("naturalSide", accountsChart.getData().getNaturalSide());
			}
		}
		return valueList;
	}

	@SearcherContext(fieldId = "parent", contextFields = "chartType")
	public DTOCriteria filterMasterGroup(ActionContext actionContext, EntityReferenceData chartType) {
		// With a chartType, only parents of that type, matched by its id, are listed; without one,
		// the method returns null instead of a criteria.
		if (ObjectChecker.isNotEmptyOrNull(chartType))
			return DTOCriteriaBuilder.create().field("chartType").equal(chartType.getId()).build();
		return null;
	}
}
