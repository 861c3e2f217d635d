/*
 * Copies each file in the source directory whose name ends with the given suffix into the target
 * directory, adding one yyyyMMddHHmmss timestamp, taken once per run, to every copy's name as
 * name.<timestamp>. Copies get a new modification time because preserveFileDate is false. A failed
 * copy prints its stack trace and the loop goes on.
 */
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.io.FileUtils;

public class CopyDir {  
    public CopyDir(String SrcDir, String TrgtDir, String suff) {
        File src = new File(SrcDir);
        new File(TrgtDir);
	    String ts = new SimpleDateFormat("yyyyMMddHHmmss").
	                            format(Calendar.getInstance().getTime());
        String[] files = src.list();
        if (files == null) {
            System.err.println("Cannot list source directory " + SrcDir);
            return;
        }
        for (int i = 0; i < files.length; i++){
    	    if (files[i].endsWith(suff)) {
		        // SrcDir is joined with no separator, so it must already end with one, while
		        // TrgtDir gets "/" added here.
		        String SrceFileAbs = SrcDir.concat(files[i]);
		        String TrgtFileAbs = TrgtDir.concat("/").concat(files[i]).
		                             concat(".").concat(ts);
		        File s = new File(SrceFileAbs);
		        File t = new File(TrgtFileAbs);
		        try {
                    FileUtils.copyFile(s, t, false);
		        } catch (IOException e) {
                    e.printStackTrace();
		        }
	        }
        }   
   	    System.out.println(".pro file copied to " + TrgtDir);
    }
}
