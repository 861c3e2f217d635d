/*
 * Server-side GUI handlers for service-center documents (service requests, job orders, estimations
 * and related screens) that fill in dates and prices after the user changes a field. Two post
 * actors react to a changed field. Picking a work center copies its hour price back. Picking an
 * operation group expands the group's operation lines into generated task rows and prices them.
 * Pricing reads the srvcenter module configuration and passes it to every price lookup, and the
 * group's pricing strategy decides whether prices go on each generated row or as one total on the
 * edited row.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.Pair;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvOperationLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSerReqTaskLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCModelPricesLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCOperationLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderTaskLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCOperation;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCProduct;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCTask;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCWorkCenter;
import com.alrito.modules.srvcenter.enums.OperationGroupPricing;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Date;
import java.util.List;

import static com.alrito.common.SequentialUUID.guiUUID;
import static com.alrito.common.utilities.ObjectChecker.isAnyNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.modules.srvcenter.contracts.details.DTOSrvCModelPricesLine.fetchTotalPriceAccordingToConfig;
import static com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskProductLine.fetchHourPriceAccordingToConfig;
import static com.alrito.srvcenter.postactions.SrvcCommonPostActions.subDimensionsOfComposite;
import static java.util.Arrays.asList;

/**
 * Registers these handlers for the listed entity types; a post actor's excludeEntities narrows
 * that set for one handler.
 */
@ActionsClass(entityTypes = {"SrvCServiceRequest", "SrvCJobOrder", "SrvCJobEstimation", "SrvCJobEstimationUpdate", "SrvcAddTaskToJobOrder", "SrvCJobOrderClosing"})
public class SrvCServiceRequestPostActions {

    @GUIAction(id = "calcExpectedDeliveryDate")
    public GUIActionResult calcExecutingDate(ActionContext actionContext) {
        GUIActionResult result = new GUIActionResult();
        // Uses the current server time; nothing from the action context is read.
        result.addUpdatedValues("expectedDeliveryDate", new Date());
        return result;
    }

    @PostActor(
            value = "workCenter",
            excludeEntities = {"SrvCJobEstimation", "SrvCJobEstimationUpdate"})
    public ListOfGenericValues postWorkCenterAction(ActionContext actionContext) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        // Zero is returned when the work center field is cleared, so clearing it also resets the
        // hour price.
        BigDecimal workCenterPrice = BigDecimal.ZERO;
        EntityReferenceData workCenterRef = (EntityReferenceData) actionContext.fieldValue();
        if (isNotEmptyOrNull(workCenterRef)) {
            DTOSrvCWorkCenter workCenter = ActionContextUtils.getReference(actionContext, workCenterRef);
            workCenterPrice = workCenter.getHourPrice();
        }
        listOfGenericValues.addValue("workCenterHourPrice", workCenterPrice);
        return listOfGenericValues;
    }

    @PostActor(
            value = "tasks.srvcOperation",
            contextFields = {"product", "tasks.id", "docCategory"})
    public ListOfGenericValues postOperationGroup(ActionContext actionContext, EntityReferenceData productRef, String lineId ,EntityReferenceData docCategory) {

        // Resolved before the empty check and may be null; later uses guard for that, passing null
        // model and brand to task pricing.
        DTOSrvCProduct product = getReference(actionContext, productRef);
        ListOfGenericValues list = new ListOfGenericValues();

        // Clearing the operation group returns no updates, so values already on the row stay.
        if (isEmptyOrNull(actionContext.getFieldValue())) {
            return list;
        }
        DTOSrvCOperation group = getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
        DTOSrvCenterConfiguration configuration = ActionContextUtils.fetchModuleConfig("srvcenter", DTOSrvCenterConfiguration.class);
        // Each operation line of the group becomes one new task row: job orders get job-order task
        // lines, every other entity type gets service-request task lines.
        List<DTOAbsSrvOperationLine> lines = CollectionsUtility.convert(group.getTasks(), new Converter<DTOSrvCOperationLine, DTOAbsSrvOperationLine>() {
            @Override
            public DTOAbsSrvOperationLine convert(DTOSrvCOperationLine object) {
                DTOAbsSrvOperationLine taskLine = actionContext.getEntityType().equals("SrvCJobOrder") ? new DTOSrvJOrderTaskLine() : new DTOSerReqTaskLine();
                // A fresh GUI id per row keeps generated rows distinct from each other and from
                // the edited row.
                taskLine.setId(guiUUID());
                taskLine.setTask(object.getTask());
                BigDecimal operationPrice = BigDecimal.ZERO;
                BigDecimal hourPrice = BigDecimal.ZERO;
                BigDecimal totalHours = BigDecimal.ZERO;

                DTOSrvCTask task = getReference(actionContext, taskLine.getTask());
                // Organisational dimensions of the current document, passed to the task so its
                // hour lookup can take them into account.
                List<EntityReferenceData> dimensions = asList(actionContext.getBranch(), actionContext.getLegalEntity(), actionContext.getDepartment(), actionContext.getSector(), actionContext.getAnalysisSet());
                // X of the pair is the hour count and Y the hour price, as the last branch below
                // uses them.
                Pair<BigDecimal, BigDecimal> hoursAndHourPrice = task.getHoursAndHourPrice(product != null ? product.getModel() : null, product != null ? product.getBrand() : null, configuration, dimensions,docCategory,subDimensionsOfComposite(actionContext));
                // First choice is the operation line's own configured hour price and hours, e.g.
                // 50 per hour for 2 hours gives 100.
                if (isAnyNotEmptyOrZero(fetchHourPriceAccordingToConfig(configuration, object)) && isNotEmptyOrZero(object.getTotalHours())) {
                    hourPrice = fetchHourPriceAccordingToConfig(configuration, object);
                    totalHours = object.getTotalHours();
                    operationPrice = hourPrice.multiply(totalHours);
                } else if ((!isEmptyOrZero(fetchHourPriceAccordingToConfig(configuration, object)) && !isEmptyOrZero(object.getTotalHours())) || !(isNotEmptyOrZero(hoursAndHourPrice.getX()))) {
                    hourPrice = task.getAvgPeriod();
                    operationPrice = fetchTotalPriceAccordingToConfig(configuration, task);
                    if (isNotEmptyOrZero(hourPrice)) {
                        totalHours = operationPrice.divide(hourPrice, MathContext.DECIMAL128);
                    }

                } else {
                    // Otherwise the hours and hour price computed by the task are multiplied.
                    hourPrice = hoursAndHourPrice.getY();
                    totalHours = hoursAndHourPrice.getX();
                    operationPrice = hourPrice.multiply(totalHours);
                }
                // Prices go on the generated rows only under per-line pricing; otherwise only
                // hours are copied.
                if (ObjectChecker.areEqual(group.getPricingStrategy(), OperationGroupPricing.PerLine.toString())) {
                    taskLine.setHourPrice(hourPrice);
                    taskLine.setTotalPrice(operationPrice);
                }
                // Zero hours are left unset on the row rather than written.
                if (isNotEmptyOrZero(totalHours)) {
                    taskLine.setTotalHours(totalHours);
                }
                taskLine.setMasterRowId(lineId);
                return taskLine;
            }
        });
        if (isNotEmptyOrNull(group)) {
            // Tax percentages come from the group's tax plan entry for the document's legal
            // entity, value date and entity type. With no plan or no match, the tax fields are
            // left untouched.
            DTOTaxPlan taxPlan = getReference(actionContext, group.getTaxPlan());
            if (taxPlan != null) {
                DTOLegalEntityTax plan = taxPlan.findPlan(actionContext.getLegalEntity(), actionContext.getValueDate(), actionContext.getEntityType());
                if (plan != null) {
                    list.addValue("tasks.tax1.maxNormalPercent", plan.getTax1());
                    list.addValue("tasks.tax2.maxNormalPercent", plan.getTax2());
                }

            }
        }
        // The edited row's own prices and hours are reset to zero, because its values now come
        // from the generated rows or, under total pricing, from the group total below.
        list.addValue("tasks.hourPrice", BigDecimal.ZERO);
        list.addValue("tasks.totalPrice", BigDecimal.ZERO);
        list.addValue("tasks.totalHours", BigDecimal.ZERO);
        // Total pricing puts one price on the edited row: the group's configured total, possibly
        // overridden by a model or brand price.
        if (ObjectChecker.areEqual(group.getPricingStrategy(), OperationGroupPricing.Total.toString())) {
            list.updateValue("tasks.totalPrice", fetchTotalPriceAccordingToConfig(configuration, group));
            if (isNotEmptyOrNull(product)) {
                List<DTOSrvCModelPricesLine> modelPrices = group.getModelPrices();
                // A price for the product's model wins; otherwise a model-less price for its brand
                boolean brandPriceFound = false;
                // A model match with a non-zero price ends the loop, so it replaces a brand price
                // seen earlier; a zero model price is skipped. Among model-less lines for the
                // brand, only the first non-zero one is used. E.g. lines [brand X 80, model M 120]
                // for a product of model M and brand X give 120.
                for (DTOSrvCModelPricesLine modelPrice : modelPrices) {
                    if (ObjectChecker.areEqual(modelPrice.getModel(), product.getModel())) {
                        if (isNotEmptyOrZero(fetchTotalPriceAccordingToConfig(configuration, modelPrice))) {
                            list.updateValue("tasks.totalPrice", fetchTotalPriceAccordingToConfig(configuration, modelPrice));
                            break;
                        }
                    }
                    else if (isEmptyOrNull(modelPrice.getModel())&& ObjectChecker.areEqual(modelPrice.getBrand(), product.getBrand())) {
                        if (!brandPriceFound && isNotEmptyOrZero(fetchTotalPriceAccordingToConfig(configuration, modelPrice))) {
                            list.updateValue("tasks.totalPrice", fetchTotalPriceAccordingToConfig(configuration, modelPrice));
                            brandPriceFound = true;
                        }
                    }
                }
            }
        }


        // The generated rows are flattened under the tasks collection and attached as children of
        // the edited row.
        list.addSlaveFields("tasks", lineId, FlatObjectUtilies.processCollection(lines, "tasks"));
        return list;
    }
}
