package com.eldevex.microatmsdk;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevex.microatmsdk.custom.CustomAlertDialog;
import com.eldevex.microatmsdk.data.GeneralResponse;
import com.eldevex.microatmsdk.utils.ConnectPos;
import com.eldevex.microatmsdk.utils.EldeVexException;
import com.eldevex.microatmsdk.utils.Globals;
import com.eldevex.microatmsdk.utils.HttpRequest;
import com.eldevex.microatmsdk.utils.Utils;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/**
 * One step of a transaction with the terminal: the screen connects it through ConnectPos, whose
 * callback (callSwipeTaskN / getKeys) runs the step. It starts with MicroAtmLoginScreen's extras
 * and ends with RESULT_OK, or shows the error and ends with it as MESSAGE (Utils.closeError).
 */
public abstract class PosActivity extends AppCompatActivity {

    /** The ConnectPos activity type of this screen. */
    protected abstract int activityType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eldevex_activity_pos);
        ((TextView) findViewById(R.id.tv_status_eldevex)).setText(getTitle());
        // ConnectPos calls back this screen's step method, chosen by activityType, once the
        // terminal is connected.
        new ConnectPos(this, activityType());
    }

    /** Runs the step off the main thread; it returns null when done, else the message to show. */
    protected void runStep(Callable<String> step) {
        new Thread(() -> {
            String error;
            try {
                // Runs off the main thread, since terminal and network calls block.
                error = step.call();
            } catch (EldeVexException e) {
                error = e.getDisplayMsg();
            } catch (Exception e) {
                Utils.logE(e);
                error = "" + e.getMessage();
            }
            final String message = error;
            runOnUiThread(() -> {
                // A step that already finished the screen, as the chip fallback does, must not set
                // a second result.
                if (isFinishing()) {
                    return;
                }
                if (message == null) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On error the screen stays open behind the dialog; closing it ends the step
                    // with the message.
                    new CustomAlertDialog(this, message, true).show();
                }
            });
        }).start();
    }

    /** POSTs to the merchant server; a failed call or a reply with status false throws its message. */
    protected <T extends GeneralResponse> T post(String path, JSONObject body, Class<T> type) throws Exception {
        // Every call carries the terminal serial and merchant id, replacing any such keys already
        // in body.
        body.put("deviceSerialNumber", Globals.posSerialNum);
        body.put("merchantUserId", getIntent().getStringExtra("MERCHANT_USERID"));
        String imei = getIntent().getStringExtra("IMEI");
        String superMerchantId = getIntent().getStringExtra("SUPER_MERCHANTID");
        Object reply = HttpRequest.postTransactionData(Utils.BASE_URL + path, body.toString(), this, type, imei, superMerchantId);
        if (reply == null) {
            // A null reply is reported through Globals.lastErrMsg.
            throw new EldeVexException(Globals.lastErrMsg, "");
        }
        T response = type.cast(reply);
        // A refusal throws like a transport failure, so steps only ever see accepted replies.
        if (!response.status) {
            throw new EldeVexException("" + response.message, "");
        }
        return response;
    }

    /** A terminal command that returned false. */
    protected String failed(boolean done, String what) {
        // null means success, as runStep expects.
        return done ? null : what + " failed on the terminal";
    }
}
