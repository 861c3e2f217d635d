/*
 * Serializable holder for the outcome of a web-service call: an integer error code, optional error
 * text and an untyped results object, set through the constructors or setters and read through the
 * getters.
 */
package com.dorratro.bb.ws;

import java.io.Serializable;

public class TiiBbWebServiceResponse implements Serializable
{
	private static final long serialVersionUID = 3833462920502915121L;
	
	/**
	 * Stays -1 when the no-argument constructor is used, until setErrorCode is called.
	 */
	private int errorCode = -1;
	private String errorDetails = null;
	private Object results = null;
	
	public TiiBbWebServiceResponse()
	{
		
	}
	
	public TiiBbWebServiceResponse( int errorCode, Object results )
	{
		this.errorCode = errorCode;
		this.results = results;
	}
	
	public TiiBbWebServiceResponse( int errorCode )
	{
		this.errorCode = errorCode;
	}
	
	public TiiBbWebServiceResponse( int errorCode, Exception e )
	{
		this.errorCode = errorCode;
		// Only the exception's message is kept, not the exception itself; passing a null e throws
		// NullPointerException here.
		this.errorDetails = e.getMessage();
	}

	public void setErrorCode( int errorCode )
	{
		this.errorCode = errorCode;
	}
	
	public void setResults( Object results )
	{
		this.results = results;
	}
	
	public int getErrorCode()
	{
		return errorCode;
	}
	
	public Object getResults()
	{
		return results;
	}

	public String getErrorDetails()
	{
		return errorDetails;
	}

	public void setErrorDetails( String errorMessage )
	{
		this.errorDetails = errorMessage;
	}
}
