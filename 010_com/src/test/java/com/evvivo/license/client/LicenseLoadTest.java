package com.evvivo.license.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

class LicenseLoadTest
{
  // Loading a licence file from the licence dialog goes through hidden call sites; they are not decoded,
  // so the job hands back the linkage failure and never a licence.
  @Test
  void loadingALicenceFromAFileIsRefused() throws Exception
  {
    final ProductInfoDialog dialog = new ProductInfoDialog(null);
    final ProductInfoDialog$1 job = new ProductInfoDialog$1(new ProductInfoDialog.DialogContext(dialog), new ProgressPanel(), true, "licence.key", false);
    assertInstanceOf(NoSuchMethodError.class, job.doInBackground());
    dialog.dispose();
  }
}
