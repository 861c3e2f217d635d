import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.stuarthack.data.Fund;

/** The four mains write their files into the working directory (target/). */
class MainsTest {

	private static String read(String name) throws Exception {
		return Files.readString(Path.of(name));
	}

	@Test
	void purchaseOrderCloneKeepsTheShipToName() throws Exception {
		XMLFormsTest.main(new String[0]);
		assertTrue(read("purchaseordertest2.xml").contains("Joe Customer"));
		assertTrue(read("FORMBEAN1.xml").contains("<PURCHASEORDER "));
	}

	@Test
	void sponsorCloneKeepsTheTrustees() throws Exception {
		WebformsTest.main(new String[0]);
		assertTrue(read("sponsor3.xml").contains("Big Kahuna"));
		StuartHackTest.main(new String[0]);
		String clone = read("sponsor3.xml");
		assertTrue(clone.indexOf("Little Kahuna") < clone.indexOf("Big Kahuna"));
		assertTrue(read("FORMBEAN2.xml").contains("f3_trustee_names-count=\"4\""));
	}

	@Test
	void fundsCsvBecomesProductXml() throws Exception {
		Files.writeString(Path.of("productfunds.csv"),
				"Q1,Growth Fund,A,Growth,Smith,yes,no,none,555-0100,http://example.org\n");
		FundsCSV2XML.main(new String[0]);
		String xml = read("productfunds.xml");
		assertTrue(xml.contains("Growth Fund") && xml.contains("555-0100"), xml);
	}

	@Test
	void csvFieldsAreQuotedJoinedAndChecked() throws Exception {
		Fund[] funds = FundsCSV2XML.fundsFromCSV(new StringReader(
				"Q2,\"Bond, Income\",B,Income,Lee,,TRUE,x,1,w\nQ3,Bad,C,O,M,maybe,no,x,1,w\n"));
		assertEquals(1, funds.length);
		assertEquals("Bond, Income", funds[0].getF1_name());
		assertEquals("false", funds[0].getF12_is_default());
		assertEquals("true", funds[0].getF4_is_core());
	}

	@Test
	void lastCsvLineWithoutNewlineIsKept() throws Exception {
		Fund[] funds = FundsCSV2XML.fundsFromCSV(new StringReader("Q4,Last,D,Value,Kim,no,yes,x,1,w"));
		assertEquals(1, funds.length);
		assertEquals("w", funds[0].getF7_web());
	}
}
