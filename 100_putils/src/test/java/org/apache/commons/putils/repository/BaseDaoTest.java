package org.apache.commons.putils.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.putils.web.Page;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BaseDaoTest {

	interface NodeMapper {
		@Select("select id, name from node where parent_id = #{parentId} order by id")
		List<Map<String, Object>> children(String parentId);

		@Select("select max(tree_id) from node where parent_id = #{parentId}")
		String maxTreeId(String parentId);

		@Select("select tree_id from node where id = #{id}")
		String treeId(String id);
	}

	static class NodeDao extends BaseDao {
	}

	private static final String NS = NodeMapper.class.getName() + ".";
	private static final NodeDao dao = new NodeDao();
	private static final List<Connection> opened = new ArrayList<>();

	@BeforeAll
	static void database() throws Exception {
		String url = "jdbc:mariadb://127.0.0.1:3306/";
		try (Connection c = DriverManager.getConnection(url, "test", "test"); Statement s = c.createStatement()) {
			s.execute("create database if not exists putils100");
			s.execute("drop table if exists putils100.node");
			s.execute("drop table if exists putils100.sys_seq");
			s.execute("use putils100");
			s.execute(new String(BaseDao.class.getResourceAsStream("/sql/sys_seq.sql").readAllBytes()).replaceAll("(?m)^--.*$", ""));
			s.execute("insert into putils100.sys_seq values ('node', 7)");
			s.execute("create table putils100.node (id varchar(8), parent_id varchar(8), name varchar(20), tree_id varchar(40))");
			s.execute("insert into putils100.node values ('1','0','a','1000'),('2','0','b','1001'),('3','1','c','10000000'),"
					+ "('4','1','d','10000001'),('5','1','e','10000002'),('6','1','f','10000003'),('7','1','g','10000004')");
		}
		Configuration conf = new Configuration(new Environment("test", new JdbcTransactionFactory(),
				new UnpooledDataSource("org.mariadb.jdbc.Driver", url + "putils100", "test", "test") {
					@Override
					public Connection getConnection() throws SQLException {
						Connection c = super.getConnection();
						opened.add(c);
						return c;
					}
				}));
		conf.addMapper(NodeMapper.class);
		dao.setSessionFactory(new SqlSessionFactoryBuilder().build(conf));
	}

	@Test
	void pagedQueryFetchesOnePageAndFillsTheTotal() {
		Page page = new Page();
		page.setCurrentPage(2);
		page.setNumPerPage(2);
		List rows = dao.findDataPage(NS + "children", "1", page);
		assertEquals(5, page.getTotalCount());
		assertEquals(List.of("e", "f"), rows.stream().map(r -> ((Map) r).get("name")).toList());
	}

	@Test
	void treeIdsFollowTheLargestSibling() {
		assertEquals("1002", dao.getTreeId(NS + "maxTreeId", NS + "treeId", "0"));
		assertEquals("10000005", dao.getTreeId(NS + "maxTreeId", NS + "treeId", "1"));
		assertEquals("10011000", dao.getTreeId(NS + "maxTreeId", NS + "treeId", "2"));
	}

	@Test
	void sequenceAdvancesByOne() {
		assertEquals("7", dao.getSeq("node"));
		dao.updateSeq("node");
		assertEquals("8", dao.getSeq("node"));
	}

	@Test
	void everyCallGivesItsConnectionBack() throws Exception {
		opened.clear();
		Page page = new Page();
		page.setCurrentPage(1);
		page.setNumPerPage(2);
		dao.findDataPage(NS + "children", "1", page);
		dao.getTreeId(NS + "maxTreeId", NS + "treeId", "1");
		dao.updateSeq("none");
		dao.getSeq("none");
		assertEquals(4, opened.size());
		for (Connection c : opened) {
			assertTrue(c.isClosed());
		}
	}
}
