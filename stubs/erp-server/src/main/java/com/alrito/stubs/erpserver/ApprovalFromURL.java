// Stand-in for the ERP back-end's approvals from the links of approval e-mails (EntityService.approveFromURL and
// shouldShowCommentBoxForApprovalURL, not in the project), over the records that InMemoryErpServer holds.
package com.alrito.stubs.erpserver;

import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.requests.DTOApproveFromURL;
import com.alrito.contracts.common.dtos.results.GetResult;

/**
 * A link's record must be saved and in its approval cycle, else the call is refused with a fault. Such a record
 * asks for a comment, and a decision on it ends its cycle.
 */
final class ApprovalFromURL {

	private final InMemoryErpServer server;

	ApprovalFromURL(InMemoryErpServer server) {
		this.server = server;
	}

	Object call(String name, DTOApproveFromURL link) {
		BaseEntityDTO record = (BaseEntityDTO) server.record(link.getRecordType(), link.getRecordId());
		if (record == null)
			throw InMemoryErpServer.fault("السجل غير موجود", "No " + link.getRecordType() + " has the id " + link.getRecordId());
		if (!record.isInAprrovalCycle())
			throw InMemoryErpServer.fault("السجل ليس في دورة اعتماد", record.getCode() + " awaits no approval");
		if (name.equals("shouldShowCommentBoxForApprovalURL"))
			return new GetResult<>(true);
		// the stored record leaves its cycle, saved again so that a store keeps the decision
		record.setInAprrovalCycle(false);
		server.save(link.getRecordType(), record);
		return new ServiceResponse();
	}
}
