/*
 * Robolectric tests that drive CAFSwipeController as an SDK caller would, against an AfReader
 * joined to the phone through a ReaderLink, plus the firmware server for updates. A Proxy listener
 * records each callback's name in events and its latest arguments in last. Tests poll these with
 * await, because results come back through the controller's handler after worker threads finish.
 * Most tests end by checking the exact command codes the reader received, in order.
 */
package com.zenrebex.pos.library.inter;

import static afreader.AfReader.hex;
import static afreader.AfReader.unhex;
import static afreader.ReaderLink.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import afreader.AfReader;
import afreader.ReaderLink;
import app.bluetooth.pos.BlueManager;
import backend.FirmwareServer;
import backend.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** A caller's use of the card-reader SDK through CAFSwipeController, against the stand-in reader and firmware server. */
@RunWith(RobolectricTestRunner.class)
public class CAFSwipeControllerTest {
    private static final String MAC = "00:11:22:AF:00:01";
    private static final String PAN = "4761739001010119";

    private Application app;
    private AfReader reader;
    private ReaderLink link;
    private CAFSwipeController controller;
    /**
     * Thread-safe collections are used because callbacks may be recorded off the test thread while
     * the test is polling.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * ConcurrentHashMap refuses null values, so calls without arguments store an empty array.
     */
    private final Map<String, Object[]> last = new ConcurrentHashMap<>();

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The static singleton is cleared so no BlueManager from an earlier test carries over;
        // tearDown destroys whichever one is left.
        BlueManager.instance = null;
        // The reader's name starts with the "AF-" prefix that the scans filter on, and its version
        // is the one the firmware check compares.
        reader = new AfReader("AF-M60 0001", "AF1.0.3");
        link = new ReaderLink(app, reader, MAC);
    }

    @After
    public void tearDown() {
        link.close();
        if (BlueManager.instance != null) {
            BlueManager.instance.onDestroy();
        }
    }

    /** The controller a caller makes, in classic mode (the phone has classic Bluetooth) or BLE mode. */
    private void start(boolean classic) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, classic);
        if (classic) {
            link.classic();
        } else {
            link.ble();
        }
        AFSwipeControllerListener listener = (AFSwipeControllerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AFSwipeControllerListener.class}, (proxy, method, args) -> {
                    // Object methods get identity equality, a fixed hash and a fixed name instead
                    // of being recorded as events.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "listener";
                    }
                    events.add(method.getName());
                    last.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
        controller = new CAFSwipeController(app, listener);
    }

    private void connect() {
        // Waiting for device info covers the whole connect: after onDeviceConnected, the handler
        // calls getDeviceInfo when no firmware version is known.
        controller.connectDevice(MAC, 5);
        await(() -> last.containsKey("onReturnDeviceInfo"));
    }

    @Test
    public void discoversConnectsAndDisconnectsAReader() {
        start(true);
        controller.startScanDevice(new String[]{"AF-"});
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setName("Headset");
        // The headset is broadcast as found first and must be left out of the list.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        link.found();
        await(() -> last.containsKey("onDeviceListRefresh"));
        // the name filter keeps the reader only
        List<?> found = (List<?>) last.get("onDeviceListRefresh")[0];
        assertEquals(1, found.size());
        assertEquals(MAC, ((AFDevice) found.get(0)).getAddress());
        controller.stopScanDevice();
        await(() -> events.contains("onDeviceScanStopped"));

        connect();
        assertTrue(controller.isConnected());
        assertTrue(events.contains("onDeviceConnected"));
        Map<?, ?> info = (Map<?, ?>) last.get("onReturnDeviceInfo")[0];
        assertEquals("AF-M60 0001", info.get("TERMINALSN"));
        // another paired device dropping its link leaves the reader connected
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        // Idling delivers the broadcast before the check that no disconnect was reported.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.contains("onDeviceDisconnected"));

        controller.disconnectDevice();
        await(() -> events.contains("onDeviceDisconnected"));
        assertFalse(controller.isConnected());
        assertEquals(Arrays.asList("F101", "1D08"), reader.commands);
    }

    @Test
    public void loadsKeysReadsAChipCardAndTakesPinMacAndDisplay() throws Exception {
        start(true);
        connect();
        // These are 16-byte keys; des below turns each into three-key form by repeating its first
        // half.
        byte[] mainKey = unhex("0123456789ABCDEFFEDCBA9876543210");
        byte[] pinKey = unhex("1111111111111111222222222222222A");
        byte[] macKey = unhex("3333333333333333444444444444444C");
        assertTrue(controller.importMainKey(hex(mainKey)));
        // the working keys travel encrypted under the main key
        assertTrue(controller.importWorkingKey(hex(des(Cipher.ENCRYPT_MODE, mainKey, pinKey)),
                hex(des(Cipher.ENCRYPT_MODE, mainKey, macKey)), hex(des(Cipher.ENCRYPT_MODE, mainKey, pinKey))));
        // The reader holds the clear PIN key, which shows it decrypted the working key under the
        // main key.
        assertArrayEquals(pinKey, reader.keys.get("pin"));

        controller.setTradeParam(1, 2);
        // The amount 12.34 becomes 9F02 "000000001234": the amount in cents, padded to twelve
        // digits.
        controller.startPos("12.34", 20);
        // Card type 2 is reported as IC_CARD below, and the expiry "281231" gives 5F24 "2812".
        reader.present(new AfReader.Card(2, PAN, "281231").tag("9F06", "A0000000031010").tag("82", "3C00")
                .tag("95", "0000008000").tag("9F10", "06010A03A00000").tag("5F2A", "0356").tag("9F1A", "0356"));
        await(() -> last.containsKey("onReturnCardInfo"));
        assertEquals(AFCardType.IC_CARD, last.get("onDetectedCard")[0]);
        // the chip's data from the PBOC step, field 55 rebuilt from it
        Map<String, String> chip = controller.mResMap;
        assertEquals(PAN, chip.get("5A"));
        assertEquals("2812", chip.get("5F24"));
        assertEquals("000000001234", chip.get("9F02"));
        // "9F0206000000001234" is tag 9F02, length 06 and the six-byte amount; 9F26 must appear
        // with length 08 and the value held in the map.
        assertTrue(chip.get("55").contains("9F0206000000001234") && chip.get("55").contains("9F2608" + chip.get("9F26")));
        // On the IC path, the handler adds ICCARDFLAG "01" before the listener sees the map.
        assertEquals("01", ((Map<?, ?>) last.get("onReturnCardInfo")[0]).get("ICCARDFLAG"));

        controller.getPinBlock(20);
        reader.enterPin("1234");
        await(() -> last.containsKey("onReturnPinBlock"));
        // The returned block is decrypted under the clear PIN key, then XORed with the PAN block
        // to recover the PIN field.
        byte[] block = des(Cipher.DECRYPT_MODE, pinKey, unhex((String) ((Map<?, ?>) last.get("onReturnPinBlock")[0]).get("PINBLOCK")));
        // "0000" plus the twelve PAN digits before the last one, taken here as PAN.substring(3,
        // 15).
        byte[] panBlock = unhex("0000" + PAN.substring(3, 15));
        for (int i = 0; i < 8; i++) {
            block[i] ^= panBlock[i];
        }
        // Format 0, length 4, the digits 1234, then F fill.
        assertEquals("041234FFFFFFFFFF", hex(block));

        // The MAC of a single 8-byte block equals that block encrypted under the MAC key.
        assertEquals(hex(des(Cipher.ENCRYPT_MODE, macKey, "ABCDEFGH".getBytes())), controller.getMac("ABCDEFGH"));

        controller.displayTransResult(true, 5, "APPROVED");
        await(() -> events.contains("onDisplayTransResult"));
        assertEquals("APPROVED", reader.shown);
        assertEquals(Arrays.asList("F101", "1E03", "1E04", "D121", "1C05", "1E0B", "1E05", "1E09"), reader.commands);
    }

    @Test
    public void cancelEndsTheCardWaitAndAMagneticCardGivesItsNumber() {
        start(true);
        connect();
        controller.startPos("5.00", 20);
        // The cancel is sent only once the reader has received D121 from startPos.
        await(() -> reader.commands.contains("D121"));
        controller.cancelSwipe();
        await(() -> events.contains("onCancelSwiper"));

        controller.startPos("5.00", 20);
        // Type 1 is reported as MAGNETIC_CARD, with the number and expiry as presented.
        reader.present(new AfReader.Card(1, PAN, "2812"));
        await(() -> last.containsKey("onReturnCardInfo"));
        assertEquals(AFCardType.MAGNETIC_CARD, last.get("onDetectedCard")[0]);
        Map<?, ?> card = (Map<?, ?>) last.get("onReturnCardInfo")[0];
        assertEquals(PAN, card.get("CARDNUMBER"));
        assertEquals("2812", card.get("EXPIRED"));
        assertEquals(Arrays.asList("F101", "D121", "1D08", "D121", "D122"), reader.commands);
    }

    @Test
    public void checksDownloadsAndPushesFirmware() throws Exception {
        // The server must be running before the controller checks or downloads anything.
        StandIn.INSTANCE.start();
        start(true);
        connect();
        BlueManager blue = controller.mBlueManager;
        String ksn = "FFFF9876543210E00001";
        Map<String, String> check = blue.checkFirmwareUpdate(new RequestUpdateFirmwareParam(ksn, reader.version));
        assertEquals("0000", check.get("0000"));
        // Comparing "AF2.1.0" with "AF1.0.3" checks 2 against 1 first, so the server's release
        // counts as newer.
        assertEquals("true", check.get("isNewVer"));
        assertEquals(FirmwareServer.VERSION, check.get("VERSION"));

        // the download key is the one the check handed to this reader
        assertEquals("0009", blue.downloadFirmware(new RequestDownloadFirmwareParam(ksn, "0000"), app.getCacheDir().getPath()).get("0000"));
        // With the key that the check returned, the server sends the file and its name.
        Map<String, String> download = blue.downloadFirmware(new RequestDownloadFirmwareParam(ksn, check.get("KEY")), app.getCacheDir().getPath());
        File file = new File(download.get("FILE_FULLPATH"));
        assertArrayEquals(FirmwareServer.INSTANCE.getFile(), Files.readAllBytes(file.toPath()));
        await(() -> last.containsKey("onDownloadFirmware") && "100".equals(last.get("onDownloadFirmware")[0]));

        controller.updateFirmwareToDevice(file.getPath());
        await(() -> events.contains("onUpdataFirmwareSuccess"));
        // The reader should end up with the file minus its 45056-byte header, which is the image
        // alone.
        byte[] image = Arrays.copyOfRange(FirmwareServer.INSTANCE.getFile(), FirmwareServer.HEADER, FirmwareServer.INSTANCE.getFile().length);
        assertArrayEquals(image, reader.installedFirmware);
        assertTrue(events.contains("onUpdataFirmwareProcess"));

        // the update task's code for the reader's timeout answer reaches the caller
        controller.mHandler.sendEmptyMessage(1075);
        // The handler clears isTransfering for 1075, then calls onTimeout(9001).
        await(() -> last.containsKey("onTimeout"));
    }

    @Test
    public void scansAndConnectsOverBle() {
        start(false);
        // Waits for the BLE service to be set before scanning.
        await(() -> BlueManager.instance.bleDevice.mBluetoothLeService != null);
        controller.startScanDevice(new String[]{"AF-"});
        // Here the reader is advertised over BLE rather than found by a classic broadcast.
        link.advertised();
        await(() -> last.containsKey("onDeviceListRefresh"));
        assertEquals(MAC, ((AFDevice) ((List<?>) last.get("onDeviceListRefresh")[0]).get(0)).getAddress());

        connect();
        assertTrue(controller.isConnected());
        assertEquals("AF-M60 0001", ((Map<?, ?>) last.get("onReturnDeviceInfo")[0]).get("TERMINALSN"));
        // Only one command is sent, as this test runs no card work.
        assertEquals(Arrays.asList("F101"), reader.commands);
    }

    private static byte[] des(int mode, byte[] key, byte[] data) throws Exception {
        // copyOf pads the key to 24 bytes, and arraycopy fills bytes 16 to 23 with key bytes 0 to
        // 7, so a 16-byte key K1K2 becomes K1K2K1.
        byte[] k = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, k, 16, 8);
        // ECB without padding needs whole 8-byte blocks; the MAC input here is 8 bytes and the
        // keys are 16.
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(k, "DESede"));
        return cipher.doFinal(data);
    }
}
