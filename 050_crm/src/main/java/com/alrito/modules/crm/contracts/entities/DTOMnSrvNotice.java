/*
 * Adapts a notice to the generic maintenance-document accessors for its dysfunction, spare-part
 * and service lists, and names the notice-specific line class to create for each.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsDysFunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractSparePartsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvNoticeDysFunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvNoticeLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvNoticeSpareParts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOMnSrvNotice extends GeneratedDTOMnSrvNotice implements Serializable {

	/**
	 * Returns null rather than a list, so callers of fetchSrvServiceLines on a notice must handle
	 * null; the notice's services are reachable through fetchMachinesOrServices instead.
	 */
	@Override
	public <T extends DTOMnSrvAbstractLine> List<T> fetchSrvServiceLines() {
		return null;
	}

	@Override
	public <T extends DTOMnSrvAbsDysFunctionLine> List<T> fetchSrvDysfunctionLines() {
		// Unchecked cast through raw List; a T that does not match the stored lines fails later,
		// when an element is read.
		return (List<T>) (List) getDysfunctions();
	}

	@Override
	public List<? extends DTOMnSrvAbstractSparePartsLine> fetchSparePartLines() {
		return getSpareParts();
	}

	@Override
	public DTOMnSrvAbsLine createBasicSrvServiceLine() {
		return new DTOMnSrvNoticeLine();
	}

	@Override
	public DTOMnSrvAbsDysFunctionLine createBasicSrvDysfunctionLine() {
		return new DTOMnSrvNoticeDysFunctionLine();
	}

	@Override
	public DTOMnSrvAbstractSparePartsLine createBasicSrvSparePartsLine() {
		return new DTOMnSrvNoticeSpareParts();
	}

	/**
	 * Declared with the wider element bound DTOMnSrvAbstractLine, where the contract, invoice and
	 * order types use DTOMnSrvAbsLine; it returns getSrvServices directly.
	 */
	@Override
	public List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices() {
		return getSrvServices();
	}

}
