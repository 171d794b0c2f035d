/*
 * Stand-in for the smart-POS device-service app (com.brirara.apiservice), a device: a plain
 * in-process service that hands out a binder for each module asked for, and an EMV module that
 * keeps the AID and CA-key tables loaded into it. A module's binder is a plain Binder whose
 * descriptor names the request and its options ("printer", "device 3 cardType=1", "dock
 * dockName=D1", ...). The EMV module is the module "emv" of either module lookup.
 */
package com.brirara.apiservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.brirara.apiservice.aidl.UDeviceService;
import com.brirara.apiservice.aidl.UExtendedService;
import com.brirara.apiservice.aidl.UModuleLookup;
import com.brirara.apiservice.aidl.emv.ListOperation;
import com.galvoro.smartpos.deviceservice.aidl.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Every getter builds a new Binder through module, whose descriptor is the request text then the
 * bundle's entries sorted by key, so equal requests give equal descriptors whatever the bundle's
 * order. Lookups and the extended service are new stubs on each call, yet both lookups answer
 * "emv" with the one shared emv. In Emv, h makes a table per aidType on first use even when the
 * operation fails; other operations than add or clear return false and change nothing, and the
 * getters return copies.
 */
public class DeviceServiceStandIn extends UDeviceService.Stub {

    public final Emv emv = new Emv();

    private static IBinder module(String name, Bundle param) {
        StringBuilder sb = new StringBuilder(name);
        if (param != null) {
            for (String key : new TreeSet<>(param.keySet())) {
                sb.append(' ').append(key).append('=').append(param.get(key));
            }
        }
        return new Binder(sb.toString());
    }

    private UModuleLookup.Stub lookup(String kind) {
        return new UModuleLookup.Stub() {
            @Override public IBinder findModule(String name) { return "emv".equals(name) ? emv : module(kind + " " + name, null); }
            @Override public IBinder openModule(String name) { return "emv".equals(name) ? emv : module(kind + " " + name, null); }
        };
    }

    @Override public IBinder getDevice(int type, Bundle param) { return module("device " + type, param); }
    @Override public IBinder getDeviceByName(int type, Bundle param) { return module("deviceByName " + type, param); }
    @Override public IBinder getSettingsManager() { return module("settings", null); }
    @Override public IBinder getInfoManager() { return module("info", null); }
    @Override public IBinder getTerminalManager() { return module("terminal", null); }
    @Override public IBinder getUtilityManager() { return module("utility", null); }
    @Override public IBinder getPrinter() { return module("printer", null); }
    @Override public IBinder getLedController() { return module("led", null); }
    @Override public IBinder getBeeper() { return module("beeper", null); }
    @Override public IBinder getScanner() { return module("scanner", null); }
    @Override public IBinder getMifareManager(Bundle param) { return module("mifare", param); }
    @Override public IBinder getDock(Bundle param) { return module("dock", param); }
    @Override public IBinder getModuleLookup() { return lookup("module"); }
    @Override public IBinder getExternalModuleLookup() { return lookup("external"); }

    @Override
    public IBinder getExtendedService() {
        return new UExtendedService.Stub() {
            @Override public IBinder getCashDrawer() { return module("cashDrawer", null); }
            @Override public IBinder getCustomerDisplay() { return module("customerDisplay", null); }
            @Override public IBinder getSerialPort() { return module("serialPort", null); }
            @Override public IBinder getUsbPort() { return module("usbPort", null); }
            @Override public IBinder getMagReader() { return module("magReader", null); }
            @Override public IBinder getIcReader() { return module("icReader", null); }
            @Override public IBinder getContactlessReader() { return module("contactlessReader", null); }
            @Override public IBinder getExternalPrinter() { return module("externalPrinter", null); }
            @Override public IBinder getPinPad() { return module("pinPad", null); }
            @Override public IBinder getKeyManager() { return module("keyManager", null); }
            @Override public IBinder getCamera() { return module("camera", null); }
            @Override public IBinder getFingerprintReader() { return module("fingerprintReader", null); }
            @Override public IBinder getIdCardReader() { return module("idCardReader", null); }
        };
    }

    /**
     * The EMV module: AID records by table (1 contact, 2 contactless) and CA public keys, each a
     * hex TLV record, in load order. Add (1) needs a record; clear (3) empties the table.
     */
    public static class Emv extends l.Stub {
        private final Map<Integer, List<String>> aids = new HashMap<>();
        private final List<String> caKeys = new ArrayList<>();

        private static boolean apply(List<String> table, int op, String tlv) {
            if (op == ListOperation.ADD) {
                return tlv != null && !tlv.isEmpty() && table.add(tlv);
            }
            if (op == ListOperation.CLEAR) {
                table.clear();
                return true;
            }
            return false;
        }

        @Override
        public synchronized boolean h(int op, int aidType, String tlv) {
            return apply(aids.computeIfAbsent(aidType, t -> new ArrayList<>()), op, tlv);
        }

        @Override
        public synchronized boolean z(int op, String tlv) {
            return apply(caKeys, op, tlv);
        }

        public synchronized List<String> getAids(int aidType) {
            return new ArrayList<>(aids.getOrDefault(aidType, new ArrayList<>()));
        }

        public synchronized List<String> getCaKeys() {
            return new ArrayList<>(caKeys);
        }
    }
}
