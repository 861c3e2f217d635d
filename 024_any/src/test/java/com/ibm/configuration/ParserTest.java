package com.ibm.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class ParserTest {

	private static final String TEXT = "base\n  host = db1, port=50000\n\nscan\n  use base\n  table = A\n  table += \"B C\"\n";

	@Test
	void bothParsersReadSymbolsKeysAndUsedSymbols() throws Exception {
		Configuration one = new Configuration();
		new Parser().parseStream(new ByteArrayInputStream(TEXT.getBytes()), one);
		Configuration two = new Configuration();
		new Parser2().parseStream(new ByteArrayInputStream(TEXT.getBytes()), two);
		for (Configuration config : new Configuration[] {one, two}) {
			Symbol scan = config.getSymbol("scan");
			assertEquals("db1, port=50000", scan.getValue("host"));
			assertEquals("50000", scan.getValue("host", "port"));
			assertEquals(2, scan.getValuesCount("table"));
			assertEquals("B C", scan.getValue("table", 1));
			assertNull(config.getSymbol("base").getKey("table"));
		}
		assertThrows(ConfigurationException.class,
				() -> new Parser().parseStream(new ByteArrayInputStream("scan\n  use nothing\n".getBytes()), new Configuration()));
	}

	@Test
	void unindentedLinesAfterASymbolNameAndPlainAssignmentsReplacingUsedValues() throws Exception {
		String text = "base\nhost = db1\nscan\nuse base\nhost = db2\n";
		Configuration one = new Configuration();
		new Parser().parseStream(new ByteArrayInputStream(text.getBytes()), one);
		Configuration two = new Configuration();
		new Parser2().parseStream(new ByteArrayInputStream(text.getBytes()), two);
		for (Configuration config : new Configuration[] {one, two}) {
			assertEquals(1, config.getSymbol("scan").getValuesCount("host"));
			assertEquals("db2", config.getSymbol("scan").getValue("host"));
		}
	}
}
