/*
 * Recalculates every line of a relative-weights grid whenever a risk column changes or a line is
 * deleted. In the first pass, each non-empty line gets its derived travesties and discovery risk,
 * and the discovery risks are summed. The second pass needs that sum to give each line its share
 * as a relative weight, and it also picks a sample size from the discovery-risk bracket. The lines
 * are changed in place and sent back as the whole grid, together with the total.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = {"AURelativeWeightsList"})
public class AURelativeWeightsPostActions {
    // Shared divisor for turning percentage products back to a 0–100 scale.
    private static final BigDecimal _100 = new BigDecimal(100);

    @PostActors({
            @PostActor(value = "weights.naturalDanger", contextFields = "weights"),
            @PostActor(value = "weights.controlRisk", contextFields = "weights"),
            @PostActor(value = "weights.travesties", contextFields = "weights"),
            @PostActor(value = "weights.auditingRisk", contextFields = "weights"),
            @PostActor(value = "weights.discoveryRisk", contextFields = "weights")
    })
    @GridActor(fieldId = "weights", contextFields = "weights",actions = GridAction.DeleteLine)
    public ListOfGenericValues calculateEverything(ActionContext context, final List<DTOAURelativeWeightsListLine> list) {
        ListOfGenericValues values = new ListOfGenericValues();
        BigDecimal discoveryRiskTotal = BigDecimal.ZERO;
        // Two passes are needed because a relative weight depends on the total, which is known
        // only after every discovery risk has been computed.
        for (DTOAURelativeWeightsListLine l : list) {
            if(isEmptyLine(l))
                continue;
            updateNulls(l);
            // Discovery risk is 100 minus auditingRisk as a percentage of travesties. For example,
            // auditingRisk 10 and travesties 40 give 1000 / 40 = 25, then 100 − 25 = 75.
            BigDecimal discoveryRisk = NaMaMath.divide(l.getAuditingRisk().multiply(BigDecimal.valueOf(100)), l.getTravesties(), 5);
            // A zero quotient skips the subtraction and then falls to the zero branch below, so it
            // does not become 100.
            if (ObjectChecker.isNotEmptyOrZero(discoveryRisk)) {
                discoveryRisk = BigDecimal.valueOf(100).subtract(discoveryRisk);
            }
            // Negative results, such as when auditingRisk exceeds travesties, are clamped to 0;
            // positive ones are rounded to a whole number.
            if (discoveryRisk.compareTo(BigDecimal.ZERO) > 0) {
                discoveryRisk = NaMaMath.round(discoveryRisk,0);
            }else{
                discoveryRisk = BigDecimal.ZERO;
            }
            l.setDiscoveryRisk(discoveryRisk);
            discoveryRiskTotal = discoveryRiskTotal.add(ObjectChecker.toZeroIfNull(l.getDiscoveryRisk()));
        }
        values.addValue("totalDiscoveryRisk", discoveryRiskTotal);

        for (DTOAURelativeWeightsListLine l : list) {
            if(isEmptyLine(l))
                continue;
            // Relative weight is the line's share of the total on a 0–100 scale. For example, with
            // discovery risks 75 and 25 (total 100), the weights are round(1 × 75) = 75 and 25.
            l.setRelativeWeight(NaMaMath.round(NaMaMath.divide(BigDecimal.valueOf(100), discoveryRiskTotal, 5).multiply(l.getDiscoveryRisk()),0));
            // Sample-size brackets: 100 or more gives 100, 75–99 gives 35, 50–74 gives 25, 25–49
            // gives 15, above 0 gives 10, and 0 gives 0. For example, 75 gives 35.
            if (l.getDiscoveryRisk().intValue() >= 100) {
                l.setSampleSize(_100);
            } else if (l.getDiscoveryRisk().intValue() >= 75) {
                l.setSampleSize(new BigDecimal(35));
            } else if (l.getDiscoveryRisk().intValue() >= 50) {
                l.setSampleSize(new BigDecimal(25));
            } else if (l.getDiscoveryRisk().intValue() >= 25) {
                l.setSampleSize(new BigDecimal(15));
            } else if (l.getDiscoveryRisk().intValue() > 0) {
                l.setSampleSize(new BigDecimal(10));
            } else {
                l.setSampleSize(new BigDecimal(0));
            }
        }

        // The whole list is returned, including skipped empty lines, which keep their previous
        // values.
        values.addValue("weights", FlatObjectUtilies.processCollection(list, "weights"));
        return values;
    }

    private boolean isEmptyLine(DTOAURelativeWeightsListLine l) {
        // A line counts as empty when all three risk inputs are blank; such lines are left out of
        // the total and are not recalculated.
        return l == null || ObjectChecker.areAllEmptyOrNull(l.getNaturalDanger(),l.getControlRisk(),l.getAuditingRisk());
    }

    // Blank inputs become zero so the multiplications below cannot hit a null, and travesties is
    // always recomputed, overwriting any entered value.
    private void updateNulls(DTOAURelativeWeightsListLine l) {
        if(l.getNaturalDanger() == null)
            l.setNaturalDanger(BigDecimal.ZERO);
        if(l.getControlRisk() == null)
            l.setControlRisk(BigDecimal.ZERO);
        if(l.getAuditingRisk() == null)
            l.setAuditingRisk(BigDecimal.ZERO);
        // Travesties is naturalDanger × controlRisk / 100, rounded to a whole number. For example,
        // 80 and 50 give 4000 / 100 = 40.
        l.setTravesties(NaMaMath.round(NaMaMath.divide((l.getNaturalDanger().multiply(l.getControlRisk())),_100,5),0));
        if(l.getAuditingRisk() == null) {
            l.setAuditingRisk(BigDecimal.ZERO);
        }
    }
}
