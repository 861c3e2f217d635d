/*
 * An empty URI type that HttpClient passes on as the profiler event payload.
 */
package org.apache.commons.httpclient;

public class URI {}
