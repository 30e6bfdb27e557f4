/*
 * Writes a crash's stack trace to a log file named by the MD5 of that trace with parenthesised
 * parts removed. Repeats of the same crash reuse the file, which keeps only the latest time and
 * trace with a running count. Nothing is written without external storage or when the hash is
 * empty.
 */
package com.obtevan.wen.live.util.crash;

import android.content.Context;
import android.text.TextUtils;

import com.obtevan.wen.live.util.storage.StorageType;
import com.obtevan.wen.live.util.storage.StorageUtil;
import com.obtevan.wen.live.util.string.MD5;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

class CrashSaver {

    public static final void save(Context context, Throwable throwable, boolean sendNow) {
        boolean hasExternalStorageAccess = StorageUtil.isExternalStorageExist();
        if (!hasExternalStorageAccess) {
            return;
        }

        String stacktrace = "";
        StringWriter result = null;
        PrintWriter printWriter = null;
        try {
            result = new StringWriter();
            printWriter = new PrintWriter(result);
            // Each cause in the chain is also printed after the throwable's own trace.
            throwable.printStackTrace(printWriter);
            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            stacktrace = result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (printWriter != null) {
                printWriter.close();
            }
        }
        // strip parenthesised parts (line numbers) so the same crash maps to the same file
        String replaced = stacktrace.replaceAll("\\([^\\(]*\\)", "");
        // The hash names the file, so traces that differ only inside parentheses share a file.
        String replacedMd5 = MD5.getStringMD5(replaced);
        if (TextUtils.isEmpty(replacedMd5)) {
            return;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "" + formatter.format(new Date());

        BufferedWriter out = null;
        try {
            File file = new File(StorageUtil.getWritePath(replacedMd5 + ".crashlog", StorageType.TYPE_LOG));

            File folder = file.getParentFile();
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // A first line of "count:4" gives 5; a missing, malformed or unreadable count leaves
            // it at 1.
            int count = 1;
            if (file.exists()) {
                LineNumberReader reader = null;
                try {
                    reader = new LineNumberReader(new FileReader(file));
                    String first = reader.readLine();
                    if (first.startsWith("count")) {
                        int index = first.indexOf(":");
                        if (index != -1) {
                            String countStr = first.substring(index + 1);
                            if (countStr != null) {
                                int count1 = Integer.parseInt(countStr.trim());
                                count = count1 + 1;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The old file is deleted and recreated, so only the newest entry is kept.
                file.delete();
            }
            file.createNewFile();

            // Writes the count line, the time, then the trace.
            out = new BufferedWriter(new FileWriter(file, true));
            out.write("count:" + count);
            out.newLine();
            out.write(time);
            out.newLine();
            out.write(stacktrace);
            out.newLine();
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
