/*
 * Appends timestamped log lines to one static Writer shared by all callers. Every write and close
 * returns at once while writer is null, and close sets it to null after closing so later calls do
 * nothing.
 */
package app.crypto.pinpad;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogWriter {
    private static String TAG = "LogWriter";
    private static LogWriter instance;
    private static Writer writer = null;

    /**
     * Because writer is static, constructing an instance clears it for every caller.
     */
    public LogWriter() {
        writer = null;
    } // end ctor()

    private static LogWriter getInstance(String storageDir, String fileTitlePrefix) {
        if (instance == null) {
            instance = new LogWriter();
        }

        boolean connected = ProtocolConstants.connected;
        return instance;
    } // end getInstance()

    private static void close()
            throws IOException {
        if (writer == null) {
            return;
        } // end if

        writer.close();
        writer = null;
    } // end close()


    private static void writeEntry(Class<?> context, String message)
            throws IOException {
        if (writer == null) {
            return;
        } // end if

        // timestampFormat must be set before writing starts; the class name follows the timestamp
        // with no separator of its own.
        writer.append(timestampFormat.format(new Date()));
        writer.append(context.getSimpleName() + " ");
        writer.append(message);
        writer.append("\n");
        writer.flush();
    } // end writeEntry()


    private static void writeLine(String logStr)
            throws IOException {
        if (writer == null) {
            return;
        } // end if
        HexUtil.logInfo("LogWriter","logStr::" + logStr);
        // The timestamp sits on its own line and the message on the next, and flushing after each
        // entry pushes it to the writer at once.
        writer.append(timestampFormat.format(new Date()) + " ");
        writer.append("\n");
        writer.append(logStr);
        writer.append("\n");
        writer.flush();
    } // end writeLine()

    private static SimpleDateFormat timestampFormat;
    private static SimpleDateFormat dateFormat;
}
