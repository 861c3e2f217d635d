/*
 * A URI failure, which is an IOException by way of HttpException; HttpClient's profiler hook
 * catches it.
 */
package org.apache.commons.httpclient;

public class URIException extends HttpException {}
