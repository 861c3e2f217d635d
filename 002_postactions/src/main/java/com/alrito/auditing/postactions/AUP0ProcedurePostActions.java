/*
 * Keeps three running totals on a P0 procedure form: the summed max weights, co-founder points and
 * partner points of its detail lines. The totals are recomputed from the whole grid whenever one
 * of those three columns is edited or a grid line is deleted. Both paths call the same three
 * summing helpers, so the totals always reflect the lines sent in the context.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP0Line;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = {"AUP0Procedure"})
public class AUP0ProcedurePostActions {


    @PostActors({
            @PostActor(value = "p0Procedures.maxWeight", contextFields = "p0Procedures"),
            @PostActor(value = "p0Procedures.coFounderPoints", contextFields = "p0Procedures"),
            @PostActor(value = "p0Procedures.partnerPoints", contextFields = "p0Procedures")
    })
    public ListOfGenericValues postPointsAction(ActionContext actionContext, List<DTOAUProcedureP0Line> details) {
        ListOfGenericValues values = new ListOfGenericValues();
        values.addValue("totalWeights", calcMaxWeightsPoints(details));
        // The co-founder sum is published under the totalCoPartnerPoints key.
        values.addValue("totalCoPartnerPoints", calcCoFounderPoints(details));
        values.addValue("totalPartnerPoints", calcPartnerPoints(details));
        return values;

    }


    // Deleting a row does not pass through the column triggers, so the totals are recomputed here
    // from the remaining lines.
    @GridActor(fieldId = "p0Procedures", contextFields = "p0Procedures",actions = {GridAction.DeleteLine})
    public ListOfGenericValues postDeleteLineAction(ActionContext actionContext, List<DTOAUProcedureP0Line> details) {
        ListOfGenericValues values = new ListOfGenericValues();
        BigDecimal maxWeightsPoints = calcMaxWeightsPoints(details) ;
        BigDecimal partnerPoints = calcPartnerPoints(details) ;
        BigDecimal coFounderPoints = calcCoFounderPoints(details) ;
        values.addValue("totalWeights", maxWeightsPoints);
        values.addValue("totalPartnerPoints", partnerPoints);
        values.addValue("totalCoPartnerPoints", coFounderPoints);
        return values;

    }

    // Starts from zero and skips empty values, so an empty grid gives 0 and blank cells count as
    // nothing. For example, max weights 10, blank and 15 sum to 25.
    private BigDecimal calcMaxWeightsPoints(List<DTOAUProcedureP0Line> details) {
        BigDecimal maxWeightsPoints = BigDecimal.ZERO;
        for (DTOAUProcedureP0Line line : details) {
            if (ObjectChecker.isNotEmptyOrNull(line.getMaxWeight())) {
                maxWeightsPoints = maxWeightsPoints.add(line.getMaxWeight());
            }
        }
        return maxWeightsPoints;
    }
    // Sums partner points the same way, ignoring blank cells.
    private BigDecimal calcPartnerPoints(List<DTOAUProcedureP0Line> details) {
        BigDecimal partnerPoints = BigDecimal.ZERO;
        for (DTOAUProcedureP0Line line : details) {
            if (ObjectChecker.isNotEmptyOrNull(line.getPartnerPoints())) {
                partnerPoints = partnerPoints.add(line.getPartnerPoints());
            }
        }
        return partnerPoints;
    }
    // Sums co-founder points the same way, ignoring blank cells.
    private BigDecimal calcCoFounderPoints(List<DTOAUProcedureP0Line> details) {
        BigDecimal coFounderPoints = BigDecimal.ZERO;
        for (DTOAUProcedureP0Line line : details) {
            if (ObjectChecker.isNotEmptyOrNull(line.getCoFounderPoints())) {
                coFounderPoints = coFounderPoints.add(line.getCoFounderPoints());
            }
        }
        return coFounderPoints;
    }

}
