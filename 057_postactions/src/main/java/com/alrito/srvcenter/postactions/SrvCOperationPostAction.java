/*
 * Server-side GUI hooks for the SrvCOperation entity, each reacting to one field change or button.
 * Picking a task on a tasks row finds that task's product line for the form's model or brand, then
 * fills the row's hours and prices according to the pricing strategy. Picking a brand limits the
 * model search to that brand, and picking a model fills in its brand. The collectModels button
 * fills the modelPrices grid with one row per model of the brand. Results go back either as
 * ListOfGenericValues keyed by field path or as a GUIActionResult.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.SrvProductModelWS;
import com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCModelPricesLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskProductLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCTask;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvProductModel;
import com.alrito.modules.srvcenter.enums.OperationGroupPricing;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;

@ActionsClass(entityTypes = "SrvCOperation")
public class SrvCOperationPostAction {

    @PostActor(
            value = "tasks.task",
            contextFields = {"model", "brand","pricingStrategy"})
    public ListOfGenericValues postOperation(ActionContext actionContext, EntityReferenceData model, EntityReferenceData brand, String strategy) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The changed field's value is the task reference; an empty or null one yields no updates
        // at all.
        EntityReferenceData taskRef = (EntityReferenceData) actionContext.fieldValue();
        if (!isNotEmptyOrNull(taskRef)) {
            return values;
        }
        DTOSrvCTask task = ActionContextUtils.getReference(actionContext, taskRef);
        List<DTOSrvCTaskProductLine> ms = task.getProducts();
        // Model, brand and strategy come from the context fields named in the annotation; when no
        // product line matches, the row receives no values.
        DTOSrvCTaskProductLine srvProductModelLine = findModelLine(model, brand, ms);

        if (isNotEmptyOrNull(srvProductModelLine)) {
            values.addValue("tasks.totalHours", srvProductModelLine.getLaborTime());
            DTOSrvCenterConfiguration fetchModuleConfig = ActionContextUtils.fetchModuleConfig("srvcenter", DTOSrvCenterConfiguration.class);
            // The hour price comes from the module configuration applied to the product line, so
            // the same line can price differently under another configuration.
            values.addValue("tasks.hourPrice", DTOSrvCTaskProductLine.fetchHourPriceAccordingToConfig(fetchModuleConfig, srvProductModelLine));
            if(ObjectChecker.areEqual(strategy,OperationGroupPricing.PerLine)){
                // Row total is labor time times hour price, e.g. 2.5 hours at 40 gives 100.0; the
                // header totalPrice is sent as zero alongside it.
                BigDecimal total =srvProductModelLine.getLaborTime().multiply(DTOSrvCTaskProductLine.fetchHourPriceAccordingToConfig(fetchModuleConfig, srvProductModelLine));
                values.addValue("tasks.totalPrice",total);
                values.addValue("totalPrice",BigDecimal.ZERO);
            }else{
                // For any other strategy the row total is zeroed and no header value is sent.
                values.addValue("tasks.totalPrice",BigDecimal.ZERO);
            }
        }

        return values;
    }

    // Returns the first product line matching either the model or the brand
    private DTOSrvCTaskProductLine findModelLine(EntityReferenceData model, EntityReferenceData brand, List<DTOSrvCTaskProductLine> ms) {
        // Stays null when the list is empty or nothing matches.
        DTOSrvCTaskProductLine srvProductModelLine = null;
        for (DTOSrvCTaskProductLine srvProductModelLine2 : ms) {
            // Model and brand are tested in one condition, so list order decides: for rows [A:
            // brand X, B: model M] and a form with model M and brand X, row A is returned.
            if (ObjectChecker.areEqual(model, srvProductModelLine2.getModel())
                    || ObjectChecker.areEqual(brand, srvProductModelLine2.getBrad())) {
                srvProductModelLine = srvProductModelLine2;
                break;
            }
        }
        return srvProductModelLine;
    }

    @SearcherContext(
            fieldId = "model",
            contextFields = "brand")
    public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData brand) {
        // With no brand chosen, no criteria is returned; otherwise models are searched by a brand
        // field equal to the brand's id.
        if (ObjectChecker.isEmptyOrNull(brand)) {
            return null;
        }
        return DTOCriteriaBuilder.create().field("brand").equal(brand.getId()).build();
    }

    @PostActor("model")
    public ListOfGenericValues postSrvcOperationModel(ActionContext actionContext){
        ListOfGenericValues values=new ListOfGenericValues();
        EntityReferenceData modelref = (EntityReferenceData) actionContext.fieldValue();
        if(isNotEmptyOrNull(modelref)) {
            DTOSrvProductModel dtomodel = ActionContextUtils.getReference(actionContext, modelref);
            // Brand is only sent when the chosen model has one.
            if(ObjectChecker.isNotEmptyOrNull(dtomodel.getBrand())) {
                values.addValue("brand", dtomodel.getBrand());
            }
        }
        return values;
    }

    @GUIAction(id = "collectModels", mustBeSaved = true, contextFields = "brand")
    public GUIActionResult collectModels(ActionContext actionContext,EntityReferenceData brand) {

        GUIActionResult result = new GUIActionResult();
        ListResult<EntityReferenceData> models=new ListResult<>();

        // The SrvProductModel service client is fetched before the brand check, so it is requested
        // even when no brand is set.
        SrvProductModelWS modelMapWs = (SrvProductModelWS) ServiceUtility.getServiceClient("SrvProductModel");
        // Without a brand the service is not called and models keeps the newly created ListResult.
        if(isNotEmptyOrNull(brand)) {

          var expression=  DTOCriteriaBuilder.create()
                    .field("brand")
                    .equal(brand.getId())  ;

            // Lists references of models whose brand equals the chosen brand, passing
            // SrvCOperation together with that criteria.
            models = modelMapWs.listPageMatchingRef(
                    new ListPageMatchingRequest( "SrvCOperation", expression.build())
                );
        }
        var modelItems= models.getList();
        List<DTOSrvCModelPricesLine> lines = new ArrayList<>();
        // Builds one price row per model, each carrying the chosen brand; no prices are set here.
        for (var model: modelItems) {
            var line=new DTOSrvCModelPricesLine();
            line.setModel(model);
            line.setBrand(brand);
            lines.add(line);
        }

        var values = new ListOfGenericValues();
        // Rows are flattened with the modelPrices prefix and sent through updateList under the
        // same key.
        var flatList = FlatObjectUtilies.processCollection(lines, "modelPrices");
        values.addValue("modelPrices", flatList);
        result.updateList(values);

        return result;
    }



    @PostActor(
            value = "modelPrices.model")
    public ListOfGenericValues postModel(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        // Resolves the model chosen on a modelPrices row; a null result yields no values,
        // otherwise the row's brand follows the model.
        var model = (DTOSrvProductModel) getReference(context, (EntityReferenceData) context.fieldValue());
        if (model == null) {
            return values;
        }
        values.addValue("modelPrices.brand", model.getBrand());

        return values;
    }

}
