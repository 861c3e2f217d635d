/*
 * Exercises ExtQueryRunner against a live MariaDB database. Stud is mapped by annotations to the
 * table stud. The tests save, update, query, page and delete beans, and confirm that beans lacking
 * a table or id annotation are refused. createTable drops and recreates database ext on a local
 * server, then creates stud on the connection from ConnUtils. All tests share that table, that
 * connection and one runner, so each test removes the rows it adds.
 */
package org.apache.commons.dbutils.ext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.handlers.BeanHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cn.itcast.pubs.ConnUtils;

class ExtQueryRunnerTest {

    /**
     * Field name maps to column sname, while age keeps its own name as column.
     */
    @Table("stud")
    public static class Stud {
        @Id private String id;
        @Column("sname") private String name;
        @Column private Integer age;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
    }

    static Connection con;
    static ExtQueryRunner runner;

    @BeforeAll
    static void createTable() throws Exception {
        try (Connection server = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "test", "test");
             Statement st = server.createStatement()) {
            st.execute("drop database if exists ext");
            st.execute("create database ext");
        }
        con = ConnUtils.getConnection();
        try (Statement st = con.createStatement()) {
            st.execute("create table stud(id varchar(32) primary key, sname varchar(40), age int)");
        }
        runner = new ExtQueryRunner(con);
    }

    @AfterAll
    static void close() throws Exception {
        con.close();
    }

    private static Stud stud(String id, String name, Integer age) {
        Stud s = new Stud();
        s.setId(id);
        s.setName(name);
        s.setAge(age);
        return s;
    }

    private static Stud find(String id) {
        // sname is aliased to name so that BeanHandler can set the bean property name. The handler
        // returns null when no row matches, which is what the final delete check relies on.
        return runner.query("select id, sname as name, age from stud where id=?", new BeanHandler<>(Stud.class), id);
    }

    @Test
    void savesUpdatesQueriesAndDeletesABean() {
        Stud s = stud(null, "Ann", 20);
        // The id is null and the flag is true, and save fills in an id that the next line expects
        // to be 32 characters long.
        runner.save(s, true);
        assertEquals(32, s.getId().length());
        assertEquals("Ann", find(s.getId()).getName());

        s.setName("Anna");
        s.setAge(null);
        // Update returns one changed row. The null age is skipped, so the stored 20 survives.
        assertEquals(1, runner.update(s));          // a null column is left as it is
        assertEquals(20, find(s.getId()).getAge());
        assertEquals(1, runner.update(s, true));    // blankToNull writes the null
        assertNull(find(s.getId()).getAge());
        assertEquals("Anna", find(s.getId()).getName());

        // Querying by class alone returns every row. Only the Ann row exists here, because the
        // other test deletes its own rows.
        assertEquals(1, runner.query(Stud.class).size());
        assertEquals(1, runner.delete(s));
        assertNull(find(s.getId()));
    }

    @Test
    void pagesRowsWithTheDatabasesNativeSql() {
        for (int i = 1; i <= 5; i++) {
            runner.save(stud("p" + i, "page", i));
        }
        // Five rows in pages of two give pageSum 3. Page 2 holds the third and fourth ids in id
        // order. The condition text starts with " and", so it is appended to a where clause.
        Map<String, Object> page = runner.query(Stud.class, 2, 2, " and id like 'p%' order by id");
        assertEquals(5, page.get("rowSum"));
        assertEquals(3, page.get("pageSum"));
        @SuppressWarnings("unchecked")
        List<Stud> datas = (List<Stud>) page.get("datas");
        assertEquals(List.of("p3", "p4"), datas.stream().map(Stud::getId).toList());
        for (int i = 1; i <= 5; i++) {
            // Each delete by class and id removes one row, leaving the shared table as it was
            // found.
            assertEquals(1, runner.delete(Stud.class, "p" + i));
        }
    }

    @Test
    void refusesBeansWithoutTableOrId() {
        // A plain Object carries no table mapping, so save must throw.
        assertThrows(RuntimeException.class, () -> runner.save(new Object()));
        // NoId has a table but no @Id field, so delete has no key to match on.
        @Table("stud") class NoId { @Column String sname = "x"; }
        RuntimeException e = assertThrows(RuntimeException.class, () -> runner.delete(new NoId()));
        assertNotNull(e.getMessage());
    }
}
