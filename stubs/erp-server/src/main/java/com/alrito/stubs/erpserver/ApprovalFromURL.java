// Stand-in for the ERP back-end's approvals from the links of approval e-mails (EntityService.approveFromURL and
// shouldShowCommentBoxForApprovalURL, not in the project) and by an entity service's approve, over the records that
// InMemoryErpServer holds.
package com.alrito.stubs.erpserver;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.requests.DTOApproveFromURL;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * A link's or an approve call's record must be saved and in its approval cycle, else the call is refused with a fault
 * (a failed result for approve). Such a record asks for a comment, and a decision on it ends its cycle. No approval
 * definitions or steps are kept, so a decision is the record's last one whoever makes it.
 */
final class ApprovalFromURL {

	private final InMemoryErpServer server;

	ApprovalFromURL(InMemoryErpServer server) {
		this.server = server;
	}

	Object call(String name, DTOApproveFromURL link) {
		BaseEntityDTO record = awaiting(link.getRecordType(), link.getRecordId());
		if (name.equals("shouldShowCommentBoxForApprovalURL"))
			return new GetResult<>(true);
		decide(link.getRecordType(), record);
		return new ServiceResponse();
	}

	/** An entity service's approve: the decided record, or the refusal as a failed result. */
	GetResult<?> approve(String entityType, String id) {
		try {
			return new GetResult<>(decide(entityType, awaiting(entityType, id)));
		} catch (NaMaServiceExcepption refused) {
			return new GetResult<>(null, refused.getFaultInfo());
		}
	}

	/** The saved record of the type with the id, in its approval cycle; the refusal when it isn't saved or isn't in its cycle. */
	private BaseEntityDTO awaiting(String entityType, String id) {
		BaseEntityDTO record = (BaseEntityDTO) server.record(entityType, id);
		if (record == null)
			throw InMemoryErpServer.fault("السجل غير موجود", "No " + entityType + " has the id " + id);
		if (!record.isInAprrovalCycle())
			throw InMemoryErpServer.fault("السجل ليس في دورة اعتماد", record.getCode() + " awaits no approval");
		return record;
	}

	/**
	 * A copy of the record leaves its cycle and is saved in its place, so that the record as it was, in its cycle, is told
	 * with the change; it comes back.
	 */
	private Object decide(String entityType, BaseEntityDTO record) {
		BaseEntityDTO decided = FlatObjectUtilies.cloneObject(record);
		decided.setInAprrovalCycle(false);
		return server.save(entityType, decided);
	}
}
