/*
 * Copies the attributes of a referenced machine record into a list of keyed values, for entity
 * type MnMachineUpdate under the key "machine". The one method reads the current field value from
 * the action context and resolves it as an entity reference through ActionContextUtils. If a
 * machine is found, it adds each attribute under a key named after its field path. No state is
 * kept between calls.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;

@ActionsClass(entityTypes = "MnMachineUpdate")
public class MnMachineUpdatePostActions {

    @PostActor("machine")
    public ListOfGenericValues postMachine(ActionContext context) {
        
        ListOfGenericValues list = new ListOfGenericValues();
        // The cast needs fieldValue() to hold an EntityReferenceData; any other non-null type
        // throws ClassCastException before the lookup runs.
        DTOMnMachine mainMachine = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
        // A failed lookup returns the empty list, so the caller gets no values rather than an
        // exception.
        if (mainMachine == null) {
            return list;
        }
        
        // Attributes are copied exactly as the getters return them, null included; each key
        // matches the getter's property name.
        list.addValue("item", mainMachine.getItem());
        list.addValue("customer", mainMachine.getCustomer());
        list.addValue("contact", mainMachine.getContact());
        // Values from nested objects use dotted keys. When warrantyPeriod is null, both its value
        // and uom keys are still added with null, so a found machine always yields the same key
        // set.
        list.addValue("warrantyPeriod.value", mainMachine.getWarrantyPeriod() == null ? null : mainMachine.getWarrantyPeriod().getValue());
        list.addValue("warrantyPeriod.uom", mainMachine.getWarrantyPeriod() == null ? null : mainMachine.getWarrantyPeriod().getUom());
        list.addValue("defaultWarrantyStartPeriod.value", mainMachine.getDefaultWarrantyStartPeriod() == null ? null : mainMachine.getDefaultWarrantyStartPeriod().getValue());
        list.addValue("defaultWarrantyStartPeriod.uom", mainMachine.getDefaultWarrantyStartPeriod() == null ? null : mainMachine.getDefaultWarrantyStartPeriod().getUom());
        // The warranty document's end, issue and number get the same null guard, one check per
        // key.
        list.addValue("warrantyDoc.end", mainMachine.getWarrantyDoc() == null ? null : mainMachine.getWarrantyDoc().getEnd());
        list.addValue("warrantyDoc.issue", mainMachine.getWarrantyDoc() == null ? null : mainMachine.getWarrantyDoc().getIssue());
        list.addValue("warrantyDoc.number", mainMachine.getWarrantyDoc() == null ? null : mainMachine.getWarrantyDoc().getNumber());
        list.addValue("warrantyContract", mainMachine.getWarrantyContract());
        list.addValue("machineCategory", mainMachine.getMachineCategory());
        list.addValue("serialNumber", mainMachine.getSerialNumber());
        list.addValue("originalCustomer", mainMachine.getOriginalCustomer());
        list.addValue("originalContact", mainMachine.getOriginalContact());
        // The current and last odometer readings and their dates are passed through side by side,
        // without any comparison or ordering check.
        list.addValue("currentOdometer", mainMachine.getCurrentOdometer());
        list.addValue("lastOdometer", mainMachine.getLastOdometer());
        list.addValue("currentOdometerDate", mainMachine.getCurrentOdometerDate());
        list.addValue("lastOdometerDate", mainMachine.getLastOdometerDate());
        list.addValue("floor", mainMachine.getFloor());
        list.addValue("building", mainMachine.getBuilding());
        list.addValue("room", mainMachine.getRoom());
        list.addValue("machineType", mainMachine.getMachineType());
        // Numbered fields such as the classification, ref and description series map one to one
        // onto keys with the same suffix.
        list.addValue("classification1", mainMachine.getClassification1());
        list.addValue("classification2", mainMachine.getClassification2());
        list.addValue("classification3", mainMachine.getClassification3());
        list.addValue("classification4", mainMachine.getClassification4());
        list.addValue("classification5", mainMachine.getClassification5());
        list.addValue("ref1", mainMachine.getRef1());
        list.addValue("ref2", mainMachine.getRef2());
        list.addValue("ref3", mainMachine.getRef3());
        list.addValue("ref4", mainMachine.getRef4());
        list.addValue("ref5", mainMachine.getRef5());
        list.addValue("description1", mainMachine.getDescription1());
        list.addValue("description2", mainMachine.getDescription2());
        list.addValue("description3", mainMachine.getDescription3());
        list.addValue("description4", mainMachine.getDescription4());
        list.addValue("description5", mainMachine.getDescription5());
        list.addValue("description6", mainMachine.getDescription6());
        list.addValue("description7", mainMachine.getDescription7());
        list.addValue("description8", mainMachine.getDescription8());
        list.addValue("description9", mainMachine.getDescription9());
        list.addValue("description10", mainMachine.getDescription10());
        
        // A found machine yields 43 entries, added in this fixed order with distinct keys.
        return list;
    }
}
