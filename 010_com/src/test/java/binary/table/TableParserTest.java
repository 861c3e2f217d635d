package binary.table;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TableParserTest
{
  // The parser reaches the file only through call sites whose targets are hidden; they are not decoded, so reading fails closed.
  @Test
  void readingATableFailsClosedAtItsHiddenCallSites(@TempDir Path dir) throws Exception
  {
    final File table = Files.write(dir.resolve("resources.bin"), new byte[] {2, 0, 12, 0, 12, 0, 0, 0, 0, 0, 0, 0}).toFile();
    assertThrows(NoSuchMethodError.class, () -> new TableParser(table).readEntries());
  }
}
