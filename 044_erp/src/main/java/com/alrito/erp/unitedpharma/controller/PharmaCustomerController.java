package com.alrito.erp.unitedpharma.controller;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.erp.apps.common.AbsCustomerController;
import com.alrito.erp.apps.common.AbsCustomerTokenInterceptor;
import com.alrito.erp.apps.common.CustomerAppService;
import com.alrito.erp.apps.common.DeviceTokenRequest;
import com.alrito.erp.unitedpharma.dtos.PharmaCustomer;
import com.alrito.erp.unitedpharma.dtos.PharmaListEntitiesRequest;
import com.alrito.erp.unitedpharma.dtos.PharmaNotification;
import com.alrito.erp.unitedpharma.dtos.PharmaNotificationsRequest;
import com.alrito.erp.unitedpharma.dtos.PharmaSCDocument;
import com.alrito.erp.unitedpharma.services.PharmaService;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** The customer-facing REST surface of the United Pharma app, built on the shared
 * {@link AbsCustomerController}. The current customer is taken from {@link AbsCustomerTokenInterceptor}.
 * Endpoints return the Pharma DTOs directly; {@code PharmaExceptionHandler} (scoped to this package)
 * maps token rejection to 401 and business errors to 406. */
@RestController
@RequestMapping("/api/pharma/customer")
public class PharmaCustomerController extends AbsCustomerController<PharmaCustomer> {

	private final PharmaService service;

	private final HttpServletRequest httpRequest;

	public PharmaCustomerController(PharmaService service, HttpServletRequest httpRequest) {
		this.service = service;
		this.httpRequest = httpRequest;
	}

	@Override
	protected CustomerAppService<PharmaCustomer> service() {
		return service;
	}

	/** Lists entities of the requested type for the current customer. */
	@PostMapping("/listEntities")
	public List<?> listEntities(@RequestBody PharmaListEntitiesRequest request) {
		return service.listEntities(currentCustomerId(), request);
	}

	private String currentCustomerId() {
		return AbsCustomerTokenInterceptor.authenticatedCustomerId(httpRequest);
	}

	/** Saves an SC document for the current customer. */
	@PostMapping("/saveSCDocument")
	public PharmaSCDocument saveSCDocument(@RequestBody PharmaSCDocument document) {
		return service.saveSCDocument(currentCustomerId(), document);
	}

	@Override
	@PostMapping("/updateDeviceTokens")
	public void updateDeviceTokens(@RequestBody DeviceTokenRequest request) {
		service.updateDeviceTokens(currentCustomerId(), request);
	}

	/** Returns the current customer's notifications. The body is optional. */
	@PostMapping("/listNotifications")
	public List<PharmaNotification> listNotifications(
			@RequestBody(required = false) PharmaNotificationsRequest request) {
		return service.listNotifications(currentCustomerId(), request);
	}

	/** Counts the current customer's unread notifications. */
	@PostMapping("/countUnreadNotifications")
	public long countUnreadNotifications() {
		return service.countUnreadNotifications(currentCustomerId());
	}

	/** Marks the given notifications as read. */
	@PostMapping("/markNotificationsAsRead")
	public void markNotificationsAsRead(@RequestBody List<String> notificationIds) throws NaMaServiceExcepption {
		service.markNotificationsAsRead(notificationIds);
	}

}
