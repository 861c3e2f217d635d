/*
 * Rewrites a query into SQL Server paging SQL. getLimitString first flattens the statement onto
 * one line with getLineSql. getNewSql4page then cuts it at its first SELECT, FROM, WHERE and ORDER
 * keywords and rebuilds it as either a TOP query or a row_number() join. BaseDao.getLetterType()
 * decides which keyword case is searched for.
 */
package org.apache.commons.putils.mybatis.page.dialect;

import org.apache.commons.putils.repository.BaseDao;

public class Sqlserver5PageHepler{

    /**
     * A null sql fails inside getLineSql, before the null check in getNewSql4page is reached.
     */
    public static String getLimitString(String querySelect, int offset , int limit) {
        querySelect=getLineSql(querySelect);
        querySelect = getNewSql4page(querySelect,offset,limit);
        return querySelect;
    }


    private static String getNewSql4page(String oldSql, int offset, int limit) {
        // A non-positive offset is set equal to limit, which picks the plain TOP form below. A
        // non-positive limit, or a blank statement, returns the input unchanged.
        if (offset<=0) {
            offset=limit;
        }
        if (limit<=0) {
            return oldSql;
        }
        if (oldSql == null || oldSql.trim().equals("")) {
            return oldSql;
        }
        // Slots: [0] is the text after SELECT up to and including FROM, [1] is between FROM and
        // WHERE, [2] runs from WHERE up to ORDER, and [3] runs from ORDER to the end. For example,
        // "SELECT a FROM t WHERE x=1 ORDER BY a" gives " a FROM", " t ", "WHERE x=1 " and "ORDER
        // BY a". Each cut uses the first occurrence, so a keyword inside a subquery or a literal
        // moves it.
        String sqlInfo[] = new String[4];
        
        if("UPPER".equalsIgnoreCase(BaseDao.getLetterType())){
        	// SQL Server joins strings with +, so the CONCAT wrapped around a LIKE parameter is
        	// rewritten. Only this exact spelling and spacing is matched.
        	oldSql = oldSql.replace("CONCAT('%',?,'%' )","'%'+?+'%'");
        	sqlInfo[0] = oldSql.substring(oldSql.indexOf("SELECT") + 6, oldSql
                    .indexOf("FROM") + 4);
            if (oldSql.indexOf("WHERE") > 1) {
                sqlInfo[1] = oldSql.substring(oldSql.indexOf("FROM") + 4, oldSql
                        .indexOf("WHERE"));
            } else {
                sqlInfo[1] = "";
            }
            if ((oldSql.indexOf("ORDER") > 1)) {
                sqlInfo[2] = oldSql.substring(oldSql.indexOf("WHERE"), oldSql
                        .indexOf("ORDER"));
            } else {
                sqlInfo[2] = "";
            }
            if (oldSql.indexOf("ORDER") > 1) {
                sqlInfo[3] = oldSql.substring(oldSql.indexOf("ORDER"));
            } else {
                sqlInfo[3] = "";
            }
        }else if("LOWER".equalsIgnoreCase(BaseDao.getLetterType())){
        	oldSql = oldSql.replace("concat('%',?,'%' )","'%'+?+'%'");
        	sqlInfo[0] = oldSql.substring(oldSql.indexOf("select") + 6, oldSql
                    .indexOf("from") + 4);
            if (oldSql.indexOf("where") > 1) {
                sqlInfo[1] = oldSql.substring(oldSql.indexOf("from") + 4, oldSql
                        .indexOf("where"));
            } else {
                sqlInfo[1] = "";
            }
            if ((oldSql.indexOf("order") > 1)) {
                sqlInfo[2] = oldSql.substring(oldSql.indexOf("where"), oldSql
                        .indexOf("order"));
            } else {
                sqlInfo[2] = "";
            }
            if (oldSql.indexOf("order") > 1) {
                sqlInfo[3] = oldSql.substring(oldSql.indexOf("order"));
            } else {
                sqlInfo[3] = "";
            }
        }else{
            // For any other letter type, the whole statement is uppercased before splitting,
            // string literals included.
            oldSql = oldSql.toUpperCase();
            oldSql = oldSql.replace("CONCAT('%',?,'%' )","'%'+?+'%'");
            sqlInfo[0] = oldSql.substring(oldSql.indexOf("SELECT") + 6, oldSql
                    .indexOf("FROM") + 4);
            
            // With neither WHERE nor ORDER present, the uppercased statement is returned without
            // paging.
            if(oldSql.indexOf("WHERE")<0&&oldSql.indexOf("ORDER")<0){
            	return oldSql;
            }
            
            if (oldSql.indexOf("WHERE") > 1) {
                sqlInfo[1] = oldSql.substring(oldSql.indexOf("FROM") + 4, oldSql
                        .indexOf("WHERE"));
            } else {
                sqlInfo[1] = "";
            }
            if ((oldSql.indexOf("ORDER") > 1)) {
                sqlInfo[2] = oldSql.substring(oldSql.indexOf("WHERE"), oldSql
                        .indexOf("ORDER"));
            } else {
                sqlInfo[2] = "";
            }
            if (oldSql.indexOf("ORDER") > 1) {
                sqlInfo[3] = oldSql.substring(oldSql.indexOf("ORDER"));
            } else {
                sqlInfo[3] = "";
            }
        }
        if (!"WHERE 1=1 ".equals(sqlInfo[2])||"where 1=1 ".equals(sqlInfo[2])) {
        	
        }        
        // When offset equals limit, the query becomes a first page, e.g. limit 10 gives "SELECT
        // TOP 10 a FROM t WHERE x=1 ORDER BY a". Otherwise the inner query numbers its first limit
        // rows by the ORDER clause, and the outer join on ID keeps those numbered above offset.
        // For example, offset 10 and limit 20 keep rows 11 to 20, so the table in [1] needs an ID
        // column.
        if(offset == limit){
        	oldSql=new StringBuilder("SELECT TOP ").append(limit).append(sqlInfo[0]).append(sqlInfo[1]).append(sqlInfo[2]).append(sqlInfo[3]).toString();
        }else{
        	// SELECT w1.* FROM table w1,
        	// (SELECT TOP 5 row_number() OVER (order by date) n, * FROM table id WHERE date>=0) w2
        	// WHERE w1.ID = w2.ID AND w2.n >15 ORDER BY w2.n ASC
        	oldSql = new StringBuilder()
                .append("SELECT w1.* FROM ").append(sqlInfo[1])  
                .append(" w1,(SELECT TOP ").append(limit)
                .append(" row_number() OVER (").append(sqlInfo[3]).append(") n, * FROM ").append(sqlInfo[1])
                .append(" ").append(sqlInfo[2]).append(") w2 WHERE w1.ID = w2.ID AND w2.n >")
                .append(offset).append(" ORDER BY w2.n ASC").toString();
        }
        // Every generated paging statement is echoed to standard output.
        System.out.println(new StringBuilder("分页的语句：").append(oldSql).toString());
        return oldSql;
    }
    
    /**
     * Turns each CR or LF into a space, then collapses any run of two or more whitespace
     * characters into one space. For example, "SELECT a\r\n  FROM t" becomes "SELECT a FROM t".
     */
    private static String getLineSql(String sql) {
        return sql.replaceAll("[\r\n]", " ").replaceAll("\\s{2,}", " ");
  }

}
