/*
 * Built in a fluent chain. forLegalEntity creates the request with the legal entity and currency,
 * and fiscalYear, fiscalPeriod and onDate each set one field and return the same instance, as in
 * forLegalEntity(le, cur).fiscalPeriod(p).onDate(d). There are no setters, so the fields are
 * filled only through this chain. Calling a chain method twice keeps the last value.
 */
package com.alrito.contracts.common.dtos.requests;

import java.util.Date;

import com.alrito.common.flatobjects.EntityReferenceData;

/** Asks for the rate of a currency against a legal entity's currency, in a fiscal period or on a date. */
public class CurrencyRateRequest extends ServiceRequest {

	private static final long serialVersionUID = 1L;
	private EntityReferenceData legalEntity;
	private EntityReferenceData currency;
	private EntityReferenceData fiscalYear;
	private EntityReferenceData fiscalPeriod;
	/**
	 * A mutable Date stored as passed; later changes by the caller also change this request.
	 */
	private Date onDate;

	/**
	 * A static method of the same class may write the private fields directly. The fields not
	 * given here stay null until a chain method sets them.
	 */
	public static CurrencyRateRequest forLegalEntity(EntityReferenceData legalEntity, EntityReferenceData currency) {
		CurrencyRateRequest request = new CurrencyRateRequest();
		request.legalEntity = legalEntity;
		request.currency = currency;
		return request;
	}

	public CurrencyRateRequest fiscalYear(EntityReferenceData fiscalYear) {
		this.fiscalYear = fiscalYear;
		return this;
	}

	public CurrencyRateRequest fiscalPeriod(EntityReferenceData fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
		return this;
	}

	public CurrencyRateRequest onDate(Date onDate) {
		this.onDate = onDate;
		return this;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getFiscalYear() {
		return fiscalYear;
	}

	public EntityReferenceData getFiscalPeriod() {
		return fiscalPeriod;
	}

	public Date getOnDate() {
		return onDate;
	}
}
