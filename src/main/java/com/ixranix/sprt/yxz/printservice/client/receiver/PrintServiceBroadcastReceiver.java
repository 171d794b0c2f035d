/*
 * Relays a print service's broadcasts for three transports (USB, network and Bluetooth) into calls
 * on the shared PrinterInstance singleton, and answers each with a client broadcast. Each
 * transport has three service actions: start, end and parser data. A start runs the pre-print step
 * before replying, an end runs the post-print step before replying, and a parser-data broadcast
 * hands its "parserdata" bytes to the printer with a port index of 0, 1 or 2. Every branch logs
 * its progress both through XLog and to storage through IOUtils.writeStrToSD.
 */
package com.ixranix.sprt.yxz.printservice.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.printer.sdk.PrinterInstance;
import com.printer.sdk.utils.IOUtils;
import com.printer.sdk.utils.Utils;
import com.printer.sdk.utils.XLog;

/**
 * 只是写一个调用的DEMO，未按照协议对数据进行有效性处理
 */
public class PrintServiceBroadcastReceiver extends BroadcastReceiver {

    /**
     * Log tag passed to every XLog.i call in onReceive.
     */
    private static final String TAG = "yxz";

    //客户端，与Service端先后对应
    private static final String CLIENT_USB_PARSER_DATA_ACTION = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.usbep1_parser_data";
    //服务端，与客户端先后对应
    private static final String SERVICE_USB_START_PRINT_ACTION = "com.sprt.yxz.printservice.service.PrinterService.usbep1_start_print";
    /**
     * The USB end and parser-data actions are received from the service side; their client replies
     * are declared further down.
     */
    private static final String SERVICE_USB_END_PRINT_ACTION = "com.sprt.yxz.printservice.service.PrinterService.usbep1_end_print";
    private static final String SERVICE_USB_PARSER_DATA_ACTION = "com.sprt.yxz.printservice.service.PrinterService.usbep1_parser_data";

    //客户端，与Service端先后对应
    private static final String CLIENT_NET_START_PRINT_ACTION = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.net_start_print";
    /**
     * Network reply actions; each one answers the service action with the same suffix (start, end,
     * parser data).
     */
    private static final String CLIENT_NET_END_PRINT_ACTION = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.net_end_print";
    private static final String CLIENT_NET_PARSER_DATA_ACTION = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.net_parser_data";
    //服务端，与客户端先后对应
    private static final String SERVICE_NET_START_PRINT_ACTION = "com.sprt.yxz.printservice.service.PrinterService.net_start_print";
    /**
     * Network actions received from the service; onReceive matches each one to the reply of the
     * same suffix.
     */
    private static final String SERVICE_NET_END_PRINT_ACTION = "com.sprt.yxz.printservice.service.PrinterService.net_end_print";
    private static final String SERVICE_NET_PARSER_DATA_ACTION = "com.sprt.yxz.printservice.service.PrinterService.net_parser_data";

    //客户端，与Service端先后对应
    private static final String CLIENT_BT_START_PRINT_ACTION = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.bt_start_print";
    /**
     * Bluetooth reply actions, paired by suffix with the service actions below.
     */
    private static final String CLIENT_BT_END_PRINT_ACTION = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.bt_end_print";
    private static final String CLIENT_BT_PARSER_DATA_ACTION = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.bt_parser_data";
    //服务端，与客户端先后对应
    private static final String SERVICE_BT_START_PRINT_ACTION = "com.sprt.yxz.printservice.service.PrinterService.bt_start_print";
    /**
     * Bluetooth actions received from the service side.
     */
    private static final String SERVICE_BT_END_PRINT_ACTION = "com.sprt.yxz.printservice.service.PrinterService.bt_end_print";
    private static final String SERVICE_BT_PARSER_DATA_ACTION = "com.sprt.yxz.printservice.service.PrinterService.bt_parser_data";

    /**
     * USB start and end replies, declared apart from the USB parser-data reply; these two and the
     * service USB start action share the usbep1 suffix.
     */
    private static final String CLIENT_USB_START_PRINT_ACTION = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.usbep1_start_print";
    private static final String CLIENT_USB_END_PRINT_ACTION = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.usbep1_end_print";

    /**
     * Runs synchronously for each broadcast. An action that matches none of the nine service
     * actions falls through every branch and does nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Compares the action string to each service constant in turn; the first match decides the
        // transport and the step.
        if(intent.getAction().equals(SERVICE_USB_START_PRINT_ACTION)){
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据开始发送过来的广播(USB口)");
            IOUtils.writeStrToSD(context,"客户端 接收到一单数据开始发送过来的广播(USB口)");
            // This call returns before the reply is built, so the client start broadcast tells the
            // service that pre-print handling has finished.
            PrinterInstance.getPrinterInstance().doBeforePrint();//打印前操作处理

            // A new Intent carrying only the action; no extras are sent back to the service.
            Intent intent_client_usb_start_print = new Intent();
            intent_client_usb_start_print.setAction(CLIENT_USB_START_PRINT_ACTION);
            context.sendBroadcast(intent_client_usb_start_print);

            // Logged after sendBroadcast, so the message records that the reply was queued, not
            // that the service received it.
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() " +
                    "打印前操作处理完毕，发送广播给Service端(USB口)");
            IOUtils.writeStrToSD(context,"客户端 打印前操作处理完毕，发送广播给Service端(USB口)");
        }else if(intent.getAction().equals(SERVICE_USB_END_PRINT_ACTION)){
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据处理结束发送过来的广播(USB口)");
            IOUtils.writeStrToSD(context,"客户端 接收到一单数据处理结束发送过来的广播(USB口)");
            // Post-print handling must finish before the end reply below, which the service takes
            // as the end of this job.
            PrinterInstance.getPrinterInstance().doAfterPrint();//打印后操作处理

            // The end reply also carries no extras; the action alone tells the service which
            // transport finished.
            Intent intent_client_usb_end_print = new Intent();
            intent_client_usb_end_print.setAction(CLIENT_USB_END_PRINT_ACTION);
            context.sendBroadcast(intent_client_usb_end_print);

            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() " +
                    "一单打印后操作处理完毕，发送广播给Service端(USB口)");
            IOUtils.writeStrToSD(context,"客户端 一单打印后操作处理完毕，发送广播给Service端(USB口)");
        }else if(intent.getAction().equals(SERVICE_USB_PARSER_DATA_ACTION)){
            // The parser-data branch reads its payload from the "parserdata" byte-array extra set
            // by the service.
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到服务端传来的包含采集数据的广播(USB口)");
            IOUtils.writeStrToSD(context,"客户端 接收到服务端传来的包含采集数据的广播(USB口)");
            //从广播中获取到data的字节数组
            byte[] data = intent.getByteArrayExtra("parserdata");
            //data字节数组处理
            PrinterInstance.getPrinterInstance().doOnReceiveParserdata(0,data);//将参数1换为自己的打印端口序号
            // Logs the length and a hex dump of the whole array, so the log grows with the
            // payload; for USB this runs after the bytes were handed to the printer.
            IOUtils.writeStrToSD(context,"客户端 (USB口)采集到的数据长度：data.length:"+data.length+",data:"+Utils.bytesToHexString(data,data.length));

            // The reply is sent only after doOnReceiveParserdata returns, so the service learns
            // that this chunk has been consumed.
            Intent intent_client_usb_parser_data = new Intent();
            intent_client_usb_parser_data.setAction(CLIENT_USB_PARSER_DATA_ACTION);
            context.sendBroadcast(intent_client_usb_parser_data);
        }else if(intent.getAction().equals(SERVICE_NET_START_PRINT_ACTION)){
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据开始发送过来的广播(NET口)");
            IOUtils.writeStrToSD(context,"客户端 接收到一单数据开始发送过来的广播(NET口)");
            // Same pre-print step as the USB branch; the shared singleton does not tell transports
            // apart here.
            PrinterInstance.getPrinterInstance().doBeforePrint();

            // Network start reply, sent once doBeforePrint has returned.
            Intent intent_client_net_start_print = new Intent();
            intent_client_net_start_print.setAction(CLIENT_NET_START_PRINT_ACTION);
            context.sendBroadcast(intent_client_net_start_print);

            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() " +
                    "打印前操作处理完毕，发送广播给Service端(NET口)");
            IOUtils.writeStrToSD(context,"客户端 打印前操作处理完毕，发送广播给Service端(NET口)");
        }else if(intent.getAction().equals(SERVICE_NET_END_PRINT_ACTION)){
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据处理结束发送过来的广播(NET口)");
            IOUtils.writeStrToSD(context,"客户端 接收到一单数据处理结束发送过来的广播(NET口)");
            // Same post-print step as the USB and Bluetooth branches.
            PrinterInstance.getPrinterInstance().doAfterPrint();

            // Network end reply, sent after doAfterPrint returns.
            Intent intent_client_net_end_print = new Intent();
            intent_client_net_end_print.setAction(CLIENT_NET_END_PRINT_ACTION);
            context.sendBroadcast(intent_client_net_end_print);

            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() " +
                    "一单打印后操作处理完毕，发送广播给Service端(NET口)");
            IOUtils.writeStrToSD(context,"客户端 一单打印后操作处理完毕，发送广播给Service端(NET口)");
        }else if(intent.getAction().equals(SERVICE_NET_PARSER_DATA_ACTION)){
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到服务端传来的包含采集数据的广播(NET口)");
            IOUtils.writeStrToSD(context,"客户端 接收到服务端传来的包含采集数据的广播(NET口)");
            //从广播中获取到data的字节数组
            byte[] data = intent.getByteArrayExtra("parserdata");
            // For the network and Bluetooth ports the hex dump is written before the bytes reach
            // the printer, unlike the USB branch.
            IOUtils.writeStrToSD(context,"客户端 (NET口)采集到的数据长度：data.length:"+data.length+",data:"+Utils.bytesToHexString(data,data.length));
            //data字节数组处理
            PrinterInstance.getPrinterInstance().doOnReceiveParserdata(1,data);//将参数1换为自己的打印端口序号

            // Network parser-data reply, sent after the bytes have been passed on.
            Intent intent_client_net_parser_data = new Intent();
            intent_client_net_parser_data.setAction(CLIENT_NET_PARSER_DATA_ACTION);
            context.sendBroadcast(intent_client_net_parser_data);
        }else if(intent.getAction().equals(SERVICE_BT_START_PRINT_ACTION)){
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据开始发送过来的广播(BT口)");
            IOUtils.writeStrToSD(context,"客户端 接收到一单数据开始发送过来的广播(BT口)");
            // Pre-print step for a Bluetooth job, on the same singleton as the other ports.
            PrinterInstance.getPrinterInstance().doBeforePrint();

            // Bluetooth start reply; like the others it carries only its action.
            Intent intent_client_bt_start_print = new Intent();
            intent_client_bt_start_print.setAction(CLIENT_BT_START_PRINT_ACTION);
            context.sendBroadcast(intent_client_bt_start_print);

            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() " +
                    "打印前操作处理完毕，发送广播给Service端(BT口)");
            IOUtils.writeStrToSD(context,"客户端 打印前操作处理完毕，发送广播给Service端(BT口)");
        }else if(intent.getAction().equals(SERVICE_BT_END_PRINT_ACTION)){
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据处理结束发送过来的广播(BT口)");
            IOUtils.writeStrToSD(context,"客户端 接收到一单数据处理结束发送过来的广播(BT口)");
            // Post-print step for a Bluetooth job.
            PrinterInstance.getPrinterInstance().doAfterPrint();

            // Bluetooth end reply, sent once doAfterPrint returns.
            Intent intent_client_bt_end_print = new Intent();
            intent_client_bt_end_print.setAction(CLIENT_BT_END_PRINT_ACTION);
            context.sendBroadcast(intent_client_bt_end_print);

            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() " +
                    "一单打印后操作处理完毕，发送广播给Service端(BT口)");
            IOUtils.writeStrToSD(context,"客户端 一单打印后操作处理完毕，发送广播给Service端(BT口)");
        }else if(intent.getAction().equals(SERVICE_BT_PARSER_DATA_ACTION)){
            XLog.i(TAG,"客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到服务端传来的包含采集数据的广播(BT口)");
            IOUtils.writeStrToSD(context,"客户端 接收到服务端传来的包含采集数据的广播(BT口)");
            //从广播中获取到data的字节数组
            byte[] data = intent.getByteArrayExtra("parserdata");
            IOUtils.writeStrToSD(context,"客户端 (BT口)采集到的数据长度：data.length:"+data.length+",data:"+Utils.bytesToHexString(data,data.length));
            //data字节数组处理
            PrinterInstance.getPrinterInstance().doOnReceiveParserdata(2,data);//将参数1换为自己的打印端口序号

            // Bluetooth parser-data reply, the last branch; it answers the service after the chunk
            // has been handed over.
            Intent intent_client_bt_parser_data = new Intent();
            intent_client_bt_parser_data.setAction(CLIENT_BT_PARSER_DATA_ACTION);
            context.sendBroadcast(intent_client_bt_parser_data);
        }
    }
}
