package com.alrito.erp.unitedpharma;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.erp.apps.common.AppErrorResponse;
import com.alrito.erp.apps.common.AppException;
import com.alrito.erp.apps.common.AppUnauthorizedException;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Scoped to {@code com.alrito.erp.unitedpharma} so it only intercepts United Pharma requests.
 * Translates exceptions raised while handling those requests into a small JSON error body carrying
 * the Arabic and English messages.
 */
@RestControllerAdvice(basePackages = "com.alrito.erp.unitedpharma")
@Order(Ordered.HIGHEST_PRECEDENCE)
public class PharmaExceptionHandler {

	/** A missing, invalid or revoked customer token (401). */
	@ExceptionHandler(AppUnauthorizedException.class)
	public ResponseEntity<AppErrorResponse> handleUnauthorized(AppUnauthorizedException ex) {
		return errorResponse(HttpStatus.UNAUTHORIZED, ex.getArMessage(), ex.getEnMessage());
	}

	/** A normal business error surfaced by {@link AppException} (406). */
	@ExceptionHandler(AppException.class)
	public ResponseEntity<AppErrorResponse> handleAppException(AppException ex) {
		return errorResponse(HttpStatus.NOT_ACCEPTABLE, ex.getArMessage(), ex.getEnMessage());
	}

	/** ERP-side failure ({@code NaMaServiceExcepption}); surface its first error message rather than a
	 * generic 500, still as a small JSON body. */
	@ExceptionHandler(NaMaServiceExcepption.class)
	public ResponseEntity<AppErrorResponse> handleErpException(NaMaServiceExcepption ex) {
		NaMaError error = (NaMaError) NaMaError.createErrorsForLeafResults(ex.getFaultInfo()).getFirst();
		return errorResponse(HttpStatus.NOT_ACCEPTABLE, error.getMessage().getArabicText(), error.getMessage().getEnglishText());
	}

	@ExceptionHandler(Exception.class)
	public ResponseEntity<AppErrorResponse> handleGenericException(Exception ex) {
		return errorResponse(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(), ex.getMessage());
	}

	private static ResponseEntity<AppErrorResponse> errorResponse(HttpStatus status, String arMessage, String enMessage) {
		return new ResponseEntity<>(
				new AppErrorResponse(status.value(), arMessage, enMessage), status);
	}
}
