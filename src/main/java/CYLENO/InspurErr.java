package CYLENO;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class InspurErr {
	public static String dirSeparator  = System.getProperty("file.separator");
	public String strErrMessage;
	/**
	 * Each instance writes under the path it was built with.
	 */
	private String myDirectoryPath;

	/**
	 * new File(".").getPath() is ".", so this returns the working directory as a relative path.
	 */
	public static String getRealPath() {

		File f = new File(".");
		String realPath = f.getPath();
		try {
			realPath=URLDecoder.decode(realPath, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return realPath;

	}

	public InspurErr(String errorFilePath) {
		String strVoaPath = errorFilePath + dirSeparator + "CYLENOLog" + dirSeparator + "VOA";
		File myFilePathVOA = new File(strVoaPath);
		errorFilePath = errorFilePath + dirSeparator + "CYLENOLog";
		File myFilePath = new File(errorFilePath);
		try {
			// mkdir creates one level only, so CYLENOLog must exist before VOA. If errorFilePath is
			// missing, both calls return false without throwing.
			if (!myFilePath.isDirectory()) {
				myFilePath.mkdir();
			}
			if (!myFilePathVOA.isDirectory()) {
				myFilePathVOA.mkdir();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		myDirectoryPath = errorFilePath;
	}

	/**
	 * Left-pads with '0': fillZero("7", 2) gives "07", and "123" comes back unchanged.
	 */
	private static String fillZero(String value, int length) {
		int currentLength = value.length();
		String result = value;
		if (currentLength >= length)
			return result;
		int padding = length - currentLength;
		for (int i = 0; i < padding; i++) {
			result = "0" + result;
		}
		return result;
	}

	public void AddErrorMessage(String message) {
		// One snapshot feeds both the file name and the timestamp, so each entry lands in its own
		// day's file.
		Calendar c = GregorianCalendar.getInstance();
		// MONTH is 0-based, hence the +1. There is one ErrMessage_yyyyMMdd.log per day.
		String filename = myDirectoryPath + dirSeparator + "ErrMessage_"
				+ c.get(Calendar.YEAR) + fillZero(String.valueOf(1 + c.get(Calendar.MONTH)), 2)
				+ fillZero(c.get(Calendar.DAY_OF_MONTH) + "", 2) + ".log";
		// Any failure to open or write drops the message silently; the file is closed either way.
		BufferedWriter bufOut = null;
		try {
			File f = new File(filename);
			if (f.exists()) {
				bufOut = new BufferedWriter(new FileWriter(f, true));
			} else {
				bufOut = new BufferedWriter(new FileWriter(f));
			}
			String datetime = c.get(Calendar.YEAR) + "-"
					+ fillZero(String.valueOf(1 + c.get(Calendar.MONTH)), 2) + "-"
					+ fillZero(c.get(Calendar.DAY_OF_MONTH) + "", 2) + " "
					+ fillZero(c.get(Calendar.HOUR_OF_DAY) + "", 2) + ":"
					+ fillZero(c.get(Calendar.MINUTE) + "", 2) + ":"
					+ fillZero(c.get(Calendar.SECOND) + "", 2);

			bufOut.write(datetime + ":");
			// Lines always end in \r\n, whatever the platform.
			bufOut.write(message + "\r\n");
		} catch (Exception ex){
		} finally {
			try {
				if (bufOut != null)
					bufOut.close();
			} catch (Exception ex) {
			}
		}

	}
}
