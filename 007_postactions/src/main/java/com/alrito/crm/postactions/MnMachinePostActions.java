/*
 * Supplies the form hooks for the MnMachine entity. Post actors run after a field changes and
 * return values to set on other fields, searcher contexts return criteria that narrow a lookup,
 * and prevalidators return a widget state. The context fields listed in each annotation match, in
 * order, the method's parameters after the action context. No state is shared between methods.
 * Each lookup post actor resolves the chosen reference to its DTO, returns an empty list when
 * nothing resolves, and otherwise copies related fields.
 */
package com.alrito.crm.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.details.DTOMnMachineTaskLine;
import com.alrito.modules.crm.contracts.details.DTOMnTaskTemplateLine;
import com.alrito.modules.crm.contracts.entities.DTOMnFloor;
import com.alrito.modules.crm.contracts.entities.DTOMnMachineType;
import com.alrito.modules.crm.contracts.entities.DTOMnRoom;
import com.alrito.modules.crm.contracts.entities.DTOMnTaskTemplate;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "MnMachine")
public class MnMachinePostActions {

    /**
     * A change to either the unit or the amount of the warranty period triggers this, and the
     * warranty document's issue date arrives as the start date. All the work is done by the shared
     * method in MnOrderAndContractPostActions.
     */
    @PostActors(value = { @PostActor(value = "warrantyPeriod.uom", contextFields = { "warrantyDoc.issue", "warrantyPeriod.uom", "warrantyPeriod.value" }), @PostActor(value = "warrantyPeriod.value", contextFields = { "warrantyDoc.issue", "warrantyPeriod.uom", "warrantyPeriod.value" }) })
    public ListOfGenericValues postWarrantyPeriod(ActionContext actionContext, Date warrantyStart, String uom, BigDecimal value) {
        return MnOrderAndContractPostActions.postWarrantyPeriod(actionContext, warrantyStart, uom, value);
    }

    @SearcherContext(fieldId = "contact", contextFields = "customer")
    public DTOCriteria filterContact(ActionContext actionContext, EntityReferenceData customerRef) {
        // An empty or null customer yields no criteria at all instead of a filter on a missing id.
        if (ObjectChecker.isEmptyOrNull(customerRef)) {
            return null;
        }
        // Only contacts whose relatedTo.id equals the customer's id are offered, so a customer
        // with id 7 gives relatedTo.id = 7.
        return DTOCriteriaBuilder.create().field("relatedTo.id").equal(customerRef.getId()).build();
    }

    @PreValidators(value = { @PreValidator("lastOdometer"), @PreValidator("lastOdometerDate") })
    public WidgetState preValidateLastOdometer(ActionContext actionContext) {
        // Both odometer history fields are always disabled, whatever the context holds.
        return WidgetState.Disabled;
    }

    @PostActor("taskTemplate")
    public ListOfGenericValues postTaskTemplate(ActionContext context) {
        var list = new ListOfGenericValues();
        // The cast relies on the taskTemplate field holding an entity reference.
        DTOMnTaskTemplate taskTemplate = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        // With no resolved template, the list stays empty and no field values are returned.
        if (taskTemplate == null) {
            return list;
        }
        List<DTOMnMachineTaskLine> tasks = new ArrayList<>();
        // Each template line becomes a fresh machine task line that copies only task and task2. A
        // template with three lines therefore yields three new task lines.
        for (DTOMnTaskTemplateLine templateLine : taskTemplate.getTasks()) {
            DTOMnMachineTaskLine taskLine = new DTOMnMachineTaskLine();
            taskLine.setTask(templateLine.getTask());
            taskLine.setTask2(templateLine.getTask2());
            tasks.add(taskLine);
        }
        // The new lines are flattened under the path "tasks" and returned under the key tasks.
        list.addValue("tasks", FlatObjectUtilies.processCollection(tasks, "tasks"));
        return list;
    }
    @SearcherContexts(value = { @SearcherContext(fieldId = "floor", contextFields = { "customer", "building" }), @SearcherContext(fieldId = "room", contextFields = { "customer", "building" }) })
    public DTOCriteria filterFloorAndRoom(ActionContext context,EntityReferenceData customer, EntityReferenceData building) {
        return filterBuildingAndFloorAndRoomOnCustomer(context, customer, building);
    }

    /**
     * Starting from a dummy expression lets each condition be added with and() whether or not an
     * earlier one exists. For example, customer 5 with no building builds dummy AND customer = 5,
     * and when both inputs are empty only the dummy remains.
     */
    public static DTOCriteria filterBuildingAndFloorAndRoomOnCustomer(ActionContext context,EntityReferenceData customer, EntityReferenceData building) {
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        if (ObjectChecker.isNotEmptyOrNull(customer)) {
            builder = builder.and().field("customer").equal(customer.getId());
        }
        if (ObjectChecker.isNotEmptyOrNull(building)) {
            builder = builder.and().field("building").equal(building.getId());
        }
        return builder.build();
    }

    @SearcherContext(fieldId = "building", contextFields = { "customer" })
    public DTOCriteria filterBuilding(ActionContext context,EntityReferenceData customer) {
        // Passing a null building leaves only the customer condition.
        return filterBuildingAndFloorAndRoomOnCustomer(context, customer, null);
    }

    @PostActor("room")
    public ListOfGenericValues postRoom(ActionContext context) {
        var list = new ListOfGenericValues();
        DTOMnRoom room = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        if (room == null) {
            return list;
        }
        // Choosing a room fills in its building, floor and customer.
        list.addValue("building", room.getBuilding());
        list.addValue("floor", room.getFloor());
        list.addValue("customer", room.getCustomer());
        return list;
    }

    @PostActor("floor")
    public ListOfGenericValues postFloor(ActionContext context) {
        var list = new ListOfGenericValues();
        DTOMnFloor floor = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        if (floor == null) {
            return list;
        }
        // A floor carries no room, so only building and customer are returned.
        list.addValue("building", floor.getBuilding());
        list.addValue("customer", floor.getCustomer());
        return list;
    }
    
    @SearcherContext(fieldId = "machineType", contextFields = "item")
    public DTOCriteria filterMachineType(ActionContext actionContext, EntityReferenceData itemRef) {
        // Only a null item skips the filter.
        if (itemRef == null) {
            return null;
        }
        // The offered machine types are those tied to this item or tied to no item. Item 12 gives
        // item.id = 12 OR item.id IS NULL.
        return DTOCriteriaBuilder.create().field("item.id").equal(itemRef.getId()).or().field("item.id").isNull().build();
    }

    @PostActor("machineType")
    public ListOfGenericValues postMachineType(ActionContext context) {
        var list = new ListOfGenericValues();
        DTOMnMachineType machineType = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        if (machineType == null) {
            return list;
        }
        // Each period is copied only when the machine type has one, so a type without a period
        // returns no values for it.
        if(machineType.getWarrantyPeriod()!=null) {
            list.addValue("warrantyPeriod.value", machineType.getWarrantyPeriod().getValue());
            list.addValue("warrantyPeriod.uom", machineType.getWarrantyPeriod().getUom());
        }
        if(machineType.getDefaultWarrantyStartPeriod()!=null) {
            list.addValue("defaultWarrantyStartPeriod.value", machineType.getDefaultWarrantyStartPeriod().getValue());
            list.addValue("defaultWarrantyStartPeriod.uom", machineType.getDefaultWarrantyStartPeriod().getUom());
        }
        return list;
    }

    @PostActor(value = "hasDependentMachines", fieldsToPrevalidate = "dependentMachines")
    public ListOfGenericValues postHaveDependentMachine(ActionContext context) {
        ListOfGenericValues list = new ListOfGenericValues();
        // A false or null flag sends an empty list for dependentMachines, and a true flag returns
        // nothing. The annotation also names dependentMachines for prevalidation, which pairs with
        // prevalidateDependentMachines.
        if (ObjectChecker.isFalseOrNull((Boolean) context.fieldValue())) {
            list.addValue("dependentMachines", new FlatObjectList());
        }
        return list;
    }
    
    @PreValidator(value = "dependentMachines", contextFields = "hasDependentMachines")
    public WidgetState prevalidateDependentMachines(ActionContext context, Boolean haveDependentMachine) {
        // The state of the dependent machines grid is derived only from the hasDependentMachines
        // flag.
        return WidgetState.fromBoolean(haveDependentMachine);
    }

    @SearcherContext(fieldId = "dependentMachines.machine")
    public DTOCriteria dependentMachineSearchContext(ActionContext actionContext) {
        // Only machines without a parentMachine can be picked as dependents, whatever else is on
        // the form.
        return DTOCriteriaBuilder.create().field("parentMachine").isNull().build();
    }

}
