/*
 * Serializable, JAXB-bound master-file transfer object for online payment settings, whose only own
 * state is a list of payment-link creation source lines.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTOPaymentLinksCreationDocSubsidiarySourceLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOnlinePaymentConfig extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty rather than null, so a new configuration marshals with no lines. The getter
	 * returns this same list, and the setter stores the caller's list without copying it.
	 */
	private List<DTOPaymentLinksCreationDocSubsidiarySourceLine> paymentLinksCreationDocSubsidiarySourceLines = new ArrayList<>();

	public List<DTOPaymentLinksCreationDocSubsidiarySourceLine> getPaymentLinksCreationDocSubsidiarySourceLines() {
		return paymentLinksCreationDocSubsidiarySourceLines;
	}

	public void setPaymentLinksCreationDocSubsidiarySourceLines(List<DTOPaymentLinksCreationDocSubsidiarySourceLine> paymentLinksCreationDocSubsidiarySourceLines) {
		this.paymentLinksCreationDocSubsidiarySourceLines = paymentLinksCreationDocSubsidiarySourceLines;
	}
}
