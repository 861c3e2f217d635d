package com.evvivo.dexprotector;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DexToolsTest
{
  // Both tools reach their streams and files only through hidden call sites; they are not decoded, so each job fails closed.
  @Test
  void dumpingASignatureFailsClosed(@TempDir Path dir)
  {
    final SignatureExtractor extractor = new SignatureExtractor();
    extractor.setEntryPath("AndroidManifest.xml");
    assertThrows(NoSuchMethodError.class, () -> extractor.dumpEntry(dir.toFile()));
  }

  @Test
  void writingAJarFailsClosed(@TempDir Path dir) throws Exception
  {
    final EntryOutput output = new EntryOutput.JarOutput(new File(dir.toFile(), "out.jar"));
    assertThrows(NoSuchMethodError.class, output::open);
  }
}
