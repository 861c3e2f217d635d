/*
 * Prefills an MnInvoiceReturn from the document chosen in its fromDoc field. The reference is
 * resolved to an IDTOMaintenanceDocument and its header fields are copied one by one into a
 * ListOfGenericValues. Each detail collection is then rebuilt as lines created by a blank DTO of
 * the current entity type; that blank DTO only serves as a line factory and is not returned. Every
 * list goes through FlatObjectUtilies.processCollection under its grid name before being added.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.crm.contracts.details.DTOAbsMnOrdersLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsMaintenanceGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbsToolLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnInvoiceOrders;
import com.alrito.modules.crm.contracts.entities.IDTOMaintenanceDocument;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "MnInvoiceReturn")
public class MnInvoiceReturnPostActions {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Any document that can be picked in fromDoc has to implement IDTOMaintenanceDocument for
		// this cast to succeed.
		IDTOMaintenanceDocument fromDoc = (IDTOMaintenanceDocument) ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		// An unresolved reference returns the empty list before anything is copied, so no field of
		// the return changes.
		if (fromDoc == null)
			return values;
		copyHeaderDataFromInvoiceReturn(values, fromDoc);
		// DTOClassCalculator maps the screen's entity type to its DTO class, and ObjectCreatorUtil
		// instantiates it. The instance is handed to each copy method so new lines are created
		// through the return's own factory methods.
		IDTOMaintenanceDocument invoiceReturn = (IDTOMaintenanceDocument) ObjectCreatorUtil
				.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType())).create();
		// Each call adds one detail collection to values, keyed by the grid it fills. None of them
		// reads what another added.
		copySparePartsLines(values, fromDoc, invoiceReturn);
		copyMachinesLines(values, fromDoc, invoiceReturn);
		copyDysfunctions(values, fromDoc, invoiceReturn);
		copyServices(values, fromDoc, invoiceReturn);
		copyMaintenanceGroups(values, fromDoc, invoiceReturn);
		copyTools(values, fromDoc, invoiceReturn);
		copyTechnicians(values, fromDoc, invoiceReturn);
		copyOrders(values, fromDoc, invoiceReturn);
		return values;
	}

	/**
	 * Orders are built here rather than by a MnDocsCommonPostActions helper. For each order entry
	 * on the source, invoiceReturn creates a basic order line that receives only that entry's
	 * order reference. So three source entries give three lines, and an empty source gives an
	 * empty orders grid.
	 */
	private void copyOrders(ListOfGenericValues values, IDTOMaintenanceDocument invoice,
			IDTOMaintenanceDocument invoiceReturn) {
		List<DTOMnInvoiceOrders> invoiceOrders = invoice.fetchOrders();
		List<DTOAbsMnOrdersLine> ordersList = new ArrayList<DTOAbsMnOrdersLine>();
		for (DTOMnInvoiceOrders invoiceOrder : invoiceOrders) {
			DTOAbsMnOrdersLine orderLine = invoiceReturn.createBasicOrderLine();
			orderLine.setOrder(invoiceOrder.getOrder());
			ordersList.add(orderLine);
		}
		values.addValue("orders",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(ordersList, "orders"));

	}

	/**
	 * This and the copy methods below share one pattern. A MnDocsCommonPostActions helper builds
	 * lines on invoiceReturn from the source's lines and returns them, and the copy is flattened
	 * under the grid name it replaces.
	 */
	private void copyTechnicians(ListOfGenericValues values, IDTOMaintenanceDocument invoice,
			IDTOMaintenanceDocument invoiceReturn) {
		List<DTOMnAbsTechincianLine> technicianLines = MnDocsCommonPostActions
				.copyTechnicianLinesAndReturnTheCopy(invoice, invoiceReturn);
		values.addValue("technicians",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(technicianLines, "technicians"));

	}

	private void copyTools(ListOfGenericValues values, IDTOMaintenanceDocument invoice,
			IDTOMaintenanceDocument invoiceReturn) {
		List<DTOMnAbsToolLine> toolsLines = MnDocsCommonPostActions.copyToolLinesAndReturnTheCopy(invoice,
				invoiceReturn);
		values.addValue("tools",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(toolsLines, "tools"));

	}

	private void copyMaintenanceGroups(ListOfGenericValues values, IDTOMaintenanceDocument invoice,
			IDTOMaintenanceDocument invoiceReturn) {
		List<DTOMnAbsMaintenanceGroupLine> maintenanceGroupLines = MnDocsCommonPostActions
				.copyMaintenanceGroupLinesAndReturnTheCopy(invoice, invoiceReturn);
		values.addValue("maintenanceGroups", (List<Object>) (List<?>) FlatObjectUtilies
				.processCollection(maintenanceGroupLines, "maintenanceGroups"));

	}

	private void copyServices(ListOfGenericValues values, IDTOMaintenanceDocument invoice,
			IDTOMaintenanceDocument invoiceReturn) {
		List<DTOMnAbsServiceLine> serviceLines = MnDocsCommonPostActions.copyServiceLinesAndReturnTheCopy(invoice,
				invoiceReturn);
		values.addValue("services",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(serviceLines, "services"));

	}

	private void copyDysfunctions(ListOfGenericValues values, IDTOMaintenanceDocument invoice,
			IDTOMaintenanceDocument invoiceReturn) {
		List<DTOMnAbsDysfunctionLine> dysfunctionLines = MnDocsCommonPostActions
				.copyDysfunctionLinesAndReturnTheCopy(invoice, invoiceReturn);
		values.addValue("dysfunctions",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(dysfunctionLines, "dysfunctions"));

	}

	private void copyMachinesLines(ListOfGenericValues values, IDTOMaintenanceDocument invoice,
			IDTOMaintenanceDocument invoiceReturn) {
		List<DTOMnAbsMachineLine> machinesLines = MnDocsCommonPostActions.copyMachineLinesAndReturnTheCopy(invoice,
				invoiceReturn);
		values.addValue("machines",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(machinesLines, "machines"));
	}

	private void copySparePartsLines(ListOfGenericValues values, IDTOMaintenanceDocument invoice,
			IDTOMaintenanceDocument invoiceReturn) {
		List<DTOMnAbstractSparePartsLine> sparePartsLines = MnDocsCommonPostActions
				.copySparePartLinesAndReturnTheCopy(invoice, invoiceReturn);
		values.addValue("spareParts",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(sparePartsLines, "spareParts"));

	}

	/**
	 * Each header field of the return receives the value of the matching accessor on fromDoc; for
	 * example, customer is filled from fetchCustomer.
	 */
	private void copyHeaderDataFromInvoiceReturn(ListOfGenericValues values, IDTOMaintenanceDocument fromDoc) {
		values.addValue("customer", fromDoc.fetchCustomer());
		values.addValue("subsidiary", fromDoc.fetchSubsidiary());
		values.addValue("machine", fromDoc.fetchMachine());
		values.addValue("currentStatus", fromDoc.fetchCurrentStatus());
		values.addValue("statusType", fromDoc.fetchStatusType());
		values.addValue("warehouse", fromDoc.fetchWarehouse());
		values.addValue("machineType", fromDoc.fetchMachineType());
		values.addValue("machineCategory", fromDoc.fetchMachineCategory());
		values.addValue("machineCategory1", fromDoc.fetchMachineCategory1());
		values.addValue("machineCategory2", fromDoc.fetchMachineCategory2());
		values.addValue("machineCategory3", fromDoc.fetchMachineCategory3());
		values.addValue("machineCategory4", fromDoc.fetchMachineCategory4());
		values.addValue("machineCategory5", fromDoc.fetchMachineCategory5());
		values.addValue("taskTemplate", fromDoc.fetchTaskTemplate());
		values.addValue("salesMan", fromDoc.fetchSalesMan());
		values.addValue("plannedVisitDate", fromDoc.fetchPlannedVisitDate());
		// Warranty period, warranty doc and the three money values are converted with
		// FlatObjectUtilies.createFlatObject before being added. The other header values are
		// passed exactly as the fetch accessors return them.
		values.addValue("warrantyPeriod", FlatObjectUtilies.createFlatObject(fromDoc.fetchWarrantyPeriod()));
		values.addValue("warrantyDoc", FlatObjectUtilies.createFlatObject(fromDoc.fetchWarrantyDoc()));
		values.addValue("money", FlatObjectUtilies.createFlatObject(fromDoc.fetchMoney()));
		values.addValue("spMoney", FlatObjectUtilies.createFlatObject(fromDoc.fetchSpMoney()));
		values.addValue("srvMoney", FlatObjectUtilies.createFlatObject(fromDoc.fetchSrvMoney()));

		// The descriptive fields follow the same name-for-name mapping, so trouble details,
		// remarks, serial number, warranty contract and technicians' reward start equal to the
		// source.
		values.addValue("troubleLevel", fromDoc.fetchTroubleLevel());
		values.addValue("troubleDescription", fromDoc.fetchTroubleDescription());
		values.addValue("responseTime", fromDoc.fetchResponseTime());
		values.addValue("remarks1", fromDoc.fetchRemarks1());
		values.addValue("remarks2", fromDoc.fetchRemarks2());
		values.addValue("serialNumber", fromDoc.fetchSerialNumber());
		values.addValue("warrantyContract", fromDoc.fetchWarrantyContract());
		values.addValue("techniciansReward", fromDoc.fetchTechniciansReward());

	}
}
