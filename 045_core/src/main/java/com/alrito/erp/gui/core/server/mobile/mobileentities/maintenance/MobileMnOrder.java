/*
 * Builds a mobile view of a maintenance order: a customer reference, the order remarks, and one
 * MobileMnOrderMachineLine per DTO machine line. Each line may query the machine service, so
 * building one order can trigger one lookup per machine line.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.crm.contracts.details.DTOMnOrderMachine;
import com.alrito.modules.crm.contracts.entities.DTOMnOrder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class MobileMnOrder extends MobileDocumentFile<DTOMnOrder> {

	private MobileFileOrDocReference customer;
	
	/**
	 * Starts as an empty list so the constructor can append to it; setMachines replaces the whole
	 * list.
	 */
	private List<MobileMnOrderMachineLine> machines = new ArrayList<>();

	private String orderRemarks;
	public String getOrderRemarks() {
		return orderRemarks;
	}

	public void setOrderRemarks(String orderRemarks) {
		this.orderRemarks = orderRemarks;
	}

	public MobileFileOrDocReference getCustomer() {
		return customer;
	}

	public void setCustomer(MobileFileOrDocReference customer) {
		this.customer = customer;
	}

	public List<MobileMnOrderMachineLine> getMachines() {
		return machines;
	}

	public void setMachines(List<MobileMnOrderMachineLine> machines) {
		this.machines = machines;
	}

	public MobileMnOrder() {
		super("MnOrder");
	}

	public MobileMnOrder(DTOMnOrder dtoMnOrder) {
		super(dtoMnOrder);

		setCustomer(new MobileFileOrDocReference(dtoMnOrder.getCustomer()));

		// Lines are appended in the DTO's order, and the DTO's machine list must be non-null.
		for (DTOMnOrderMachine line : dtoMnOrder.getMachines()) {
			machines.add(new MobileMnOrderMachineLine(line));
		}
		// The DTO's remarks are stored as orderRemarks.
		setOrderRemarks(dtoMnOrder.getRemarks());

	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Unchecked cast: the caller must pass a DTOMnOrder.
		return (M) new MobileMnOrder((DTOMnOrder) dto);
	}
}
