/*
 * Helpers for MyBatis sessions. getTotalCount wraps a mapped statement in a count query and binds
 * the same parameters. getSeq reads a table's counter from sys_seq, and updateSeq raises it by one
 * and commits. SQLException is rethrown as ServiceException.
 */
package org.apache.commons.putils.mybatis.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.putils.service.ServiceException;
import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.SqlSession;

/**
 * MyBatis 辅助：按映射语句统计总行数，读取与递增序列表 sys_seq(tab_name, seq_value)
 */
public class MyBatisSqlUtils {

	/**
	 * 统计映射语句 sqlId 在参数 param 下的总行数
	 */
	public static int getTotalCount(SqlSession session, String sqlId, Object param) {
		MappedStatement ms = session.getConfiguration().getMappedStatement(sqlId);
		BoundSql boundSql = ms.getBoundSql(param);
		// The original SQL becomes a derived table named total_count. Its placeholders are
		// unchanged, so the bound parameters still line up.
		String countSql = "select count(1) from (" + boundSql.getSql() + ") total_count";
		try (PreparedStatement ps = session.getConnection().prepareStatement(countSql)) {
			// Binds param to the placeholders in boundSql order, exactly as the mapped statement
			// itself would.
			ParameterHandler handler = new DefaultParameterHandler(ms, param, boundSql);
			handler.setParameters(ps);
			try (ResultSet rs = ps.executeQuery()) {
				// A count query returns one row; 0 is only the fallback when none comes back.
				return rs.next() ? rs.getInt(1) : 0;
			}
		} catch (SQLException e) {
			throw new ServiceException("统计总行数时出现异常", e);
		}
	}

	/**
	 * 取表 tabName 的当前序列值
	 */
	public static String getSeq(SqlSession session, String tabName) {
		Connection conn = session.getConnection();
		try (PreparedStatement ps = conn.prepareStatement("select seq_value from sys_seq where tab_name = ?")) {
			ps.setString(1, tabName);
			try (ResultSet rs = ps.executeQuery()) {
				// Returns null when sys_seq has no row for tabName.
				return rs.next() ? rs.getString(1) : null;
			}
		} catch (SQLException e) {
			throw new ServiceException("读取序列时出现异常", e);
		}
	}

	/**
	 * 表 tabName 的序列值加一
	 */
	public static void updateSeq(SqlSession session, String tabName) {
		Connection conn = session.getConnection();
		// The increment is done inside the database. When tabName has no row, nothing is updated
		// and no error is raised.
		try (PreparedStatement ps = conn.prepareStatement("update sys_seq set seq_value = seq_value + 1 where tab_name = ?")) {
			ps.setString(1, tabName);
			ps.executeUpdate();
			// Passing true forces the commit even when MyBatis sees no pending change of its own.
			session.commit(true);
		} catch (SQLException e) {
			throw new ServiceException("更新序列时出现异常", e);
		}
	}
}
