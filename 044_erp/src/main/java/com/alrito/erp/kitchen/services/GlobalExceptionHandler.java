/*
 * Turns exceptions thrown by the kitchen endpoints into JSON error bodies that carry an HTTP
 * status and Arabic and English messages. Spring picks the handler for the most specific matching
 * type. So KitchenUnauthorizedException gets 401 rather than 406, even though it is a
 * KitchenAppException, and anything unmatched falls to the 500 handler.
 */
package com.alrito.erp.kitchen.services;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.erp.apps.common.AppUnauthorizedException;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class GlobalExceptionHandler {

    @ExceptionHandler(KitchenUnauthorizedException.class)
    public ResponseEntity<Object> handleUnauthorized(KitchenUnauthorizedException ex) {
        // ErrorResponse takes the Arabic text before the English, which is the reverse of the
        // exception constructors.
        ErrorResponse errorResponse = new ErrorResponse(HttpStatus.UNAUTHORIZED.value(), ex.getArMessage(), ex.getEnMessage());
        return new ResponseEntity<>(errorResponse, HttpStatus.UNAUTHORIZED);
    }

    /**
     * Gives the shared app-level unauthorized exception the same 401 shape.
     */
    @ExceptionHandler(AppUnauthorizedException.class)
    public ResponseEntity<Object> handleAppUnauthorized(AppUnauthorizedException ex) {
        ErrorResponse errorResponse = new ErrorResponse(HttpStatus.UNAUTHORIZED.value(), ex.getArMessage(), ex.getEnMessage());
        return new ResponseEntity<>(errorResponse, HttpStatus.UNAUTHORIZED);
    }

    @ExceptionHandler(KitchenAppException.class)
    public ResponseEntity<Object> handleResourceNotFound(KitchenAppException ex) {
        ErrorResponse errorResponse = new ErrorResponse(HttpStatus.NOT_ACCEPTABLE.value(), ex.getArMessage(), ex.getEnMessage());
        return new ResponseEntity<>(errorResponse, HttpStatus.NOT_ACCEPTABLE);
    }

    @ExceptionHandler(NaMaServiceExcepption.class)
    public ResponseEntity<Object> handleResourceNotFound(NaMaServiceExcepption ex) {
        // Only the first leaf error is reported, and its localized texts fill both message slots.
        List<NaMaError> errors = NaMaError.createErrorsForLeafResults(ex.getFaultInfo());
        NaMaError error = errors.getFirst();
        ErrorResponse errorResponse = new ErrorResponse(HttpStatus.NOT_ACCEPTABLE.value(), error.getMessage().getArabicText(), error.getMessage().getEnglishText());
        return new ResponseEntity<>(errorResponse, HttpStatus.NOT_ACCEPTABLE);
    }

    @ExceptionHandler(Exception.class)
    public ResponseEntity<Object> handleGenericException(Exception ex) {
        // There is no localized text here, so the raw exception message is used for both
        // languages.
        ErrorResponse errorResponse = new ErrorResponse(HttpStatus.INTERNAL_SERVER_ERROR.value(), ex.getMessage(), ex.getMessage());
        return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
    }
}
