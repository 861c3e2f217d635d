/*
 * Base type for turning a SQL query into a paged query for one database, with Type listing the
 * supported databases.
 */
package org.apache.commons.putils.mybatis.page.dialect;

public abstract class Dialect {

     public abstract String getLimitString(String sql, int offset, int limit);
     
     public enum Type{
    	 MYSQL,ORACLE,SQLSERVER;
     }
}
