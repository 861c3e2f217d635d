/*
 * Drives the MCTenderLaborCost form. Choosing a tender builds one labor cost line for each
 * distinct job, department and nationality found in the tender's labor lines, and copies each
 * contractual job's labor cost into its line. Pre-validators set which fields are editable: total
 * cost is always disabled, fixed and variable salary lock each other out, and travel tickets and
 * residency allowance follow the module configuration line for the row's nationality. Each
 * editable cost component has a post actor that recomputes the total. No state is kept between
 * calls, and the module configuration is fetched again on every lookup.
 */
package com.alrito.mc.postactions.utils;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.mc.contracts.common.DTOMCConfiguration;
import com.alrito.modules.mc.contracts.details.DTOMCConfigLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderLaborCostLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderLaborLine;
import com.alrito.modules.mc.contracts.entities.DTOMCContractualJob;
import com.alrito.modules.mc.contracts.entities.DTOMCTender;
import com.alrito.modules.mc.contracts.valueobjects.DTOMCLaborCost;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every handler below is bound by annotation to a field path in this entity's form, with paths
 * under laborCostLines addressing fields of a single labor cost row.
 */
@ActionsClass(entityTypes = "MCTenderLaborCost")
public class MCTenderLaborCostPostAction {
    public MCTenderLaborCostPostAction() {

    }

    @PostActor("tender")
    public ListOfGenericValues postTender(ActionContext actionContext) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        // The changed field is the tender reference, so the action context's field value is cast
        // straight to an entity reference.
        EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
        // With no tender chosen, an empty result is returned and no laborCostLines value is
        // produced.
        if (ObjectChecker.isEmptyOrNull(ref)) {
            return genericValues;
        }
        DTOMCTender dtomcTender = (DTOMCTender) ActionContextUtils.getReference(actionContext, ref);
        List<DTOMCTenderLaborLine> lines = dtomcTender.getLaborLines();
        List<DTOMCTenderLaborCostLine> laborCostLines = new ArrayList<>();
        // Keys on contractual job, department and nationality, so only the first tender line of
        // each combination yields a cost line. For example, lines A/D1/X, A/D1/X, A/D2/X give two
        // cost lines, and the code and variable salary come from the first A/D1/X line.
        HashMap<MultiKeyHash, DTOMCTenderLaborLine> jobsMap = new HashMap<>();
        for (int i = 0; i < lines.size(); i++) {
            DTOMCTenderLaborLine line = lines.get(i);
            MultiKeyHash key = MultiKeyHash.of(line.getContractualJob(), line.getContractualJobDep() ,line.getNationality());
            if (!jobsMap.containsKey(key)) {
                jobsMap.put(key , line);
                DTOMCTenderLaborCostLine newLaborLine = new DTOMCTenderLaborCostLine();
                // The line is added before its fields are set; the list holds the same object, so
                // the values set below still appear in the result.
                laborCostLines.add(newLaborLine);
                newLaborLine.setNationality(line.getNationality());
                newLaborLine.setContractualJob(line.getContractualJob());
                newLaborLine.setContractualJobDep(line.getContractualJobDep());
                newLaborLine.setCode(line.getCode());
                newLaborLine.setVariableSalary(line.getVariableSalary());
                
                // take the labor cost from the contractual job
                DTOMCContractualJob job = (DTOMCContractualJob) ActionContextUtils.getReference(actionContext, line.getContractualJob());
                // If the job reference resolves to nothing, the line keeps no labor cost rather
                // than failing.
                if (job != null) {
                    newLaborLine.setLaborCost(job.getLaborCost());
                }
           }
        }
        // The lines are converted to a flat list and returned under the laborCostLines path, which
        // is the collection the row-level handlers below work on.
        FlatObjectList flatObject = FlatObjectUtilies.processCollection(laborCostLines, "laborCostLines");
        genericValues.addValue("laborCostLines", flatObject);
        return genericValues;
    }

    /**
     * Total cost is never edited by hand, because postMCTenderLaborLines fills it whenever a cost
     * component changes.
     */
    @PreValidator("laborCostLines.laborCost.totalCost")
    public WidgetState preValidateTotalCost(ActionContext actionContext) {
        return WidgetState.Disabled;
    }

    /**
     * Returns no values; its effect comes from fieldsToPrevalidate, which names the two allowances
     * whose pre-validators depend on nationality so they are checked again after it changes.
     */
    @PostActor(value = "laborCostLines.nationality", fieldsToPrevalidate = {"laborCostLines.laborCost.residencyAllowance", "laborCostLines.laborCost.travelTickets"})
    public ListOfGenericValues postNationality(ActionContext actionContext) {
        return new ListOfGenericValues();
    }

    /**
     * Each salary change lists the other salary for re-validation, because each one's editability
     * depends on the other's value.
     */
    @PostActors({
            @PostActor(value = "laborCostLines.fixedSalary", fieldsToPrevalidate = "laborCostLines.variableSalary"),
            @PostActor(value = "laborCostLines.variableSalary", fieldsToPrevalidate = "laborCostLines.fixedSalary")
    })
    public ListOfGenericValues postSalariesValidations(ActionContext actionContext) {
        return new ListOfGenericValues();
    }

    @PreValidators(@PreValidator(value = "laborCostLines.laborCost.travelTickets", contextFields = "laborCostLines.nationality"))
    public WidgetState preValidateTravelTickets(ActionContext actionContext, EntityReferenceData nationality) {
        // The nationality arrives through contextFields. getDtoMCConfigLine never returns null:
        // when nothing matches, the flag is read from a new blank line.
        DTOMCConfigLine configLine = getDtoMCConfigLine(nationality);
        if (ObjectChecker.isTrue(configLine.getDoNotAllowTravellingAllowance())) return WidgetState.Disabled;
        return WidgetState.Enabled;
    }

    /**
     * Searches the mc module's configuration lines in order and returns the first whose
     * nationality equals the given one. If the list is empty, null or has no match, a new
     * DTOMCConfigLine is returned instead, so callers can read its flags without a null check.
     */
    public DTOMCConfigLine getDtoMCConfigLine(EntityReferenceData nationality) {
        DTOMCConfiguration config = ActionContextUtils.fetchModuleConfig("mc", DTOMCConfiguration.class);
        List<DTOMCConfigLine> configLines = config.getConfigLines();
        DTOMCConfigLine configLine = new DTOMCConfigLine();
        if(ObjectChecker.isEmptyOrNull(configLines)) return configLine;
        for (int i = 0; i < configLines.size(); i++) {
            if (ObjectChecker.areEqual(nationality, configLines.get(i).getNationality())) {
                return configLines.get(i);
            }
        }
        return configLine;
    }

    /**
     * Variable salary stays editable only while fixed salary is empty or zero. With fixed salary 0
     * it is Enabled; with fixed salary 1500 it is Disabled. Together with the mirror check below,
     * this allows only one salary kind per row.
     */
    @PreValidator(value = "laborCostLines.variableSalary", contextFields = "laborCostLines.fixedSalary")
    public WidgetState preValidateVariableSalary(ActionContext context, BigDecimal otherSalary) {
        if (ObjectChecker.isEmptyOrZero(otherSalary)) {
            return WidgetState.Enabled;
        } else {
            return WidgetState.Disabled;
        }
    }

    /**
     * Mirror of the check above: fixed salary is locked once variable salary holds a non-zero
     * value.
     */
    @PreValidator(value = "laborCostLines.fixedSalary", contextFields = "laborCostLines.variableSalary")
    public WidgetState preValidateFixedSalary(ActionContext context, BigDecimal otherSalary) {
        if (ObjectChecker.isEmptyOrZero(otherSalary)) {
            return WidgetState.Enabled;
        } else {
            return WidgetState.Disabled;
        }
    }
    /**
     * Works like the travel tickets check but reads the residency flag of the configuration line
     * for the row's nationality.
     */
    @PreValidator(value = "laborCostLines.laborCost.residencyAllowance", contextFields = "laborCostLines.nationality")
    public WidgetState preValidateResidencyAllowance(ActionContext actionContext, EntityReferenceData nationality) {
        DTOMCConfigLine configLine = getDtoMCConfigLine(nationality);
        if (ObjectChecker.isTrue(configLine.getDoNotAllowResidencyAllowance())) return WidgetState.Disabled;
        return WidgetState.Enabled;
    }

    /**
     * Every cost component that feeds the total maps to this one method. Through contextFields
     * each receives the row's whole laborCost object, so the total is rebuilt from all current
     * components and not only the one that changed.
     */
    @PostActors({
            @PostActor(value = "laborCostLines.laborCost.vacationAllowance", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.housingAllowance", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.medicalInsurance", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.livingExpenses", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.exitAndReturn", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition1", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition2", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition3", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition4", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition5", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition6", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition7", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition8", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition9", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherAddition10", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction1", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction2", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction3", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction4", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction5", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction6", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction7", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction8", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction9", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.otherDeduction10", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.travelTickets", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.transportation", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.relocationAllowance", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.profitShare", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.residencyAllowance", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.socialInsurance", contextFields = "laborCostLines.laborCost"),
            @PostActor(value = "laborCostLines.laborCost.retirementReward", contextFields = "laborCostLines.laborCost")
    })
    public ListOfGenericValues postMCTenderLaborLines(ActionContext actionContext, FlatObject laborCost) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        // The flat form object is converted into a DTOMCLaborCost so that its own calcTotal
        // computes the sum.
        DTOMCLaborCost dtomcLaborCost = (DTOMCLaborCost) FlatObjectUtilies.toRealObject(laborCost, DTOMCLaborCost.class.getName());
        // The result is written back under the totalCost path of the same row, the field that
        // preValidateTotalCost keeps disabled.
        genericValues.addValue("laborCostLines.laborCost.totalCost",dtomcLaborCost.calcTotal());
        return genericValues;
    }

 }
