/*
 * Master file for a Magento site that adds the sync bookkeeping held in DTOMAGSyncSysFields.
 */
package com.alrito.modules.magento.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.magento.contracts.valueobjects.DTOMAGSyncSysFields;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMAGMagentoSite extends MasterFileDTO implements Serializable {

	/**
	 * Created eagerly, so getSyncSysFields() on a new site returns an empty holder instead of
	 * null; both of its fields start null.
	 */
	private DTOMAGSyncSysFields syncSysFields = new DTOMAGSyncSysFields();

	public DTOMAGSyncSysFields getSyncSysFields() {
		return syncSysFields;
	}

	public void setSyncSysFields(DTOMAGSyncSysFields syncSysFields) {
		this.syncSysFields = syncSysFields;
	}
}
