/*
 * Entity service request that carries one FlatObject for a given entity type, plus an optional
 * list of DTOConfirmation entries. A fixed serialVersionUID is declared for serialization.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.DTOConfirmation;
import com.alrito.contracts.common.dtos.requests.EntityServiceRequest;

import java.util.List;

public class RPCFlatObjectRequest extends EntityServiceRequest {

	private static final long serialVersionUID = -6122267318517665391L;

	private FlatObject data;
	
	private List<DTOConfirmation> confirmations;

	/**
	 * Passes entityType to the superclass and keeps the data reference. confirmations stays null
	 * until setConfirmations is called.
	 */
	public RPCFlatObjectRequest(String entityType, FlatObject data) {
		super(entityType);
		this.data = data;
	}

	public RPCFlatObjectRequest() {
	}

	public FlatObject getData() {
		return data;
	}

	public void setData(FlatObject data) {
		this.data = data;
	}

	public List<DTOConfirmation> getConfirmations() {
		return confirmations;
	}

	public void setConfirmations(List<DTOConfirmation> confirmations) {
		this.confirmations = confirmations;
	}

	
}
