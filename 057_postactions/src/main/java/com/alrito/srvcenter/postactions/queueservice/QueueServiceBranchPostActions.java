/*
 * Backs the GUI actions for day tickets on queue service branch records. Each action copies its
 * dialog answers into a new DTODayTicketEntry, records the id of the triggering field as the
 * entry's action type, and calls the service center utility web service through a client obtained
 * per call. Creation and bulk deletion call the service directly. Modify and both assign actions
 * go through updateTicketRecord, which requires exactly one selected row and sets that row's id on
 * the entry. Every path that reaches the service returns a result marked for refresh.
 */
package com.alrito.srvcenter.postactions.queueservice;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTODayTicketEntry;

import java.util.Date;
import java.util.List;

import static com.alrito.common.layout.metadata.FieldType.Enum;
import static com.alrito.common.layout.metadata.FieldType.Genericreference;
import static com.alrito.common.layout.metadata.FieldType.Reference;
import static com.alrito.common.layout.metadata.FieldType.Text;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.tryParseInt;
import static com.alrito.contracts.common.dtos.GUIActionResult.mustSelectJustOneRow;
import static com.alrito.contracts.common.dtos.GUIActionResult.pleaseSelectRows;
import static com.alrito.contracts.common.dtos.GUIActionResult.success;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;

@ActionsClass(entityTypes = "QueueServiceBranch")
public class QueueServiceBranchPostActions {

    /**
     * Creates a ticket from the four dialog answers without looking at any selection. Each answer
     * is copied as received, including null or empty ones, and validation is left to the service.
     */
    @GUIAction(id = "addDayTicket", questions = {"ticketBranch", "queueCode", "customer", "plateNumber"}, questionsMetadata = @GUIFields(fields = {
            @GuiField(id = "ticketBranch", type = Reference, enabled = true, calculated = false, referenceEntityType = "QueueServiceBranch"),
            @GuiField(id = "queueCode", type = Text, enabled = true, calculated = false),
            @GuiField(id = "customer", type = Genericreference, enabled = true, calculated = false, allowedValues = { "Customer" }),
            @GuiField(id = "plateNumber", type = Text, enabled = true, calculated = false)
    }))
    public GUIActionResult createDayTicket(ActionContext context
            , EntityReferenceData ticketBranch
            , String queueCode
            , EntityReferenceData queueClient
            , String plateNumber
    ) {
        DTODayTicketEntry dayTicketDTO = new DTODayTicketEntry();
        // The field id from the context is stored as the action type, so the service receives the
        // identifier of the action that built this entry.
        dayTicketDTO.setActionType(context.getFieldId());

        dayTicketDTO.setTicketBranch(ticketBranch);
        dayTicketDTO.setQueueCode(queueCode);
        dayTicketDTO.setQueueClient(queueClient);
        dayTicketDTO.setPlateNumber(plateNumber);

        // The client is looked up on every invocation rather than kept in a field, so the class
        // holds no state between actions.
        ServiceCenterUtilityWS utilityWS = getUtilityServiceClient(ServiceCenterUtilityWS.class);
        utilityWS.createDayTicket(new SendRequest<>(dayTicketDTO));
        return new GUIActionResult().refresh();
    }

    /**
     * Asks the same four questions as addDayTicket but updates the single selected ticket instead.
     * All four values are sent, even when left blank, and the row check and id assignment happen
     * in updateTicketRecord.
     */
    @GUIAction(id = "modifyDayTicket", contextFields = {"listViewSelectedIds"}, questions = {"ticketBranch", "queueCode", "customer", "plateNumber"}, questionsMetadata = @GUIFields(fields = {
            @GuiField(id = "ticketBranch", type = Reference, enabled = true, calculated = false, referenceEntityType = "QueueServiceBranch"),
            @GuiField(id = "queueCode", type = Text, enabled = true, calculated = false),
            @GuiField(id = "customer", type = Genericreference, enabled = true, calculated = false, allowedValues = { "Customer" }),
            @GuiField(id = "plateNumber", type = Text, enabled = true, calculated = false)
    }))
    public GUIActionResult modifyDayTicket(ActionContext context
            , List<String> selectedIds
            , EntityReferenceData ticketBranch
            , String queueCode
            , EntityReferenceData queueClient
            , String plateNumber
    ) {
        DTODayTicketEntry dayTicketDTO = new DTODayTicketEntry();
        dayTicketDTO.setActionType(context.getFieldId());

        dayTicketDTO.setTicketBranch(ticketBranch);
        dayTicketDTO.setQueueCode(queueCode);
        dayTicketDTO.setQueueClient(queueClient);
        dayTicketDTO.setPlateNumber(plateNumber);

        // updateTicketRecord already returns a refreshed success or a selection error; refresh is
        // applied again to whichever result comes back.
        return updateTicketRecord(selectedIds, dayTicketDTO).refresh();
    }

    /**
     * Assigns the selected ticket to a chosen user and an engineer slot. The slot is picked from
     * the enum values engNo1 to engNo12.
     */
    @GUIAction(id = "manuallyAssignDayTicket", contextFields = {"listViewSelectedIds"}, questions = {"serviceProvider", "engineerNumber"}, questionsMetadata = @GUIFields(fields = {
            @GuiField(id = "serviceProvider", type = Reference, enabled = true, calculated = false, referenceEntityType = "User"),
            @GuiField(id = "engineerNumber", type = Enum, enabled = true, calculated = false, allowedValues = { "engNo1", "engNo2", "engNo3", "engNo4", "engNo5", "engNo6", "engNo7", "engNo8", "engNo9", "engNo10", "engNo11", "engNo12"}, defaultValue = "engNo1")
    }))
    public GUIActionResult assignDayTicketManually(ActionContext context, List<String> selectedIds, EntityReferenceData serviceProvider, String engineerNumber) {
        DTODayTicketEntry dayTicketDTO = new DTODayTicketEntry();
        // The numeric order is set only when a slot was chosen; otherwise the order stays unset on
        // the entry.
        if (isNotEmptyOrNull(engineerNumber)) {
            // The fixed prefix is stripped and the remaining digits are parsed. For example,
            // "engNo7" has substring(5) equal to "7", which becomes order 7, and "engNo12" becomes
            // 12.
            dayTicketDTO.setServiceProviderOrder(tryParseInt(engineerNumber.substring("engNo".length())));
        }
        dayTicketDTO.setActionType(context.getFieldId());
        dayTicketDTO.setServiceProvider(serviceProvider);

        return updateTicketRecord(selectedIds, dayTicketDTO).refresh();
    }

    /**
     * Same slot handling as manual assignment, but no service provider is put on the entry. Only
     * the order, the action type and the row id are sent.
     */
    @GUIAction(id = "selfAssignDayTicket", contextFields = {"listViewSelectedIds"}, questions = {"engineerNumber"}, questionsMetadata = @GUIFields(fields = {
            @GuiField(id = "engineerNumber", type = Enum, enabled = true, calculated = false, allowedValues = { "engNo1", "engNo2", "engNo3", "engNo4", "engNo5", "engNo6", "engNo7", "engNo8", "engNo9", "engNo10", "engNo11", "engNo12"}, defaultValue = "engNo1")
    }))
    public GUIActionResult selfAssignDayTicketManually(ActionContext context, List<String> selectedIds, String engineerNumber) {
        DTODayTicketEntry dayTicketDTO = new DTODayTicketEntry();
        if (isNotEmptyOrNull(engineerNumber)) {
            dayTicketDTO.setServiceProviderOrder(tryParseInt(engineerNumber.substring("engNo".length())));
        }
        dayTicketDTO.setActionType(context.getFieldId());

        return updateTicketRecord(selectedIds, dayTicketDTO).refresh();
    }

    /**
     * Shared update path: it validates the selection, then sends the partially filled entry to
     * updateDayTicket. A null or empty selection returns pleaseSelectRows, and two or more ids
     * return mustSelectJustOneRow, in both cases without calling the service.
     */
    private GUIActionResult updateTicketRecord(List<String> selectedIds, DTODayTicketEntry dayTicketDTO) {
        if (isEmptyOrNull(selectedIds)) {
            return pleaseSelectRows();
        }
        if (selectedIds.size() > 1) {
            return mustSelectJustOneRow();
        }

        ServiceCenterUtilityWS utilityWS = getUtilityServiceClient(ServiceCenterUtilityWS.class);
        // The id is set only here, after the selection check, so callers build the entry without
        // one and the single selected id is always the one sent.
        dayTicketDTO.setId(selectedIds.get(0));
        utilityWS.updateDayTicket(new SendRequest<>(dayTicketDTO));
        return success().refresh();
    }

    /**
     * Unlike updates, deletion accepts any non-empty number of selected rows. All of them are sent
     * in one list request.
     */
    @GUIAction(id = "deleteDayTicket", contextFields = {"listViewSelectedIds"})
    public GUIActionResult deleteDayTickets(ActionContext context, List<String> selectedIds) {
        if (isEmptyOrNull(selectedIds)) {
            return pleaseSelectRows();
        }

        ServiceCenterUtilityWS utilityWS = getUtilityServiceClient(ServiceCenterUtilityWS.class);
        utilityWS.deleteSelectedDayTickets(new SendListRequest<>(selectedIds));
        return success().refresh();
    }

    /**
     * Does not depend on any selection. Only the chosen date is sent, passed as received, and the
     * service decides which assigned tickets fall on or before it.
     */
    @GUIAction(id = "deleteAssignedTicketTillDate", questions = "toDate", questionsMetadata = @GUIFields(fields = {
            @GuiField(id = "toDate", type = FieldType.Date, enabled = true, calculated = false)
    }))
    public GUIActionResult deleteAssignedDayTickets(ActionContext context, Date toDate) {
        ServiceCenterUtilityWS utilityWS = getUtilityServiceClient(ServiceCenterUtilityWS.class);
        utilityWS.deleteAssignedDayTickets(new SendRequest<>(toDate));
        return success().refresh();
    }
}
