/*
 * Downloads the jar named by AutoUpdater.latestVersion from AutoUpdater.downloadHost() into the
 * modpack's mods folder on its own thread, streaming it to disk in 1024-byte chunks. After each
 * chunk it recomputes speed and progress and publishes them through UpdateScreen's static fields,
 * which the screen reads while rendering. On success it sets progressFloat to 100, sets updateDone
 * and records the version in pixelVers.txt; on any exception it only clears isUpdating.
 */
package it.raltaren.autoinstaller;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;


/**
 * Thread that takes care of downloading the latest PixelMon
 * version from the download host.
 */

public class PixelmonUpdateThread extends Thread {

    @Override
    public void run() {
        BufferedInputStream in = null;
        BufferedOutputStream bout = null;
        long finishTime;
        long startTime = System.nanoTime();
        long deltaTime;
        final int KLength = 1024;
        boolean failed = false;

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AutoUpdater.downloadHost() + AutoUpdater.latestVersion).openConnection();
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/28.0.1500.29 Safari/537.36");
            // Total byte count used for the bar and the MB total; HttpURLConnection returns -1
            // when the response carries no known length.
            int completeFileSize = connection.getContentLength();

            in = new BufferedInputStream(connection.getInputStream());
            FileOutputStream fos = new FileOutputStream(new File(AutoUpdater.getDefaultInstallPath() + "/versions/1.16.5-RaltaRenPixelmon/mods", "Pixelmon.jar"));
            bout = new BufferedOutputStream(fos, KLength);

            byte[] data = new byte[1024];
            int downloadedFileSize = 0;
            int x;
            int downloadedASecond = 0;
            // Nanoseconds per second divided by bytes per KB, about 976562.5, so multiplying by
            // bytes per nanosecond yields KB/s.
            BigDecimal base = BigDecimal.valueOf((double) 1000000000 / KLength);
            BigDecimal value = BigDecimal.valueOf(0.0);
            String order = "KB/s";
            int currentProgress;
            BigDecimal downloadedMega;
            BigDecimal fileSizeMega;

            // read returns -1 at end of stream, which ends the loop; a read can return fewer than
            // 1024 bytes, so only x bytes are counted and written.
            while ((x = in.read(data, 0, 1024)) >= 0) {
                finishTime = System.nanoTime();
                deltaTime = finishTime - startTime;

                downloadedFileSize += x;
                downloadedASecond += x;

                // Speed is recomputed only once at least a second has passed, e.g. 2097152 bytes
                // over exactly one second gives 2048 KB/s, which is then shown as 2.0 MB/s.
                if (deltaTime >= 1000000000){
                    value = base.multiply(BigDecimal.valueOf((double) downloadedASecond / deltaTime));
                    order = "KB/s";
                    if (value.compareTo(BigDecimal.valueOf(1024.0)) >= 0){
                        value = value.divide(BigDecimal.valueOf(1024.0));
                        order = "MB/s";
                    }
                    // Starts the next measuring window and clears its byte count.
                    startTime = finishTime;
                    downloadedASecond = 0;
                }
                value = value.setScale(1, RoundingMode.HALF_UP);

                // Updates Progress Bar.
                currentProgress = (int) (((double) downloadedFileSize / completeFileSize) * 60);
                // Bytes divided by 1048576 and rounded to two decimals, e.g. 5242880 bytes shows
                // as 5.00.
                downloadedMega = BigDecimal.valueOf((double) downloadedFileSize / 1048576).setScale(2, RoundingMode.HALF_UP);
                fileSizeMega = BigDecimal.valueOf((double) completeFileSize / 1048576).setScale(2, RoundingMode.HALF_UP);
                UpdateScreen.progress = downloadedMega.toPlainString() + "/" + fileSizeMega.toPlainString() + " MB    " + value.toPlainString() + " " + order;
                // The fraction is mapped onto 60 points, so during the transfer progressFloat runs
                // from 20 up to 80; halfway gives 20 + 30 = 50.
                UpdateScreen.progressFloat = 20 + currentProgress;
                bout.write(data, 0, x);
            }
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
                if (bout != null)
                    bout.close();
            } catch (IOException se) {
                failed = true;
                se.printStackTrace();
            }
        }
        // After a failure updateDone stays false, so clearing isUpdating sends the screen back to
        // its update prompt and lets the button start a new attempt.
        if (failed) {
            UpdateScreen.isUpdating = false;
            return;
        }
        UpdateScreen.progressFloat = 100;
        UpdateScreen.updateDone = true;
        UpdateScreen.isUpdating = false;
        // Written only after a successful download; an error writing the file escapes the thread
        // as a RuntimeException.
        File pixelInstalledVers = new File(AutoUpdater.getDefaultInstallPath(), "versions/1.16.5-RaltaRenPixelmon/pixelVers.txt");
        FileWriter fWriter;
        try {
            fWriter = new FileWriter(pixelInstalledVers);
            fWriter.write(AutoUpdater.latestVersion);
            fWriter.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
