/*
 * Stand-in for the print SDK's printer (com.printer.sdk, which no registry serves): a printer is a
 * device, so this is a plain in-memory printer that keeps what it was given. A job opens with
 * doBeforePrint, gathers the data the print service hands over from a port (0 USB, 1 network,
 * 2 Bluetooth), and is kept, under its port, once doAfterPrint closes it.
 */
package com.printer.sdk;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PrinterInstance {

    private static final PrinterInstance instance = new PrinterInstance();

    private ByteArrayOutputStream job;
    private int jobPort = -1;
    private final List<List<byte[]>> printed = new ArrayList<>();

    private PrinterInstance() {
        for (int port = 0; port < 3; port++) {
            printed.add(new ArrayList<>());
        }
    }

    public static PrinterInstance getPrinterInstance() {
        return instance;
    }

    public synchronized void doBeforePrint() {
        job = new ByteArrayOutputStream();
        jobPort = -1;
    }

    /**
     * Data outside an open job opens one.
     */
    public synchronized void doOnReceiveParserdata(int port, byte[] data) {
        if (job == null) {
            doBeforePrint();
        }
        job.write(data, 0, data.length);
        jobPort = port;
    }

    /**
     * A job that received no data prints nothing.
     */
    public synchronized void doAfterPrint() {
        if (job != null && jobPort >= 0) {
            printed.get(jobPort).add(job.toByteArray());
        }
        job = null;
    }

    /**
     * The finished jobs of a port, oldest first.
     */
    public synchronized List<byte[]> getPrinted(int port) {
        return new ArrayList<>(printed.get(port));
    }
}
