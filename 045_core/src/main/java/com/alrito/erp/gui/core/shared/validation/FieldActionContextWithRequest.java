/*
 * Generic JAXB-bound envelope pairing a FieldActionContextInfo with a typed service request. The
 * two nested subclasses fix the request type to list-page-matching and AG Grid list requests,
 * giving concrete classes that carry no type parameter.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.contracts.common.dtos.requests.AGGridListRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement()
public class FieldActionContextWithRequest<R extends ServiceRequest> {

	private FieldActionContextInfo info;

	private R request;

	public FieldActionContextInfo getInfo() {
		return info;
	}

	public void setInfo(FieldActionContextInfo info) {
		this.info = info;
	}

	public R getRequest() {
		return request;
	}

	public void setRequest(R request) {
		this.request = request;
	}

	/**
	 * Empty subclass whose only role is fixing R.
	 */
	public static class WithListPageMatching extends FieldActionContextWithRequest<ListPageMatchingRequest> {

	}

	public static class WithAGGridListRequest extends FieldActionContextWithRequest<AGGridListRequest> {

	}
}
