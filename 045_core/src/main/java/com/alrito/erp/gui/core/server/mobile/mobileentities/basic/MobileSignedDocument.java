/*
 * Adds a client signature and an employee signature, as mobile attachments, to a mobile document.
 * copyTo and copyFrom first run the superclass copy and then move the two signatures. They move
 * them only when the DTO implements IMobileDocWithSignature; for any other DTO only the superclass
 * fields are copied.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.IMobileDocWithSignature;

public abstract class MobileSignedDocument<T extends DocumentFileDTO> extends MobileDocumentFile<T> {

	private MobileAttachment clientSignature;
	private MobileAttachment employeeSignature;

	public MobileSignedDocument(String entityType) {
		super(entityType);
	}

	public MobileSignedDocument(T document) {
		super(document);
	}

	public MobileAttachment getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(MobileAttachment clientSignature) {
		this.clientSignature = clientSignature;
	}

	public MobileAttachment getEmployeeSignature() {
		return employeeSignature;
	}

	public void setEmployeeSignature(MobileAttachment employeeSignature) {
		this.employeeSignature = employeeSignature;
	}

	@Override
	public void copyTo(T entity) {
		super.copyTo(entity);
		copySignatures(entity);
	}

	private void copySignatures(T entity) {
		// A DTO without the signature interface is skipped with no error, so its signatures are
		// left unchanged.
		if (entity instanceof IMobileDocWithSignature) {
			IMobileDocWithSignature docWithSignature = (IMobileDocWithSignature) entity;
			// The DTO's current signature is passed in with a fixed file name,
			// "client-signature.png" here and "sales-signature.png" for the employee.
			docWithSignature.updateClientSignature(MobileAttachment.toLargeData(getClientSignature(),
					docWithSignature.fetchClientSignature(), "client-signature.png"));
			docWithSignature.updateEmployeeSignature(MobileAttachment.toLargeData(getEmployeeSignature(),
					docWithSignature.fetchEmployeeSignature(), "sales-signature.png"));
			return;
		}
	}

	@Override
	public void copyFrom(T entity) {
		super.copyFrom(entity);
		if (entity instanceof IMobileDocWithSignature) {
			IMobileDocWithSignature docWithSignature = (IMobileDocWithSignature) entity;
			// Both signatures are replaced from the DTO, including with whatever
			// toMobileAttachment returns when the DTO has none.
			setEmployeeSignature(MobileAttachment.toMobileAttachment(docWithSignature.fetchEmployeeSignature()));
			setClientSignature(MobileAttachment.toMobileAttachment(docWithSignature.fetchClientSignature()));
			return;
		}
	}

}
