/*
 * Sends a firmware file to the reader in three stages: a start command with the image length, then
 * the image in 400-byte chunks that each wait for a reply, then a SHA-256 hash of the whole image.
 * Each reply map is read at key "0000". A value of "0001" ends the update with 1072 and "0002"
 * ends it with 1075; any other value lets it go on. File errors send 1070. Progress goes to
 * dealUpdateFirmwareProgress, and success is posted to the handler as a runnable.
 */
package com.zenrebex.pos.library.inter;

import app.crypto.pinpad.HashUtil;
import app.crypto.pinpad.HexUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public class CAFSwipeControllerUpdateFirmwareTask implements Runnable {
    public final CAFSwipeController controller;
    public final String filePath;

    public CAFSwipeControllerUpdateFirmwareTask(CAFSwipeController controller, String filePath) {
        this.controller = controller;
        this.filePath = filePath;
    }

    /**
     * startTime is used only for the total-duration log at the end.
     */
    public void run() {
        long startTime = System.currentTimeMillis();
        this.controller.isTransfering = true;
        FileInputStream fis;
        byte[] fileByte;
        try {
            fis = new FileInputStream(this.filePath);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            this.controller.mHandler.sendEmptyMessage(1070);
            this.controller.isTransfering = false;
            return;
        }
        try {
            // the firmware image starts after a 45056-byte header
            int fileSize = fis.available() - 45056;
            // The skip must land exactly at the image start, or the update fails with 1070.
            if (fis.skip(45056) != 45056) {
                this.controller.mHandler.sendEmptyMessage(1070);
                return;
            }
            fileByte = new byte[fileSize];
            // One read must fill the whole array; a short read counts as failure and is not
            // retried.
            int size = fis.read(fileByte);
            if (size != fileSize) {
                this.controller.mHandler.sendEmptyMessage(1070);
                this.controller.isTransfering = false;
                return;
            }
            fis.close();
        } catch (IOException e3) {
            e3.printStackTrace();
            this.controller.mHandler.sendEmptyMessage(1070);
            this.controller.isTransfering = false;
            return;
        }
        // Splits the image into full chunks plus a remainder. A 100123-byte image gives cycle 250
        // and last 123; a 100000-byte image gives cycle 250 and last 0.
        int block = 400;
        int cycle = fileByte.length / 400;
        int last = fileByte.length % 400;
        HexUtil.log("CAFSwipeController", "updateFirmware block = 400");
        HexUtil.log("CAFSwipeController", "updateFirmware fileSize = " + fileByte.length);
        HexUtil.log("CAFSwipeController", "updateFirmware cycle = " + cycle);
        HexUtil.log("CAFSwipeController", "updateFirmware last = " + last);
        // The device must accept the total length before any chunk is sent, or the task stops
        // here.
        String result = (String) this.controller.mBlueManager.updateFirmwareStart(fileByte.length).get("0000");
        if ("0001".equals(result)) {
            this.controller.mHandler.sendEmptyMessage(1072);
            this.controller.isTransfering = false;
        } else if ("0002".equals(result)) {
            this.controller.mHandler.sendEmptyMessage(1075);
            this.controller.isTransfering = false;
        } else {
            // One buffer is reused for all full chunks, and each arraycopy overwrites it before
            // the next send.
            byte[] cycle_block = new byte[block];
            int i = 0;
            while (i < cycle) {
                HexUtil.log("CAFSwipeController", "updateFirmware cycle_block i = " + i);
                // The byte offset goes with each chunk, so chunk i covers bytes i*400 to
                // i*400+399.
                int offset = i * block;
                HexUtil.log("CAFSwipeController", "updateFirmware cycle_block offset = " + offset);
                System.arraycopy(fileByte, offset, cycle_block, 0, block);
                HexUtil.log("CAFSwipeController", "updateFirmware needResponse = true");
                long sTime = System.currentTimeMillis();
                Map<String, String> cycle_block_res = this.controller.mBlueManager.updateFirmwareDown(true, offset, cycle_block);
                // The round-trip time of each chunk is stored in a static field, so it is shared
                // by every controller instance.
                CAFSwipeController.updatefirmware_response_time = System.currentTimeMillis() - sTime;
                HexUtil.log("CAFSwipeController", "updateFirmware (updatefirmware_response_time) = " + CAFSwipeController.updatefirmware_response_time);
                result = (String) cycle_block_res.get("0000");
                if ("0001".equals(result)) {
                    this.controller.mHandler.sendEmptyMessage(1072);
                    this.controller.isTransfering = false;
                    return;
                } else if ("0002".equals(result)) {
                    this.controller.mHandler.sendEmptyMessage(1075);
                    this.controller.isTransfering = false;
                    return;
                } else {
                    HexUtil.log("CAFSwipeController", "level version 2 :" + HexUtil.calcProgress((double) ((block * i) + last), (double) (fileByte.length + 256), 2));
                    // The denominator adds 256 to the image length. For a 100000-byte image it is
                    // 100256, and the numerator after chunk i=10 is 4000.
                    this.controller.dealUpdateFirmwareProgress(HexUtil.calcProgress((double) (block * i), (double) (fileByte.length + 256), 2));
                    i++;
                }
            }
            // After the loop, i equals cycle, so the remainder starts at cycle*400. For 100123
            // bytes that is offset 100000, with 123 bytes left.
            if (last > 0) {
                HexUtil.log("CAFSwipeController", "updateFirmware last_block offset = " + ((i * block) + last));
                byte[] last_block = new byte[last];
                System.arraycopy(fileByte, i * block, last_block, 0, last);
                result = (String) this.controller.mBlueManager.updateFirmwareDown(true, i * block, last_block).get("0000");
                if ("0001".equals(result)) {
                    this.controller.mHandler.sendEmptyMessage(1072);
                    this.controller.isTransfering = false;
                    return;
                } else if ("0002".equals(result)) {
                    this.controller.mHandler.sendEmptyMessage(1075);
                    this.controller.isTransfering = false;
                    return;
                }
            }
            HexUtil.log("CAFSwipeController", "level version 2 :" + HexUtil.calcProgress((double) ((block * i) + last), (double) (fileByte.length + 256), 2));
            // The hash covers only the image bytes; the 45056-byte header is not included.
            byte[] hash = HashUtil.digest2(fileByte, "SHA-256");
            result = (String) this.controller.mBlueManager.updateFirmwareHash(hash).get("0000");
            if ("0001".equals(result)) {
                this.controller.mHandler.sendEmptyMessage(1072);
                this.controller.isTransfering = false;
                return;
            } else if ("0002".equals(result)) {
                this.controller.mHandler.sendEmptyMessage(1075);
                this.controller.isTransfering = false;
                return;
            } else {
                HexUtil.log("CAFSwipeController", "level version 3 :" + HexUtil.calcProgress((double) ((block * i) + last), (double) (fileByte.length + 256), 2));
                // The final progress numerator equals the image length, for example 100123 out of
                // 100379.
                this.controller.dealUpdateFirmwareProgress(HexUtil.calcProgress((double) ((block * i) + last), (double) (fileByte.length + 256), 2));
                long endtime = System.currentTimeMillis();
                HexUtil.log("CAFSwipeController", "升级总时长为:" + ((endtime - startTime) / 1000) + "S");
                // Success is posted as a runnable, so the listener hears it on the handler's
                // thread.
                this.controller.mHandler.post(new CAFSwipeControllerUpdateFirmwareSuccessNotifier(this));
                this.controller.isTransfering = false;
                return;
            }
        }
    }
}
