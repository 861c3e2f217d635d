/*
 * Deletes files in one directory whose name contains ".pro" and whose last-modified time is more
 * than daysBack days before now, logging progress to the console.
 */
import java.io.File;

class DelFilesOlder {

    DelFilesOlder(long daysBack, String dir) {
        File folder = new File(dir);
        File[] listFiles = folder.listFiles();
        // The day count is turned into milliseconds and subtracted from the current time. With
        // daysBack = 7, that is 7 × 86,400,000 = 604,800,000 ms before now.
        long purgeTime = System.currentTimeMillis() - (daysBack * 24 * 60 * 60 * 1000);
        System.out.println("******************************************************************'");
        System.out.println("Clean up of backup files initiated ");
        System.out.println(".pro files older than " + daysBack + " is to be deleted");
        System.out.println("p=" + purgeTime);
        // listFiles() is null when the directory does not exist or cannot be read
        if (listFiles != null) {
            for (File listFile : listFiles) {
                if (listFile.lastModified() < purgeTime) {
                    // Every file older than the cutoff is logged, including files that the name
                    // check below then leaves alone.
                    System.out.println("f=" + listFile.getName() + "cd=" + listFile.lastModified());
                    // The check is a substring test on the whole name, so "a.pro", "a.pro.bak" and
                    // "x.project" all match. The result of delete() is ignored.
                    if (listFile.getName().contains(".pro")) {
                        listFile.delete();
                    }
                }
            }
        }
        System.out.println("******************************************************************'");
    }

}
