/*
 * Builds paged SQL from a template stored in db.properties beside this class, keyed by the
 * lowercased database product name. The template is cached statically on first use, then filled
 * through MessageFormat with table name, start, size and an optional where clause.
 */
package org.apache.commons.dbutils.ext;

import cn.itcast.pubs.ConnUtils;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.text.MessageFormat;
import java.util.Properties;

public final class NativeSQL { //这是工具类还是不能被继承的好。
	/**
	 * Shared across all calls, so the first connection's database fixes the template for every
	 * later call.
	 */
	private static String nativeSql = null;
	private NativeSQL(){}
	
	private static String getNativeSql(Connection con)
	{
		if(nativeSql==null)
		{
			try {
				Properties p = new Properties();
				try (InputStream in = NativeSQL.class.getResourceAsStream("db.properties")) {
					p.load(in);
				}
				DatabaseMetaData db = con.getMetaData();
				String dbName = db.getDatabaseProductName();
				// An unmatched product name yields null, which leaves the cache empty so the
				// lookup repeats on the next call.
				String pagedSql = p.getProperty(dbName.toLowerCase());
				System.err.println(new StringBuilder("分页SQL:").append(pagedSql).toString());
				nativeSql = pagedSql;
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage(),e);
			}
		}
		return nativeSql;
	}
	
	public static String getSql(Connection con,String tableName,Integer start,Integer size)
	{
		String nativeString = getNativeSql(con);
		// {0} is the table, {1} the start and {2} the size; Integers get locale grouping, so 1234
		// may render as "1,234".
		String sql = MessageFormat.format(nativeString, tableName,start,size);
		
		return sql;
	}
	public static String getSql(Connection con,String tableName,Integer start,Integer size,String whereStatement)
	{
		String nativeString = getNativeSql(con);
		if(whereStatement==null)
		{
			// Makes placeholder {3} render as nothing instead of the text "null".
			whereStatement="";
		}
		String sql = MessageFormat.format(nativeString, tableName,start,size,whereStatement);
		
		return sql;
	}
	public static void main(String[] args) {
		String ss = MessageFormat.format(getNativeSql(ConnUtils.getConnection()), "stud",3,2);
		System.err.println(ss);
	}
	
}
