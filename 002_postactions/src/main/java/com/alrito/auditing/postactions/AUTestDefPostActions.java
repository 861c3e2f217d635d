/*
 * Drives the screen for the AUTestDef entity. The selected procedureType decides which procedure
 * grids are shown. Each grid field has a pre-validator that passes its own ProcedureType and the
 * current procedureType to prevalidateGrid, which returns the grid's WidgetState. The
 * procedureType post actor lists those same fourteen grid fields for pre-validation. The
 * collectAccounts action fills inputsLines from a range of account codes. Two searcher contexts
 * narrow accountGroup lookups to group accounts, and the accountGroup post actor copies the chosen
 * account's cycle onto the record.
 */
package com.alrito.auditing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.auditing.contracts.AUAccountWS;
import com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefInput;
import com.alrito.modules.auditing.contracts.entities.DTOAUAccount;
import com.alrito.modules.auditing.enums.ProcedureType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "AUTestDef")
public class AUTestDefPostActions {

    /**
     * Its effect lies only in the annotation, which names all fourteen grid fields that have a
     * pre-validator below keyed on procedureType; a new grid must be added both here and as a
     * PreValidator.
     */
    @PostActor(value = "procedureType", fieldsToPrevalidate = {
            "p0Procedures", "p1Procedures", "p2BasicProcedures",
            "p2CharProcedures", "p2ControlProcedures", "p3AnalyticalProcedures",
            "p3DetailedProcedures", "p4Procedures", "p5CheckProcedures", "p6ReportsProcedures",
            "inputsLines", "resultsLines", "rWLDLines", "indepDLines"})
    public ListOfGenericValues postProcedureType(ActionContext context) {
        // An empty list means this post actor changes no field values itself.
        return new ListOfGenericValues();
    }

    @PreValidator(value = "p0Procedures", contextFields = "procedureType")
    public WidgetState p0Prevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.BootPlaningProcedures, procedureType);
    }

    @PreValidator(value = "p1Procedures", contextFields = "procedureType")
    public WidgetState p1Prevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.PlaningProcedures, procedureType);
    }

    @PreValidator(value = "p2BasicProcedures", contextFields = "procedureType")
    public WidgetState basicPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.BasicProcedures, procedureType);
    }

    @PreValidator(value = "p2CharProcedures", contextFields = "procedureType")
    public WidgetState charPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.CharacterizationProcedures, procedureType);
    }

    @PreValidator(value = "p2ControlProcedures", contextFields = "procedureType")
    public WidgetState controlPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.ControlProcedures, procedureType);
    }

    @PreValidator(value = "p3AnalyticalProcedures", contextFields = "procedureType")
    public WidgetState analyticalPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.AnalyticalProcedures, procedureType);
    }

    @PreValidator(value = "p3DetailedProcedures", contextFields = "procedureType")
    public WidgetState detailedPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.DetailedProcedures, procedureType);
    }

    @PreValidator(value = "p4Procedures", contextFields = "procedureType")
    public WidgetState completionPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.CompletionProcedures, procedureType);
    }

    @PreValidator(value = "p5CheckProcedures", contextFields = "procedureType")
    public WidgetState p5CheckPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.CheckProcedures, procedureType);
    }

    @PreValidator(value = "p6ReportsProcedures", contextFields = "procedureType")
    public WidgetState p6ReportsPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.ReportsProcedures, procedureType);
    }

    /**
     * Both inputsLines and resultsLines map to AnalysisModel, so these two grids always get the
     * same state.
     */
    @PreValidator(value = "inputsLines", contextFields = "procedureType")
    public WidgetState accountsPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.AnalysisModel, procedureType);
    }

    @PreValidator(value = "resultsLines", contextFields = "procedureType")
    public WidgetState analysisResultsPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.AnalysisModel, procedureType);
    }

    /**
     * The rWLDLines grid follows RelativeWeightsList and the indepDLines grid follows
     * IndependencyTemplate.
     */
    @PreValidator(value = "rWLDLines", contextFields = "procedureType")
    public WidgetState relativeWeightsListPrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.RelativeWeightsList, procedureType);
    }

    @PreValidator(value = "indepDLines", contextFields = "procedureType")
    public WidgetState independencyTemplatePrevalidate(ActionContext context, String procedureType) {
        return prevalidateGrid(ProcedureType.IndependencyTemplate, procedureType);
    }

    /**
     * Returns one of three states. If no procedure type is chosen yet, the grid is Disabled. If
     * the type matches this grid's ProcedureType, it is Enabled. Otherwise it is Invisible. For
     * example, with procedureType empty every grid is Disabled, and with it matching AnalysisModel
     * only inputsLines and resultsLines are Enabled. The enum-to-string match is left to
     * ObjectChecker.areEqual.
     */
    private WidgetState prevalidateGrid(ProcedureType gridType, String procedureType) {
        if (ObjectChecker.isEmptyOrNull(procedureType)) {
            return WidgetState.Disabled;
        } else if (ObjectChecker.areEqual(gridType, procedureType)) {
            return WidgetState.Enabled;
        }
        return WidgetState.Invisible;
    }

    /**
     * Asks the user for two optional AUAccount references as range bounds, loads the matching
     * accounts and sends them back as the new inputsLines grid, one line per account.
     */
    @GUIAction(id = "collectAccounts",
            questions = {"fromAccount", "toAccount"},
            questionsMetadata = @GUIFields(fields = {
                    @GuiField(id = "fromAccount", type = FieldType.Reference, referenceEntityType = "AUAccount",enabled = true ,calculated = false) ,
                    @GuiField(id = "toAccount", type = FieldType.Reference, referenceEntityType = "AUAccount",enabled = true ,calculated = false)})
    )
    public GUIActionResult collectAccounts(ActionContext actionContext, EntityReferenceData fromAccount, EntityReferenceData toAccount) {
        GUIActionResult result = new GUIActionResult();

        // The chain starts from dummy() so that each bound below can be appended with and()
        // whether or not the other bound is present; with both bounds empty, only this starting
        // expression is built.
        DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

        if (ObjectChecker.isNotEmptyOrNull(fromAccount)) {
            // Inclusive lower bound on the account code: with fromAccount code 100 and toAccount
            // code 199, the criteria keep accounts whose code is from 100 through 199 by the
            // service's comparison.
            criteria = criteria.and().field("code").greaterThanOrEqual(fromAccount.getCode());
        }

        if (ObjectChecker.isNotEmptyOrNull(toAccount)) {
            criteria = criteria.and().field("code").lessThanOrEqual(toAccount.getCode());
        }

        // The cast assumes the "AUAccount" service client implements AUAccountWS; any other type
        // throws ClassCastException here.
        AUAccountWS ws = (AUAccountWS) ServiceUtility.getServiceClient("AUAccount");

        // Only the accounts returned by this one listPageMatching call become lines.
        ListResult<DTOAUAccount> accounts = ws.listPageMatching(new ListPageMatchingRequest("AUAccount", criteria.build()));

        // Each account becomes a line that carries only the account reference, built from its id,
        // code and both names; the two middle reference fields are empty strings.
        List<DTOAUAnalysisDefInput> inputs = CollectionsUtility.convert(accounts.getList(), new Converter<DTOAUAccount, DTOAUAnalysisDefInput>() {
            @Override
            public DTOAUAnalysisDefInput convert(DTOAUAccount s) {
                DTOAUAnalysisDefInput dto = new DTOAUAnalysisDefInput();
                dto.setAccount(new EntityReferenceData("AUAccount", s.getId(), s.getCode(), "", "", s.getName1(), s.getName2()));
                return dto;
            }
        });
        // The lines are flattened under the detail name inputsLines and reported as that field's
        // updated value.
        FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(inputs, "inputsLines");

        result.addUpdatedValues("inputsLines", flatObjectList);
        return result;
    }

    /**
     * The header accountGroup lookup only offers accounts flagged isAccountsGroup.
     */
    @SearcherContext(fieldId = "accountGroup")
    public DTOCriteria filterAccountsGroup(ActionContext context) {
        return DTOCriteriaBuilder.create().field("isAccountsGroup").equal(true).build();
    }

    /**
     * Same filter for the accountGroup column inside the p2CharProcedures grid.
     */
    @SearcherContext(fieldId = "p2CharProcedures.accountGroup")
    public DTOCriteria filterAccountsGroupLine(ActionContext context) {
        return DTOCriteriaBuilder.create().field("isAccountsGroup").equal(true).build();
    }

    /**
     * When the accountGroup field changes, resolves the chosen reference to its full account. If
     * nothing resolves, an empty list leaves cycle unchanged. Otherwise cycle is set to the
     * account's auCycle.
     */
    @PostActor("accountGroup")
    public ListOfGenericValues accountGroupPost(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        // fieldValue() is cast directly, so the field must hold an EntityReferenceData.
        EntityReferenceData accountRef = (EntityReferenceData) context.fieldValue();
        DTOAUAccount dtoAccount = ActionContextUtils.getReference(context, accountRef);
        if(ObjectChecker.isEmptyOrNull(dtoAccount)) {
            return values;
        }
        values.addValue("cycle",dtoAccount.getAuCycle());
        return values;
    }
}
