package org.apache.commons.httpclient;

/**
 * Signals that an HTTP exception has occurred.
 */
public class HttpException extends java.io.IOException {}
