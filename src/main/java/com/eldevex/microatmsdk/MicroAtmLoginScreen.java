/*
 * Drives the flow as a queue of screens. After the extras check and permission grant, login posts
 * the merchant credentials on a worker thread, then fills steps with the setup list followed by
 * the transaction list. nextStep launches the screen at index step with the caller's extras and
 * the index as request code. onActivityResult advances the index, rewrites the queue (skipping
 * setup for a known terminal, swapping in the swipe screen on fallback) or ends the activity.
 * Screens share their data through Globals and one stored preference.
 */
package com.eldevex.microatmsdk;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldevex.microatmsdk.custom.CustomDialog;
import com.eldevex.microatmsdk.data.MerchantMasterData;
import com.eldevex.microatmsdk.data.MicroAtmTransactionResponse;
import com.eldevex.microatmsdk.datacache.DataSource;
import com.eldevex.microatmsdk.utils.EldeVexException;
import com.eldevex.microatmsdk.utils.Globals;
import com.eldevex.microatmsdk.utils.HttpRequest;
import com.eldevex.microatmsdk.utils.Utils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entry of the micro-ATM SDK: a cash withdrawal (TYPE 2) or balance enquiry (TYPE 4) with a
 * Bluetooth terminal. It logs the merchant in, verifies the terminal, has a new one set up once
 * (EMV parameters, keys), then runs the transaction screens, each of which connects the terminal.
 * Result: RESULT_OK with the transaction extras (TRANS_STATUS false and MESSAGE on an error),
 * 101 when a permission is refused, RESULT_CANCELED when the user backs out.
 */
public class MicroAtmLoginScreen extends AppCompatActivity {

    /**
     * Result code returned when any runtime permission is refused or the request is interrupted.
     */
    public static final int RESULT_PERMISSION = 101;
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Preference key holding the serial number of the last terminal whose setup reached
     * LoadDukptActivity.
     */
    private static final String PREF_TERMINAL_READY = "TERMINAL_READY";

    /**
     * Order matters: each load step reads what an earlier step stored in Globals, so EMV
     * parameters come before the AID, key and tag loads, and keys come before the KEK, main key
     * and DUKPT. VendorVerifyActivity must stay first, since the skip in onActivityResult keeps
     * only the first entry.
     */
    private static final List<Class<?>> SETUP = Arrays.asList(VendorVerifyActivity.class, EmvAidParamsActivity.class,
            ClearCapkActivity.class, DownloadPukActivity.class, DownloadAidActivity.class, SetEmvTagActivity.class,
            GetKeysActivity.class, DecryptAndLoadKekActivity.class, LoadMainKeyActivity.class, LoadDukptActivity.class);
    /**
     * Runs after setup; SavePosTxnActivity needs the card and PIN block that the read and PIN
     * screens leave in Globals.cardDetails.
     */
    private static final List<Class<?>> TRANSACTION = Arrays.asList(RennetixStartProcessActivity.class,
            ReadCardActivity.class, InputPinActivity.class, SavePosTxnActivity.class);

    /**
     * The live queue. It is edited during the run, so it is built from the fixed lists rather than
     * being one of them.
     */
    private final List<Class<?>> steps = new ArrayList<>();
    /**
     * Index of the running screen and also its request code.
     */
    private int step;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eldevex_activity_pos);
        tvStatus = findViewById(R.id.tv_status_eldevex);
        Intent in = getIntent();
        // A missing TYPE reads as 0 and so fails the type check below.
        int type = in.getIntExtra("TYPE", 0);
        // Permissions are requested only when both extras checks pass, so an invalid request never
        // prompts the user.
        if (!Utils.isValidString(in.getStringExtra("MERCHANT_USERID")) || !Utils.isValidString(in.getStringExtra("MERCHANT_PASSWORD"))
                || !Utils.isValidString(in.getStringExtra("SUPER_MERCHANTID")) || !Utils.isValidString(in.getStringExtra("TXN_ID"))) {
            showError(getString(R.string.invalid_merchant));
        } else if (type != 2 && type != 4) {
            showError(getString(R.string.invalid_txn_type));
        } else {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions()) {
                // Collects only the permissions not yet granted, so the system prompt lists just
                // those.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
            }
            if (missing.isEmpty()) {
                login();
            } else {
                ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
            }
        }
    }

    private static String[] permissions() {
        // From Android 12, Bluetooth scan and connect are runtime permissions; earlier releases
        // need only fine location for Bluetooth discovery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request comes back with no results: nothing was granted
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One refused permission clears granted; for example, results {GRANTED, DENIED} give
            // false and the activity ends with 101.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            setResult(RESULT_PERMISSION);
            finish();
            return;
        }
        login();
    }

    private void login() {
        // A missing or switched-off adapter stops here with a dialog, before any network call.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            showError(getString(R.string.bluetooth_off));
            return;
        }
        tvStatus.setText(R.string.logging_in);
        Intent in = getIntent();
        // The network call runs off the main thread, and its outcome comes back as one message
        // string, null meaning success.
        new Thread(() -> {
            String error = null;
            try {
                JSONObject body = new JSONObject()
                        .put("merchantUserId", in.getStringExtra("MERCHANT_USERID"))
                        .put("merchantPassword", in.getStringExtra("MERCHANT_PASSWORD"))
                        .put("mobile", in.getStringExtra("MOBILE_NUMBER"))
                        .put("latitude", in.getDoubleExtra("LATITUDE", 0))
                        .put("longitude", in.getDoubleExtra("LONGITUDE", 0))
                        .put("manufacturer", in.getIntExtra("MICROATM_MANUFACTURER", 0));
                MerchantMasterData merchant = (MerchantMasterData) HttpRequest.postTransactionData(Utils.BASE_URL + "merchant/login",
                        body.toString(), this, MerchantMasterData.class, in.getStringExtra("IMEI"), in.getStringExtra("SUPER_MERCHANTID"));
                // A null reply means the HTTP layer failed and left its reason in
                // Globals.lastErrMsg; a reply with status false supplies its own message instead.
                if (merchant == null) error = Globals.lastErrMsg;
                else if (!merchant.status) error = "" + merchant.message;
                else Globals.merchantMasterData = merchant;
            } catch (EldeVexException e) {
                error = e.getDisplayMsg();
            } catch (Exception e) {
                error = "" + e.getMessage();
            }
            final String message = error;
            // Showing the error or starting the first screen has to happen back on the main
            // thread.
            runOnUiThread(() -> {
                if (message != null) {
                    showError(message);
                    return;
                }
                // The queue is filled from both lists and step is reset to 0, so the run starts at
                // VendorVerifyActivity.
                steps.addAll(SETUP);
                steps.addAll(TRANSACTION);
                step = 0;
                nextStep();
            });
        }).start();
    }

    private void nextStep() {
        // Past the last screen the transaction is over and the stored reply is returned; with the
        // full queue of 14 screens that happens at step 14, with the shortened queue of 5 at step
        // 5.
        if (step == steps.size()) {
            returnResult();
            return;
        }
        Class<?> screen = steps.get(step);
        // Every screen gets the caller's extras, and the request code ties its result back to this
        // index.
        startActivityForResult(new Intent(this, screen).putExtras(getIntent()), step);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result whose request code is not the current index belongs to no pending screen and is
        // dropped.
        if (requestCode != step) return;
        Class<?> screen = steps.get(step);
        if (resultCode == RESULT_OK) {
            // verifying connected the terminal: one set up before skips the rest of its setup
            if (screen == VendorVerifyActivity.class && Globals.posSerialNum != null
                    && Globals.posSerialNum.equals(new DataSource(this).shardPreferences.getValue(PREF_TERMINAL_READY))) {
                // Drops the other nine setup screens, leaving VendorVerifyActivity and the four
                // transaction screens; step then becomes 1, which points at
                // RennetixStartProcessActivity.
                steps.removeAll(SETUP.subList(1, SETUP.size()));
            }
            // The terminal is marked as set up only after the last setup screen succeeds, so an
            // interrupted setup is repeated in full next time.
            if (screen == LoadDukptActivity.class) new DataSource(this).shardPreferences.set(PREF_TERMINAL_READY, Globals.posSerialNum);
            step++;
            nextStep();
        } else if (data != null && data.getBooleanExtra("FALLBACK", false)) {
            // the card has no chip: swipe it instead
            steps.set(step, SwipeCardActivity.class);
            // step is not advanced: the swipe screen replaces the chip reader at the same index
            // and runs with the same request code, and InputPinActivity still follows it.
            nextStep();
        } else if (data != null && data.hasExtra("MESSAGE")) {
            // The failing screen has already shown its error; the message goes on to the caller as
            // a failed transaction.
            closeError(data.getStringExtra("MESSAGE"));
        } else {
            // Any other outcome, such as a screen left with back, cancels the whole flow.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void showError(String msg) {
        new CustomDialog(this, msg, true, false).show();
    }

    /** Ends the transaction with an error message for the caller. */
    public void closeError(String msg) {
        // Still RESULT_OK: the caller tells failure apart by TRANS_STATUS false, together with
        // MESSAGE, TXN_ID and the transaction type.
        Intent out = new Intent();
        out.putExtra("TRANS_STATUS", false);
        out.putExtra("MESSAGE", msg);
        out.putExtra("TXN_ID", getIntent().getStringExtra("TXN_ID"));
        out.putExtra("TRANS_TYPE", transType());
        setResult(RESULT_OK, out);
        finish();
    }

    private String transType() {
        // Any TYPE other than 2 maps to BE; onCreate lets only 2 and 4 through.
        return getIntent().getIntExtra("TYPE", 0) == 2 ? "CW" : "BE";
    }

    private void returnResult() {
        // Set by SavePosTxnActivity, the last screen of the queue, before this runs.
        MicroAtmTransactionResponse res = Globals.microAtmResponse;
        Intent out = new Intent();
        out.putExtra("TRANS_STATUS", res.status);
        out.putExtra("MESSAGE", res.message);
        out.putExtra("TRANS_AMOUNT", res.transAmount);
        out.putExtra("BALANCE_AMOUNT", res.balanceAmount);
        out.putExtra("RRN", res.rrn);
        // Falls back to the type derived from TYPE when the server sends none.
        out.putExtra("TRANS_TYPE", Utils.isValidString(res.transType) ? res.transType : transType());
        out.putExtra("TXN_ID", getIntent().getStringExtra("TXN_ID"));
        out.putExtra("FP_TRANS_ID", res.fpTransId);
        out.putExtra("CARD_NAME", res.cardName);
        out.putExtra("BANK_NAME", res.bankName);
        out.putExtra("CARD_TYPE", res.cardType);
        out.putExtra("TERMINAL_ID", res.terminalId);
        out.putExtra("RESPONSE_CODE", res.responseCode);
        out.putExtra("STATUS_CODE", res.statusCode);
        setResult(RESULT_OK, out);
        finish();
    }
}
