package com.evvivo.license.client;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;

import org.junit.jupiter.api.Test;

class LicenceDataTest
{
  // The machine data a licence is bound to is read from hidden file names and through hidden call sites;
  // they are not decoded, so neither loader yields a fingerprint.
  @Test
  void machineFingerprintsFailClosed()
  {
    assertThrows(FileNotFoundException.class, () -> new KeyBuilder().loadData());
    assertThrows(NoSuchMethodError.class, () -> new LicenseFetcher().loadData());
  }

  // The licence texts come from a bundle named by a hidden string, reached through hidden call sites.
  @Test
  void licenceTextsFailClosed()
  {
    assertThrows(LinkageError.class, ProductInfo::getTitle);
  }
}
