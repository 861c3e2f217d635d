/*
 * Base type for SQL dialects that wrap a query with a row range.
 */
package org.apache.commons.putils.mybatis.page.dialect;

public abstract class Dialect {
    
    public abstract String getLimitString(String sql, int start, int end);
    
    public enum Type {
        MYSQL, ORACLE;
    }
}
