/*
 * Holds one configuration symbol as an ordered list of keys. The constructor puts a key named
 * "symbol-id" at index 0, and that key's first value carries the symbol's name. Lookups by keyword
 * scan the list linearly and return the first match. Writers either append a new key or replace
 * the one with the same keyword in place, keeping its position. Merging from another symbol and
 * printing both start at index 1, so the name key is never copied or printed as an ordinary key.
 */
package com.ibm.configuration;

import java.io.PrintStream;
import java.util.Vector;

/**
A symbol in the configuration (ie everything from
define to end). 
*/
public class Symbol {

	
/* --------------------------------------------------------------------- 
   Private Attributes
   --------------------------------------------------------------------- */

	/**
	List of [presumed existing] keys in this symbol.
	*/
	private Vector keys = null;


/* --------------------------------------------------------------------- 
   Public Methods
   --------------------------------------------------------------------- */

	public Symbol ( Configuration cfg, String name ) {
		super ();
		keys = new Vector ();
		// Index 0 is kept for this name key; symbolId, putKeys and display all rely on it being
		// first.
		keys.addElement ( new Key (this, "symbol-id", name) );
	}


	public String getSymbol() {
		return symbolId ();
	}


	public int getKeysCount() {
		return keys.size ();
	}


	private boolean isInvalidIndex( int index ) {
		if ((index<0) || (index>=keys.size())) return true;
		return false;
	}


	private static boolean isNullKey(Key k) { 
		if ( k == null ) return true;
		return false;
	}
	
	
	/**
	 * An index out of range, including the -1 or -2 that keyIndex can return, gives null rather
	 * than an exception.
	 */
	public Key getKey ( int index ) {
		if ( isInvalidIndex(index) ) return null;
		return (Key) keys.elementAt(index);
	}

		
	/**
	 * A missing keyword makes keyIndex return -1, which getKey(int) turns into null.
	 */
	public Key getKey ( String name ) {		
		return getKey( keyIndex(name) );
	}

	
	public Key[] getKeys() {
		return (Key[]) keys.toArray(new Key[keys.size()]);
	}

	
	public int getValuesCount ( String name ) {
		Key k ;
		if ( isNullKey ( k=getKey(name) ) ) return 0;
		return k.getValuesCount();
	}

	
	public String getValue ( String name ) {
		Key k ;
		if ( isNullKey ( k=getKey(name) ) ) return null;
		return k.getValue ();
	}

	
	public String getValue ( String name, int index ) {
		Key k ;
		if ( isNullKey ( k=getKey(name) ) ) return null;
		return k.getValue(index);
	}
	
	
	public String getValue ( String name, String field ) {
		Key k ;
		if ( isNullKey ( k=getKey(name) ) ) return null;
		return k.getValue ( field );
	}
	

	public String getValue ( String name, int index, String field ) {
		Key k ;
		if ( isNullKey ( k=getKey(name) ) ) return null;
		return k.getValue ( index, field );
	}
	
	
	/**
	 * Unlike getKey, there is no range check here: a bad index throws from Vector.elementAt.
	 */
	public Key getKeyAt ( int index ) {
		return (Key) keys.elementAt(index);
	}

	
	public void setConfiguration ( Configuration cfg ) {
		 ;
	}

	
	public String symbolId () {
		return keyAt(0).valueAt(0).getValue();
	}
	

	/**
	 * Returns -1 when the keyword is not found and -2 only if the list was never built; the match
	 * uses case-sensitive String.equals, so keyword must not be null.
	 */
	public int keyIndex ( String keyword ) {
		if ( keys == null ) return -2;
		for ( int i=0; i<keys.size(); i++ ) {
			if ( keyword.equals(keyAt(i).getKeyword()) ) return i;
		}
		return -1;
	}


	private int indexOfKey ( Key key ) {
		return keyIndex ( key.getKeyword () );
	}

	
	public Key key ( String keyword ) {
		int i;
		if ( (i=keyIndex(keyword)) == -1 ) return null;
		return keyAt(i);
	}


	/**
	 * Returns the existing key with this keyword if there is one, so a keyword repeated in the
	 * input reuses one Key; otherwise it appends a new key and links it back to this symbol.
	 */
	public Key putKey ( String keyword ) {
		Key k;
		if ( (k=key(keyword)) == null ) {
			k = new Key ( keyword );
			keys.addElement ( k );
			k.setSymbol ( this );
		}
		return k;
	}

	
	/**
	 * A replacement keeps the old position: for keys [symbol-id, a, b], putting a new "a" gives
	 * [symbol-id, new a, b].
	 */
	public void putKey ( Key newKey ) {
		int keyIndex;
		if ( (keyIndex=indexOfKey(newKey)) == -1 ) {
			keys.addElement ( newKey );
		}
		else {
			keys.setElementAt ( newKey, keyIndex );
		}
		newKey.setSymbol ( this );
	}


	/**
	 * Starts at 1 to skip the other symbol's name key; each key is wrapped in a new Key owned by
	 * this symbol and passed to putKey(Key), so a key with the same keyword is overwritten.
	 */
	public void putKeys ( Symbol symbol ) {
		for ( int i=1; i<symbol.keys.size(); i++ ) {
			putKey(new Key(this, symbol.getKeyAt(i)));
		}
	}

	
	private Key keyAt ( int index ) {
		return (Key) keys.elementAt(index);
	}


	/**
	 * Every line starts with calage; keys are indented two more spaces, between the "define <id>"
	 * and "end" lines.
	 */
	public void display ( PrintStream out, String calage ) {
		out.print ( calage ); 
		out.print ( "define " ); 
		out.println ( symbolId () );
		for ( int keyIndex=1; keyIndex<keys.size(); keyIndex++ ) {
			keyAt(keyIndex).display ( out, calage+"  " );
		}  
		out.print ( calage ); 
		out.println ( "end" );
	}


	public void display ( String calage ) {
		display ( System.out, calage );
	}


} /*--------* symbol object *--------*/
