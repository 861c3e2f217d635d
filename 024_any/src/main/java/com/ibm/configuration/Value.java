/*
 * Stores one value of a key as pairs of an optional name and an info string, kept in two parallel
 * vectors that grow together so that index i in names matches index i in infos. An unnamed entry
 * stores null as its name. getValue flattens the pairs into one comma-separated string. display
 * writes the same pairs, quotes an info when needed, and ends the line with a semicolon.
 */
package com.ibm.configuration;

import java.io.PrintStream;
import java.util.Vector;

/**
Contains both the name and information of one
value. Only the name is optionnal.
*/
public class Value {

/* --------------------------------------------------------------------- 
   Private Attributes
   --------------------------------------------------------------------- */

	private Key key = null;
	/**
	 * names and infos stay the same length; a null name marks a positional info.
	 */
	private Vector names = null;
	private Vector infos = null;

	
/* --------------------------------------------------------------------- 
   Public Methods
   --------------------------------------------------------------------- */


	public Value () {
		super();
		names = new Vector ();
		infos = new Vector ();
	}


	public Value ( Key key ) {
		this();
		this.key = key;
	}


	public Value ( String value ) {
		this ();
		putInfo(value);
	}


	/**
	 * Copies the element references into fresh vectors, so later puts on either Value do not
	 * change the other.
	 */
	public Value ( Key key, Value value ) {
		super();
		this.key = key;
		names = new Vector ();
		infos = new Vector ();
		for ( int i=0; i<value.names.size(); i++ ) {
			names.addElement ( value.names.elementAt(i) );
			infos.addElement ( value.infos.elementAt(i) );
		}
	}


	public String nameAt ( int index ) {
		if ( names == null ) return null ;
		return (String) names.elementAt(index);
	}


	public String infoAt ( int index ) {
		if ( infos == null ) return null ;
		return (String) infos.elementAt(index);
	}


	/**
	 * Returns -2 only when names was never created; otherwise Vector.indexOf matches with equals
	 * and gives -1 if the name is absent.
	 */
	public int indexOf ( String name ) {
		if ( names == null ) return -2;
		return names.indexOf(name);
	}


	public String getName ( String user ) {
		int i;
		switch ( i=indexOf(user) ) {
		case -2:
			return null;
		case -1:
			return null;
		default:
			return nameAt (i);
		}
	}


	public String getInfo ( String name ) {
		int i;
		switch ( i=indexOf(name) ) {
		case -2:
			return null; 
		case -1:
			return null;
		default:
			return infoAt(i);
		}
	}


	/**
	 * Always appends with a null name, even when the same info is already stored.
	 */
	public String putInfo ( String info ) {
		if ( names == null || infos == null ) return null; 
		names.addElement(null);
		infos.addElement( info );
		return info;
	}


	/**
	 * An existing name has its info replaced at the same index, and a new name is appended: with
	 * names [a] and infos [1], putInfo("a", "2") leaves infos [2].
	 */
	public String putInfo ( String name, String info ) {
		int i;
		switch ( i=indexOf(name) ) {
		case -2:
			return null;
		case -1:
			names.addElement ( name );
			infos.addElement ( info );
			return info;
		default:
			names.setElementAt ( name, i );
			infos.setElementAt ( info, i );
			return info;
		}
	}
	
	
	/**
	 * Example: names [null, "a"] and infos ["x", "y"] give "x, a=y"; no pairs give "".
	 */
	public String getValue () {
		if ( infos == null   ) return null ;
		if ( infos.size()==0 ) return "";
		StringBuffer buffer = new StringBuffer();
		if ( (String)names.elementAt(0) != null ) {
			buffer.append( ((String)(names.elementAt(0))) ).append("=");
		}
		buffer.append( ((String)(infos.elementAt(0))) );
		for ( int i=1; i<infos.size(); i++ ) {
			buffer.append ( ", " );
			if ( (String)names.elementAt(i) != null ) {
				buffer.append( ((String)(names.elementAt(i))) ).append("=");
			}
			buffer.append( ((String)(infos.elementAt(i))) );
		}
		return buffer.toString();
	}
	

	public void	 setKey ( Key key ) {
		this.key = key;
	}


	public Key getKey () {
		return this.key;
	}


	/**
	 * Needs a key to have been set; Value() and Value(String) leave it null.
	 */
	public Symbol getSymbol() {
		return key.getSymbol ();
	}


	/**
	 * Quotes wrap the info only when Parser.displayAsString returns true for it.
	 */
	private void displayPair ( PrintStream out, int index ) {
		if ( nameAt(index) != null ) {
			out.print(nameAt(index)); out.print("=");
		}
		out.print (Parser.displayAsString(infoAt(index)) ? "\"" : "");
		out.print (infoAt(index));
		out.print (Parser.displayAsString(infoAt(index)) ? "\"" : "");
	}
	

	/**
	 * Expects at least one pair, since index 0 is printed before the loop.
	 */
	public void display ( PrintStream out ) {
		displayPair(out, 0);
		for ( int i=1; i<infos.size(); i++ ) {
			out.print(", ");
			displayPair(out, i);
		}  
		out.println(";");
	}


	public void display () {
		display ( System.out );
	}


} /*--------* Value object *--------*/
