package any.any;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFileActionTest {

	@Test
	void passwordKeysAreStoredEncryptedAndReadBackPlain(@TempDir Path dir) throws Exception {
		File config = dir.resolve("collector.properties").toFile();
		Files.writeString(config.toPath(), "# db2\nuser=db2inst1\npassword=s3cret\ndbpw=other\n");
		new ConfigFileAction(new String[] {"dbpw"}).ProcessConfigFile(config);
		String stored = Files.readString(config.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
		assertTrue(stored.contains("user=db2inst1") && stored.contains("password=_encED_") && stored.contains("dbpw=_encED_"), stored);
		assertFalse(stored.contains("s3cret") || stored.contains("other"), stored);

		String read = new ConfigFileAction(new String[] {"dbpw"}).ProcessConfigFile(config);
		assertTrue(read.contains("password=s3cret") && read.contains("dbpw=other"), read);
	}

	@Test
	void blankLinesKeyNamesAndValuesWithEqualsSignsSurvive(@TempDir Path dir) throws Exception {
		File config = dir.resolve("collector.properties").toFile();
		Files.writeString(config.toPath(), "user=db2inst1\n\npassword=word\ndbpw=a=b\n");
		new ConfigFileAction(new String[] {"dbpw"}).ProcessConfigFile(config);
		String stored = Files.readString(config.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
		String nl = System.lineSeparator();
		assertTrue(stored.startsWith("user=db2inst1" + nl + nl + "password=_encED_") && stored.contains(nl + "dbpw=_encED_"), stored);
		assertFalse(stored.contains("word" + nl) || stored.contains("a=b"), stored);

		String read = new ConfigFileAction(new String[] {"dbpw"}).ProcessConfigFile(config);
		assertTrue(read.contains("password=word") && read.contains("dbpw=a=b"), read);
	}
}
