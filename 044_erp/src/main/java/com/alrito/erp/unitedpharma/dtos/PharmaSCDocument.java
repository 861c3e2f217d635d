/*
 * Maps a supply-chain document both ways to a flat form with one customer reference and a list of
 * item lines. Both directions pick the same slot: the customer field when the entity implements
 * IDTOHasCustomer, otherwise the subsidiary. copyFrom wraps each DTO line as a
 * PharmaSCDocumentLine, and copyTo throws away the entity's lines and rebuilds them from these.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.common.flatobjects.IDTOHasCustomer;
import com.alrito.common.utilities.CommonDTOClassCalculator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.util.ArrayList;
import java.util.List;

public class PharmaSCDocument extends PharmaDocumentFile<DTOBasicSCDocument> {

	private PharmaFileOrDocReference customer;
	/**
	 * Starts as an empty mutable list. After copyFrom it may hold an unmodifiable list from
	 * Stream.toList.
	 */
	private List<PharmaSCDocumentLine> lines = new ArrayList<>();

	public PharmaSCDocument() {
	}

	/**
	 * copyFrom runs here, after this class's field initializers, so the customer and lines it sets
	 * are kept.
	 */
	public PharmaSCDocument(DTOBasicSCDocument entity) {
		super(entity);
		copyFrom(entity);
	}

	@Override
	public void copyTo(DTOBasicSCDocument entity) {
		super.copyTo(entity);
		if(entity instanceof IDTOHasCustomer docWithCustomer) {
			docWithCustomer.setCustomer(toEntityRef(getCustomer()));
		}
		else {
			entity.setSubsidiary(toEntityRef(getCustomer()));
		}
		// Every existing DTO line is discarded, so lines are replaced, not merged. fetchLines must
		// return a non-null list here.
		List<DTOBasicSCDocumentLine> dtoLines = entity.fetchLines();
		dtoLines.clear();
		// The concrete line class is derived from the entity type and "details", so each document
		// type gets its own line class.
		Class<? extends DTOBasicSCDocumentLine> lineClass = CommonDTOClassCalculator.calcDetailsClass(entity.getEntityType(), "details");
		for (PharmaSCDocumentLine line : getLines()) {
			DTOBasicSCDocumentLine dtoLine = (DTOBasicSCDocumentLine) ObjectCreatorUtil.creator(lineClass).create();
			line.copyToDTOLine(dtoLine);
			dtoLines.add(dtoLine);
		}
	}
	
	@Override
	public void copyFrom(DTOBasicSCDocument entity) {
		super.copyFrom(entity);
		if(entity instanceof IDTOHasCustomer docWithCustomer) {
			setCustomer(new PharmaFileOrDocReference(docWithCustomer.getCustomer()));
		}
		else {
			setCustomer(new PharmaFileOrDocReference(entity.getSubsidiary()));
		}
		if(entity.fetchLines() != null) {
			// When the entity has no line list, the current list is kept. Otherwise the list is
			// replaced by one that cannot be modified in place.
			setLines(entity.fetchLines().stream().map(PharmaSCDocumentLine::new).toList());
		}
	}
	
	@Override
	public <M extends PharmaBaseEntity, DTO extends BaseEntityDTO> M createPharmaDocFromDTO(DTO dto) {
		return (M)new PharmaSCDocument((DTOBasicSCDocument) dto);
	}
	
	public PharmaFileOrDocReference getCustomer() {
		return customer;
	}

	public void setCustomer(PharmaFileOrDocReference customer) {
		this.customer = customer;
	}

	public List<PharmaSCDocumentLine> getLines() {
		return lines;
	}

	public void setLines(List<PharmaSCDocumentLine> lines) {
		this.lines = lines;
	}

}
