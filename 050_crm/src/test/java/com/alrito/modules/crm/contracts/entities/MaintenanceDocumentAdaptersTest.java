/*
 * Checks through the IDTOMaintenanceDocument interface that an order hands out its own line
 * classes and line lists, and that an execution reports its status and line types. Objects are
 * built with plain constructors, and line instances come from ObjectCreatorUtil fed with the class
 * each document names.
 */
package com.alrito.modules.crm.contracts.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnAbsTechincianLine;
import com.alrito.modules.crm.contracts.details.DTOMnAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionServices;
import com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionSpareParts;
import com.alrito.modules.crm.contracts.details.DTOMnOrderSerivce;
import com.alrito.modules.crm.contracts.details.DTOMnOrderSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnOrderTechnician;
import com.alrito.specialserialization.ObjectCreatorUtil;

import org.junit.jupiter.api.Test;

class MaintenanceDocumentAdaptersTest {

	@Test
	void orderHandsOutItsOwnLinesAndLineClasses() {
		// Typed as the interface so that every call below goes through the adapter methods rather
		// than the concrete getters.
		IDTOMaintenanceDocument order = new DTOMnOrder();
		// as the post actions do: a blank document of the entity type names the line class to create
		DTOMnAbstractSparePartsLine sparePart = ObjectCreatorUtil.creator(order.sparePartsClass()).create();
		// The creator builds whatever class techniciansClass returns, so the next asserts confirm
		// that the order maps to its own technician and spare-part line types.
		DTOMnAbsTechincianLine technician = ObjectCreatorUtil.creator(order.techniciansClass()).create();
		assertInstanceOf(DTOMnOrderSparePart.class, sparePart);
		assertInstanceOf(DTOMnOrderTechnician.class, technician);
		assertInstanceOf(DTOMnOrderSerivce.class, order.createBasicServiceLine());

		// The cast is safe because the object was created as a DTOMnOrder above.
		DTOMnOrder dto = (DTOMnOrder) order;
		dto.getSpareParts().add((DTOMnOrderSparePart) sparePart);
		// assertSame, not assertEquals, proves that the fetch methods return the very list objects
		// held by the order. A line added through getSpareParts is therefore visible through the
		// interface.
		assertSame(dto.getSpareParts(), order.fetchSparePartLines());
		assertSame(dto.getServices(), order.fetchServiceLines());
		assertSame(dto.getTechnicians(), order.fetchTechnicianLines());
		// The count is 1 because exactly one spare-part line was added to a list that started
		// empty.
		assertEquals(1, order.fetchSparePartLines().size());
	}

	@Test
	void documentsAnswerTheirMachineAndExecutionItsStatus() {
		DTOMnOrder order = new DTOMnOrder();
		// A reference built from type "MnMachine", id "m1" and code "M-1". The test only checks
		// identity, not these values.
		EntityReferenceData machine = new EntityReferenceData("MnMachine", "m1", "M-1");
		order.setMachine(machine);
		assertSame(machine, order.fetchMachine());
		// the machine reference also serves as the machine-or-service value
		assertSame(machine, order.fetchMachineOrService());

		DTOMnOrderExecution execution = new DTOMnOrderExecution();
		execution.setStatus("Closed");
		// The status string set on the execution comes back unchanged from fetchStatusType.
		assertEquals("Closed", execution.fetchStatusType());
		assertInstanceOf(DTOMnOrderExecutionSpareParts.class, execution.createBasicSparePartsLine());
		assertInstanceOf(DTOMnOrderExecutionServices.class, execution.createBasicServiceLine());
		// Compares the Class object itself, so a subclass of the expected line type would fail
		// here.
		assertEquals(DTOMnOrderExecutionSpareParts.class, execution.sparePartsClass());
	}
}
