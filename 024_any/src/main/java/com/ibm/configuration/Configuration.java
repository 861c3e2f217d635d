package com.ibm.configuration;

import java.util.Hashtable;

/**
The symbols read by the parsers, by symbol identifier.
*/
public class Configuration {

	private Hashtable symbols = new Hashtable ();


	/**
	Adds a symbol; a symbol with the same identifier is replaced.
	*/
	public void setSymbol ( Symbol symbol ) {
		symbols.put ( symbol.symbolId (), symbol );
	}


	/**
	@return the symbol, or null when none has that identifier
	*/
	public Symbol getSymbol ( String name ) {
		return (Symbol) symbols.get ( name );
	}

} /*--------* Configuration object *--------*/
