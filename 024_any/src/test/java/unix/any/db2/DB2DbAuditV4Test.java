package unix.any.db2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import org.apache.log4j.Logger;

import any.utils.db2.DB2Server;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.Message;

/**
 * Runs the collector as the scanner client does, against the DB2 stand-in (stubs/db2) with the
 * registry and instance homes under src/test/resources/db2 (see the surefire settings).
 */
class DB2DbAuditV4Test {

	private static Message[] scan(CollectorV2 collector, String... instances) throws Exception {
		Hashtable parameters = new Hashtable();
		parameters.put("INSTANCES", new Vector(Arrays.asList(instances)));
		collector.setParameters(parameters);
		collector.start();
		return collector.executeV2();
	}

	/** @return the data rows (after the header row) by instance name */
	private static Map<Object, Object[]> rows(Message message) {
		Map<Object, Object[]> rows = new HashMap<>();
		for (int i = 1; i < message.getDataVector().size(); i++) {
			Object[] row = (Object[]) message.getDataVector().get(i);
			rows.put(row[1], row);
		}
		return rows;
	}

	@Test
	void auditSettingsVersionsAndFencedGroupOfEachInstance() throws Exception {
		Message[] result = scan(new DB2DbAuditV4(), "db2inst1", "db2inst2");
		assertEquals("UNIX_DB2_AUDIT_V4", result[0].getTable());

		Map<Object, Object[]> audit = rows(result[0]);
		// DB2 9.1: each category is TRUE or FALSE, and the error/success flags give the letter
		assertArrayEquals(new Object[] { "Y", "F", "N", "F", "F", "F", "N", "N", "N" },
				Arrays.copyOfRange(audit.get("db2inst1"), 2, 11));
		// DB2 10.5: each category names what it logs
		assertArrayEquals(new Object[] { "N", "B", "F", "N", "S", "B", "F", "N", "Y" },
				Arrays.copyOfRange(audit.get("db2inst2"), 2, 11));

		Map<Object, Object[]> info = rows(result[1]);
		assertEquals("9", info.get("db2inst1")[3]);
		assertEquals("10", info.get("db2inst2")[3]);
		assertEquals("5", info.get("db2inst2")[4]);

		Map<Object, Object[]> variables = rows(result[2]);
		assertEquals(1, variables.size());
		assertEquals("ON", variables.get("db2inst1")[3]);
	}

	@Test
	void unscannedInstancesAreLeftOut() throws Exception {
		Message[] result = scan(new DB2DbAuditV4(), "db2inst2");
		assertEquals(1, rows(result[0]).size());
		assertEquals("db2inst2", rows(result[0]).keySet().iterator().next());
	}

	@Test
	void noInstanceFoundIsReportedInTheMessageColumn() throws Exception {
		Object[] row = (Object[]) scan(new DB2DbAuditV4(), "db2inst9")[0].getDataVector().get(1);
		assertEquals("HCVHC0200W: No DB2 instance is configured on the client system.", row[11]);
	}

	@Test
	void aShellGivenTwiceIsReportedWithItsText() throws Exception {
		CollectorV2 collector = new DB2DbAuditV4();
		Hashtable parameters = new Hashtable();
		parameters.put("SHELL", new Vector(Arrays.asList("/bin/sh", "/bin/bash")));
		collector.setParameters(parameters);
		collector.start();
		Object[] row = (Object[]) collector.executeV2()[0].getDataVector().get(0);
		assertEquals("HCVHC0010E: Parameter SHELL cannot have more than one value", row[0]);
	}

	@Test
	void testCollectorWritesToTheTestTables() throws Exception {
		Message[] result = scan(new DB2DbAuditV4test(), "db2inst1");
		assertEquals("UNIX_DB2_AUDIT_T4", result[0].getTable());
		assertEquals("UNIX_DB2_INFO_VARIABLES_T4", result[2].getTable());
		assertEquals("ON", rows(result[2]).get("db2inst1")[3]);
	}

	/** The shipped scripts/<collector>/db2patches2.sh names DB2 8's product directory from its packages. */
	@Test
	void db2EightProductDirectoryComesFromItsPackages() throws Exception {
		String[] directories = new DB2Server(Logger.getLogger(DB2Server.class)).getUnixProduct8Directory("/bin/sh",
				"unix.any.db2.DB2DbAuditV4");
		assertEquals(1, directories.length);
		assertEquals(new File("../stubs/db2").getCanonicalPath(), new File(directories[0]).getCanonicalPath());
	}
}
