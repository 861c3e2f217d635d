package com.alrito.modules.namapos.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.namapos.contracts.entities.DTONamaPOSRegister;

/**
 * Client proxy for NamaPOSRegister; the base receives the DTO name without its prefix.
 */
public class NamaPOSRegisterWS extends BaseEntityServiceProxy<DTONamaPOSRegister, EntityReferenceData> {
	public NamaPOSRegisterWS() {
		super("NamaPOSRegister");
	}
}
