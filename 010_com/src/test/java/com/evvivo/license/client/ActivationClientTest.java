package com.evvivo.license.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ActivationClientTest
{
  // The client links its calls through a bootstrap whose name is hidden (not decoded): activation fails closed before any licence is written.
  @Test
  void activationFailsClosedAndWritesNoLicence(@TempDir File dir)
  {
    final File licence = new File(dir, "licence.key");
    assertThrows(NoSuchMethodError.class, () -> new ActivationClient("client", licence, false, "code").activate("code"));
    assertFalse(licence.exists());
  }
}
