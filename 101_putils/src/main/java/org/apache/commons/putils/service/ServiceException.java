/*
 * Unchecked service-layer exception with message and cause; methods throwing it need no throws
 * clause.
 */
package org.apache.commons.putils.service;

/**
 * 业务层异常（非受检，IExport 的实现可直接抛出）
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
