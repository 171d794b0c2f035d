package com.eldevex.microatmsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Started with XMatmTxn's extras, the SDK asks for the terminal's permissions; a refusal ends with 101. */
@RunWith(RobolectricTestRunner.class)
public class MicroAtmLoginScreenTest {

    @Test
    public void refusedPermissionEndsWithPermissionResult() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, MicroAtmLoginScreen.class)
                .putExtra("MERCHANT_USERID", "M1001").putExtra("MERCHANT_PASSWORD", "1234")
                .putExtra("MOBILE_NUMBER", "9876543210").putExtra("AMOUNT_EDITABLE", false)
                .putExtra("TXN_ID", "ORD-1").putExtra("SUPER_MERCHANTID", "SM-1").putExtra("IMEI", "dev-1")
                .putExtra("LATITUDE", 28.61).putExtra("LONGITUDE", 77.20).putExtra("MICROATM_MANUFACTURER", 2)
                .putExtra("AMOUNT", "0").putExtra("REMARKS", "BE Txn").putExtra("TYPE", 4);
        MicroAtmLoginScreen activity = Robolectric.buildActivity(MicroAtmLoginScreen.class, intent).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        assertEquals(MicroAtmLoginScreen.RESULT_PERMISSION, shadowOf(activity).getResultCode());
    }
}
