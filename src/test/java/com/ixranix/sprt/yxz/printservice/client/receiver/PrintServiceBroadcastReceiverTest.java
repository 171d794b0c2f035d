package com.ixranix.sprt.yxz.printservice.client.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.printer.sdk.PrinterInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The print service's broadcasts reach the printer through the receiver and are answered, on each port. */
@RunWith(RobolectricTestRunner.class)
public class PrintServiceBroadcastReceiverTest {

    private static final String SERVICE = "com.sprt.yxz.printservice.service.PrinterService.";
    private static final String CLIENT = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.";

    @Test
    public void printJobsReachThePrinterOnEveryPort() {
        Application app = ApplicationProvider.getApplicationContext();
        String[] ports = {"usbep1", "net", "bt"};
        List<String> expected = new ArrayList<>();
        for (int port = 0; port < ports.length; port++) {
            byte[] data = {0x1B, 0x40, (byte) ('A' + port), 0x0A};
            app.sendBroadcast(new Intent(SERVICE + ports[port] + "_start_print"));
            app.sendBroadcast(new Intent(SERVICE + ports[port] + "_parser_data").putExtra("parserdata", data));
            app.sendBroadcast(new Intent(SERVICE + ports[port] + "_end_print"));
            shadowOf(Looper.getMainLooper()).idle();

            List<byte[]> printed = PrinterInstance.getPrinterInstance().getPrinted(port);
            assertArrayEquals(data, printed.get(printed.size() - 1));
            for (String step : new String[]{"_start_print", "_parser_data", "_end_print"}) {
                expected.add(CLIENT + ports[port] + step);
            }
        }
        List<String> answers = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getAction().startsWith(CLIENT)) {
                answers.add(sent.getAction());
            }
        }
        assertEquals(expected, answers);
    }
}
