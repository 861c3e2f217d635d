/*
 * A maintenance order detail line that, besides the base line data, holds the full mobile view of
 * its referenced machine. Building it from a DTO line fetches that machine by id through the
 * MnMachine service client.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.MnMachineWS;
import com.alrito.modules.crm.contracts.details.DTOMnOrderMachine;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;

public class MobileMnOrderMachineLine<T extends DTOMnOrderMachine> extends MobileDetailLine<T> {

	private MobileMnMachine machine;

	public MobileMnMachine getMachine() {
		return machine;
	}

	public void setMachine(MobileMnMachine machine) {
		this.machine = machine;
	}

	public MobileMnOrderMachineLine() {
		super();

	}

	@SuppressWarnings("unchecked")
	public MobileMnOrderMachineLine(DTOMnOrderMachine line) {
		super((T) line);

		// The lookup runs only when the line references a machine, and each such line costs one
		// findByID call. Otherwise machine stays null.
		if (ObjectChecker.isNotEmptyOrNull(line.getMachine())) {
			MnMachineWS ws = (MnMachineWS) ServiceUtility.getServiceClient("MnMachine");
			DTOMnMachine data = (DTOMnMachine) ws.findByID(new FindByIDRequest("MnMachine", line.getMachine().getId()))
					.getData();
			// The fetched DTO is wrapped by MobileMnMachine, which leaves its own fields unset if
			// the result is null.
			setMachine(new MobileMnMachine(data));

		}

	}

}
