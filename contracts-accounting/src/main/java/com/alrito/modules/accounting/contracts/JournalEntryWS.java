package com.alrito.modules.accounting.contracts;

/**
 * Client proxy for JournalEntry; the base receives the DTO name without its prefix.
 */
public class JournalEntryWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.accounting.contracts.entities.DTOJournalEntry, com.alrito.common.flatobjects.EntityReferenceData> {
	public JournalEntryWS() {
		super("JournalEntry");
	}
}
