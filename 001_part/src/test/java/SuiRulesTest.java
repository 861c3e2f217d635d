import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Types;

import org.junit.jupiter.api.Test;

/** The rules the query jobs rest on: splitting a script and filtering result rows. */
class SuiRulesTest {

	@Test
	void scriptSplitsOnlyOutsideQuotesAndComments() {
		String[] parts = new ParseSQL().SqlSplit("select 'a;b' from t; -- x;y\nselect 2 /* ; */ from u;", ";");
		assertEquals(2, parts.length);
		assertEquals("select 'a;b' from t", parts[0]);
		assertEquals(" -- x;y\nselect 2 /* ; */ from u", parts[1]);
	}

	@Test
	void procedureCallIsTakenApart() {
		ParseSQL p = new ParseSQL();
		String call = "CALL S.P('x, y', 12, ?)";
		assertEquals("CALL", p.ChkSp(call));
		assertEquals(" ", p.ChkSp("SELECT 1"));
		assertEquals(2, p.TokCntD(call, ","));
		assertArrayEquals(new String[] { "x, y", "12", null }, p.SpGetInParmVal(call, 3));
		assertEquals("{CALL S.P(?,?,?)}", p.SpCrPSql(call, 3));
	}

	@Test
	void variableNamesThatStartAlikeGetTheirOwnValues() throws Exception {
		SymbRes[] sr = new SymbRes[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			sr[0] = new SymbRes("SELECT * FROM t WHERE a = &id AND b = &idx");
			java.util.List<javax.swing.JTextField> fields = SuiJobsTest.findAll(sr[0].getContentPane(), javax.swing.JTextField.class);
			fields.get(0).setText("1");
			fields.get(1).setText("2");
			for (javax.swing.JButton b : SuiJobsTest.findAll(sr[0].getContentPane(), javax.swing.JButton.class)) if ("OK".equals(b.getText())) b.doClick();
		});
		assertEquals("SELECT * FROM t WHERE a = 1 AND b = 2", sr[0].getString());
	}

	@Test
	void rowFiltersFollowTheColumnType() {
		String[][] data = { { "1", "apple" }, { "12", "pear" }, { "5", "Apricot" } };
		SuiAdapter a = new SuiAdapter(data, 3, 2, new String[] { "ID", "NAME" }, new int[] { Types.INTEGER, Types.VARCHAR },
				new int[] { 5, 10 });
		a.filter(new String[] { "", "ap" }, new String[] { "", "" }, new String[] { "=", "=" });
		assertEquals(2, a.getRowCount());
		a.filter(new String[] { "2", "" }, new String[] { "10", "" }, new String[] { "BETWEEN", "=" });
		assertEquals(1, a.getRowCount());
		assertEquals(5, a.getValueAt(0, 0));
		a.filter(new String[] { "", "p%r" }, new String[] { "", "" }, new String[] { "=", "LIKE" });
		assertEquals("pear", a.getValueAt(0, 1));
		a.filter(new String[] { "", "" }, new String[] { "", "" }, new String[] { "=", "=" });
		a.removeRow(0);
		assertEquals(2, a.getRowCount());
	}
}
