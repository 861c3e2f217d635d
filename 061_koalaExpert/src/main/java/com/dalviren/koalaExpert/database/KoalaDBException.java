/*
 * Checked exception for database-access failures, optionally carrying a message.
 */
package com.dalviren.koalaExpert.database;

public class KoalaDBException extends Exception{
	String msg;
	
	public KoalaDBException(){
	}
	
	public KoalaDBException(String msg){
		super(msg);
		this.msg = msg;
	}
}
