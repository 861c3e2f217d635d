package com.evvivo.dexprotector.injector;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlPropertiesLoaderTest
{
  // The loader sets up its XML parser through hidden call sites when the class loads; they are not decoded, so loading fails closed.
  @Test
  void loadingSettingsFailsClosedAtItsHiddenCallSites(@TempDir Path dir) throws Exception
  {
    final File settings = Files.writeString(dir.resolve("settings.xml"), "<settings/>").toFile();
    assertThrows(NoSuchMethodError.class, () -> new XmlPropertiesLoader(settings));
  }
}
