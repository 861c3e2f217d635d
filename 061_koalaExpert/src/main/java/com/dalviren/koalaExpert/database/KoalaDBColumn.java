/*
 * Holds one column's name and type name, taken from result-set metadata.
 */
package com.dalviren.koalaExpert.database;

public class KoalaDBColumn {
	public String columnName;
	public String columnType;
	
	public KoalaDBColumn(String cName, String cType) {
		columnName = cName;
		columnType = cType;
	}
}
