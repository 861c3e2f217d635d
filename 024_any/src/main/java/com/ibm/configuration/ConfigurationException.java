package com.ibm.configuration;

/**
A syntax or reference error found while parsing a configuration.
*/
public class ConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigurationException ( String message ) {
		super ( message );
	}

} /*--------* ConfigurationException object *--------*/
