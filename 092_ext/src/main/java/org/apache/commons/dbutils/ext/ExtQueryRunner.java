/*
 * Extends the DbUtils QueryRunner so that every call uses either one fixed Connection, when one
 * was given, or the DataSource, and turns each SQLException into an unchecked RuntimeException. On
 * top of that it maps annotated beans to SQL. The class's @Table value names the table, and fields
 * with @Column or @Id name the columns. From these, save, update, delete and the query overloads
 * build insert, update, delete, select and count statements by reflection. Values travel as ?
 * parameters in the same order the placeholders are appended. Paged queries count rows first, then
 * ask NativeSQL for a database-specific paging statement.
 */
package org.apache.commons.dbutils.ext;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.sql.DataSource;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

public class ExtQueryRunner extends QueryRunner {

	/**
	 * Set only by the Connection constructor. When it is non-null, every overload routes through
	 * it instead of the DataSource, and the caller keeps ownership, since QueryRunner leaves a
	 * passed-in connection open.
	 */
	protected Connection conn;
	
	public ExtQueryRunner(DataSource ds) {//用管理连接的
		super(ds);
	}
	
	/**
	 * No DataSource is passed to the parent here, so this runner works only through conn; the
	 * paged query takes the conn branch for that reason.
	 */
	public ExtQueryRunner(Connection con)
	{
		this.conn = con;
	}	
	@Override
	public int[] batch(String sql, Object[][] params) {
		try {
			if (conn != null) {
				return super.batch(conn, sql, params);
			} else {
				return super.batch(sql, params);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	@Deprecated
	public int[] batch(Connection conn, String sql, Object[][] params) {
		try {
			return super.batch(conn, sql, params);
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	public <T> T query(String sql, ResultSetHandler<T> rsh, Object... params) {
		try {
			if (conn != null) {
				return super.query(conn, sql, rsh, params);
			} else {
				return super.query(sql, rsh, params);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	@Deprecated
	public <T> T query(Connection con, String sql, ResultSetHandler<T> rsh,
			Object... params) {
		try {
			return super.query(con, sql, rsh, params);
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	public <T> T query(String sql, ResultSetHandler<T> rsh) {
		try {
			if (conn != null) {
				return super.query(conn, sql, rsh);
			} else {
				return super.query(sql, rsh);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	@Deprecated
	public <T> T query(Connection conn, String sql, ResultSetHandler<T> rsh) {
		try {
			return super.query(conn, sql, rsh);
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	public <T> List<T> query(Class<T> cls)
	{
		try {
			if(!cls.isAnnotationPresent(Table.class))
			{
				throw new RuntimeException("没有指定注解的表名!");
			}
			Table t = cls.getAnnotation(Table.class);
			String tableName = t.value();
			String sql = new StringBuilder("select * from ")
					.append(tableName).toString();
			if(conn!=null)
			{
			  return super.query(conn, sql, new BeanListHandler<T>(cls));
			}else
			{
			  return super.query(sql, new BeanListHandler<T>(cls));
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		
	}
	@Override
	public int update(String sql, Object... params) {
		try {
			if (conn != null) {
				return super.update(conn, sql, params);
			} else {
				return super.update(sql, params);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	public int update(String sql, Object param) {
		return update(sql, new Object[] { param });
	}

	@Override
	@Deprecated
	public int update(Connection conn, String sql, Object... params) {
		try {
			return super.update(conn, sql, params);
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	public int update(String sql) {
		try {
			if (conn != null) {
				return super.update(conn, sql);
			} else {
				return super.update(sql);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	@Deprecated
	public int update(Connection conn, String sql) {
		try {
			return super.update(conn, sql);
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	
	public void save(Object o)
	{
		try {
			Class<?> cls = o.getClass();
			if(!cls.isAnnotationPresent(Table.class))
			{
				throw new RuntimeException("未添加@Table注解。");
			}
			Table table = cls.getAnnotation(Table.class);
			String tableName = table.value();
			
			StringBuilder insert = new StringBuilder("insert into ");
			StringBuilder values = new StringBuilder("values(");
			insert.append(tableName).append("(");
			List<Object> params = new ArrayList<Object>();
			//提取该实体对象有@Column注解的字段和相应的值。注意同时可获得@Id注解的和@Column注解的字段
			for(Field field:cls.getDeclaredFields())
			{
				String columnName = "";
				boolean boo = false;
				if(field.isAnnotationPresent(Column.class))//加入的就是非主键列
				{
					Column column = field.getAnnotation(Column.class);
					columnName = column.value();
					boo = true;					
				}else if(field.isAnnotationPresent(Id.class)) //加入的就是主键列
				{
					Id id = field.getAnnotation(Id.class);
					columnName = id.value();
					boo = true;
				}
				if(!boo) //既不是@Id注解字段也不是@Column字段
					continue;
				if(columnName.equals(""))
				{
					columnName = field.getName();
				}
				// A trimmed builder ending in ( means no column has been added yet, so the first
				// column gets no leading comma.
				if(insert.toString().trim().endsWith("("))
				{
					insert.append(columnName);
					values.append("?");
				}else
				{
					insert.append(",").append(columnName);
					values.append(",").append("?");
				}
				field.setAccessible(true);//爆炸私有修饰
				params.add(field.get(o));//从实体就只能这个方法，读annotation的方法不适用。
			}
			// Neither @Column nor @Id was found on any field, so there is no column to insert.
			if(params.size()==0)
			{
				throw new RuntimeException("没有添加任何的@Column字段注解");
			}
			// The values part is joined only after the loop, so the column list and the
			// placeholder list stay in step.
			values.append(")");
			insert.append(")").append(" ").append(values);
			System.err.println(new StringBuilder("SQL语句是：").append(insert.toString()).toString());
			Object[] args = params.toArray();
			if(conn!=null)
			{
				super.update(conn, insert.toString(), args);
			}else
			{
				super.update(insert.toString(), args);
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(),e);
		}
	}
	public void save(Object o,boolean autoGenericPrimaryKeyUuid)
	{
		
		try {
			if(autoGenericPrimaryKeyUuid)
			{
				boolean boo = false;
				Class<?> cls = o.getClass();
				
				for(Field f : cls.getDeclaredFields())
				{
					if(!f.isAnnotationPresent(Id.class))
					{
						continue;
					}
					boo =true;
					String uuid = UUID.randomUUID().toString().replace("-", "");
					f.setAccessible(true);
				
					f.set(o, uuid);
					break;
				}
				if(boo)
				{
					this.save(o);
				}else
				{
					throw new RuntimeException("你尚没有指定主键列!");
				}
			}else
			{
				this.save(o);
			}
			
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(),e);
		}		
		
	}
	public int delete(Object o)
	{
		try {
			Object id = null;
			Class<?> cls = o.getClass();
			if(cls.isAnnotationPresent(Table.class))
			{
				Table table = cls.getAnnotation(Table.class);
				String tableName = table.value();
				Field[] fs = cls.getDeclaredFields();
				//把含有@Id注解的字段取出
				String sql = "";
				String idName = "";
				boolean boo = false; //表示是否有@Id注解
				for(Field f : fs)
				{
					if(!f.isAnnotationPresent(Id.class))
					{
						continue;
					}
					Id idObj = f.getAnnotation(Id.class);
					idName = idObj.value();
					if(idName.equals(""))
					{
						idName = f.getName();//取实体的字段名做为表的列名
					}
					f.setAccessible(true);//爆炸私有字段
					id = f.get(o);//id值
					 sql = new StringBuilder("delete from ")
					.append(tableName).append(" where ")
					.append(idName).append("=?").toString();
					boo = true; //表示有@Id注解
					break;
				}
				if(boo)
				{
					// update(String, Object) wraps id into a one-element parameter array and
					// honours the fixed connection.
					return update(sql, id);
				}else
				{
					throw new RuntimeException("未发现@Id注解。");
				}				
			}else
			{
				throw new RuntimeException("未发现@Table注解。");
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(),e);
		}
	}
	public int delete(Class<?> cls,Serializable id)
	{
		try {      
			if(cls.isAnnotationPresent(Table.class))
			{
				Table table = cls.getAnnotation(Table.class);
				String tableName = table.value();
				Field[] fs = cls.getDeclaredFields();
				//把含有@Id注解的字段取出
				String sql = "";
				String idName = "";
				boolean boo = false; //表示是否有@Id注解
				for(Field f : fs)
				{
					if(!f.isAnnotationPresent(Id.class))
					{
						continue;
					}
					Id idObj = f.getAnnotation(Id.class);
					idName = idObj.value();
					if(idName.equals(""))
					{
						idName = f.getName();//取实体的字段名做为表的列名
					}
					 sql = new StringBuilder("delete from ")
					.append(tableName).append(" where ")
					.append(idName).append("=?").toString();
					boo = true; //表示有@Id注解
					break;
				}
				if(boo)
				{
					return update(sql, id);
				}else
				{
					throw new RuntimeException("未发现@Id注解。");
				}				
			}else
			{
				throw new RuntimeException("未发现@Table注解。");
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(),e);
		}
	}
	/**
	 * Defaults to skipping null fields, so unset bean properties leave their columns unchanged.
	 */
	public int update(Object o)
	{
		return update(o,false);
	}
	public int update(Object o,boolean blankToNull)
	{
		try {
			Class<?> cls = o.getClass();
			if(cls.isAnnotationPresent(Table.class))
			{
				StringBuilder sb = new StringBuilder("update ");
				StringBuilder where = new StringBuilder(" where ");
				List<Object> params = new ArrayList<Object>();
				Table table = cls.getAnnotation(Table.class);
				String tableName = table.value();
				sb.append(tableName).append(" ").append("set");
				//取得含有@Column 和@id注解的字段
				Field[] fs = cls.getDeclaredFields();
				Field id = null;
				for(Field f :fs)
				{
					if(f.isAnnotationPresent(Column.class))
					{
						f.setAccessible(true);//爆炸私有字段
						Object value = f.get(o); //o中取出相应的值
						if(blankToNull)//null值也写入该列
						{
							//不管null或不为null都适用
							params.add(value);
							Column column = f.getAnnotation(Column.class);
							String colName = column.value();
							if(colName.equals(""))
							{
								colName = f.getName();
							}
							// Ending in set means this is the first assignment, so it is written
							// without a comma.
							if(sb.toString().endsWith("set"))
							{
								sb.append(" ").append(colName).append("=?");
							}else
							{
								sb.append(",").append(colName).append("=?");
							}
						}else //等价于passNull
						{
							if(value!=null)
							{
								params.add(value);
								Column column = f.getAnnotation(Column.class);
								String colName = column.value();
								if(colName.equals(""))
								{
									colName = f.getName();
								}
								if(sb.toString().endsWith("set"))
								{
									sb.append(" ").append(colName).append("=?");
								}else
								{
									sb.append(",").append(colName).append("=?");
								}
							}
						}
						
					}else if(f.isAnnotationPresent(Id.class))
					{
						id = f;
					}
				}
				if(id!=null)
				{
					Id idColumn = id.getAnnotation(Id.class);
					String colName = idColumn.value();
					if(colName.equals(""))
					{
						colName = id.getName();
					}					
					// The trimmed where builder still ends in where, so the id column goes right
					// after its trailing space.
					if(where.toString().trim().endsWith("where"))
					{
						where.append(colName).append("=?");
					}
					id.setAccessible(true);//爆炸私有字段
					// Must be added after all set values so it binds to the final ? in the where
					// clause.
					params.add(id.get(o));//最重要的是这一句。要有等赋值的语句才行，否则update一行作用都没有。
					
					Object[] args = params.toArray();
					sb.append(where);
					System.err.println(new StringBuilder("update语句是：").append(sb.toString()).toString());
					return update(sb.toString(), args);
				}else
				{
					throw new RuntimeException("未发现@Id注解。");
				}
							
			}else
			{
				throw new RuntimeException("未发现@Table注解。");
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(),e);
		}
	}
	public <T> Map<String,Object> query(Class<T> cls,Integer pageNo,Integer pageSize)
	{
		return query(cls,pageNo,pageSize,null);
	}
	/**
	 * Returns a map with rowSum, the matching row count, pageSum, the number of pages, and datas,
	 * the beans for page pageNo counting from 1. whereStatement is appended after where 1=1, so it
	 * should begin with a connective such as and. Example: 23 rows with pageSize 10 give pageSum 2
	 * + 1 = 3, and pageNo 3 starts at offset 20. A pageSize of 0 fails on division and is wrapped.
	 */
	public <T> Map<String,Object> query(Class<T> cls,Integer pageNo,Integer pageSize,String whereStatement)
	{
		Map<String,Object> map = new HashMap<String,Object>();
		try {
			if(!cls.isAnnotationPresent(Table.class))
			{
				throw new RuntimeException("此类上面没有@Table注解。");
			}
			Table table = cls.getAnnotation(Table.class);
			String tableName = table.value();
			String sql = new StringBuilder("select count(1) from ").append(tableName).toString();
			if(whereStatement!=null&&!whereStatement.trim().equals(""))
			{
				sql+=" where 1=1 "+whereStatement;
			}
			// ScalarHandler's result type depends on the driver, so it is turned into a string and
			// parsed rather than cast.
			Integer rowSum = Integer.parseInt(String.valueOf(query(sql, new ScalarHandler())));
			map.put("rowSum", rowSum);
			Integer pageSum = (rowSum / pageSize) +( (rowSum%pageSize)==0?0:1);
			map.put("pageSum", pageSum);
			Integer start = (pageNo-1)*pageSize;
			String pagedSql = "";
			if(conn!=null)
			{
				pagedSql = NativeSQL.getSql(conn, tableName, start, pageSize,whereStatement);
			}else
			{
				// Without a fixed connection, one is borrowed from the DataSource only to read the
				// database product name, and try-with-resources closes it at once.
				try (Connection dsConn = super.getDataSource().getConnection())
				{
					pagedSql = NativeSQL.getSql(dsConn, tableName, start, pageSize,whereStatement);
				}
			}
			System.err.println(new StringBuilder("生成的分页SQL为:").append(pagedSql).toString());
			// Runs through the String overload, so it again picks conn or the DataSource.
			List<T> datas = query(pagedSql, new BeanListHandler<T>(cls));
			map.put("datas", datas);
			return map;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(),e);
		}
		
		
		
	}
}
