/*
 * Drives the ProfitDistributationDoc form. Editing income, costs or general costs recomputes total
 * profit as income minus costs and net profit as total minus general costs, and copies net profit
 * into profit.amount. Choosing partner shares rebuilds the profit distribution lines from the
 * partner lines and the management share lines from the management lines. The management share
 * lines widget is always reported as Disabled.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTOProfitDistroLine;
import com.alrito.modules.accounting.contracts.details.DTOProfitDistroMangLine;
import com.alrito.modules.basic.contracts.details.DTOPartnerSharesLine;
import com.alrito.modules.basic.contracts.details.DTOPartnerSharesManagmentLine;
import com.alrito.modules.basic.contracts.entities.DTOPartnerShares;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "ProfitDistributationDoc")
public class ProfitDistributionDocPostActions {

	@PostActors({
			// For example, income 1000, costs 600 and general costs 150 give totalProfit 400 and
			// netProfit 250, and 250 is also written to profit.amount.
			@PostActor(value = "costs", contextFields = {"income", "costs", "generalCosts", "profit.amount"}),
			@PostActor(value = "income", contextFields = {"income", "costs", "generalCosts", "profit.amount"}),
			@PostActor(value = "generalCosts", contextFields = {"income", "costs", "generalCosts", "profit.amount"})
	})
	public ListOfGenericValues postTotalProfit(ActionContext actionContext, BigDecimal income, BigDecimal costs, BigDecimal generalCosts, BigDecimal amount) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The three amounts are used directly, so income, costs and generalCosts must all be
		// non-null.
		BigDecimal totalProfit = income.subtract(costs);
		BigDecimal netProfit = totalProfit.subtract(generalCosts);
		values.addValue("totalProfit", totalProfit);
		values.addValue("netProfit", netProfit);
		values.addValue("profit.amount", netProfit);
		return values;
	}

	@PostActor("partnerShares")
	public ListOfGenericValues postPartnerShares(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		// A cleared partner shares reference returns an empty list, and both line grids stay as
		// they were.
		if (ObjectChecker.isNotEmptyOrNull(ref)) {
			List<DTOProfitDistroLine> profitDistroLines = new ArrayList<>();
			DTOPartnerShares dtoPartnerShares = ActionContextUtils.getReference(actionContext, ref);
			// Only the partner and the management profit percent are copied from each partner
			// line. Other profit line fields keep whatever a new DTOProfitDistroLine holds.
			for (DTOPartnerSharesLine partnerSharesLine : dtoPartnerShares.getLines()) {
				DTOProfitDistroLine line = new DTOProfitDistroLine();
				line.setPartner(partnerSharesLine.getPartner());
				line.setMgmPercentProfit(partnerSharesLine.getMgmPercentProfit());
				profitDistroLines.add(line);
			}
			// Each list is flattened under the same id it is stored under, so its rows become the
			// new value of that collection field.
			values.addValue("profitDistribLines", FlatObjectUtilies.processCollection(profitDistroLines, "profitDistribLines"));

			List<DTOProfitDistroMangLine> profitDistroMangLines = new ArrayList<>();
			// Each management line carries only its manager.
			for (DTOPartnerSharesManagmentLine partnerSharesManagmentLine : dtoPartnerShares.getMangLines()) {
				DTOProfitDistroMangLine line = new DTOProfitDistroMangLine();
				line.setManager(partnerSharesManagmentLine.getManager());
				profitDistroMangLines.add(line);
			}
			values.addValue("mangmentShareLines", FlatObjectUtilies.processCollection(profitDistroMangLines, "mangmentShareLines"));

		}
		return values;
	}
	
	/**
	 * Returns Disabled no matter what the context holds, so management share lines cannot be
	 * edited in that widget.
	 */
	@PreValidators(
			@PreValidator("mangmentShareLines")
			)
	public WidgetState disableProfitDisLines(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
	
}
