package com.ibm.configuration;

import java.io.PrintStream;
import java.util.Vector;

/**
A keyword of a symbol and its values, one Value per key line.
*/
public class Key {

	private Symbol symbol = null;
	private String keyword = null;
	private Vector values = new Vector ();


	public Key ( String keyword ) {
		this.keyword = keyword;
	}


	public Key ( Symbol symbol, String keyword, String value ) {
		this ( keyword );
		this.symbol = symbol;
		Value v = new Value ( value );
		v.setKey ( this );
		values.addElement ( v );
	}


	/**
	Copies a key of another symbol into this symbol.
	*/
	public Key ( Symbol symbol, Key key ) {
		this ( key.keyword );
		this.symbol = symbol;
		for ( int i=0; i<key.values.size(); i++ ) {
			values.addElement ( new Value ( this, key.valueAt(i) ) );
		}
	}


	public String getKeyword () {
		return keyword;
	}


	public void setSymbol ( Symbol symbol ) {
		this.symbol = symbol;
	}


	public Symbol getSymbol () {
		return symbol;
	}


	public int getValuesCount () {
		return values.size ();
	}


	public Value valueAt ( int index ) {
		return (Value) values.elementAt ( index );
	}


	/** Adds the value of a further key line. */
	public void addValue ( Value value ) {
		value.setKey ( this );
		values.addElement ( value );
	}


	/** Replaces all values by this one. */
	public void setValue ( Value value ) {
		values.removeAllElements ();
		addValue ( value );
	}


	public String getValue () {
		return getValue ( 0 );
	}


	/** @return the text of the value at this index, or null when there is none */
	public String getValue ( int index ) {
		if ( index<0 || index>=values.size() ) return null;
		return valueAt(index).getValue ();
	}


	public String getValue ( String field ) {
		return getValue ( 0, field );
	}


	/** @return the named information of the value at this index, or null */
	public String getValue ( int index, String field ) {
		if ( index<0 || index>=values.size() ) return null;
		return valueAt(index).getInfo ( field );
	}


	public void display ( PrintStream out, String calage ) {
		for ( int i=0; i<values.size(); i++ ) {
			out.print ( calage );
			out.print ( keyword );
			out.print ( i==0 ? " = " : " += " );
			valueAt(i).display ( out );
		}
	}

} /*--------* Key object *--------*/
