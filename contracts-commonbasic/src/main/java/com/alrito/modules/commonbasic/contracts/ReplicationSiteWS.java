package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.commonbasic.contracts.entities.DTOReplicationSite;

/**
 * Client proxy for ReplicationSite; the base receives the DTO name without its prefix.
 */
public class ReplicationSiteWS extends BaseEntityServiceProxy<DTOReplicationSite, EntityReferenceData> {
	public ReplicationSiteWS() {
		super("ReplicationSite");
	}
}
