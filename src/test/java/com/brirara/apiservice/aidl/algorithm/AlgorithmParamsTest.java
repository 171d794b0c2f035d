package com.brirara.apiservice.aidl.algorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Default params (no block lists) cross a parcel without shifting what follows them. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmParamsTest {

    @Test
    public void defaultParamsSurviveAParcel() {
        Parcel parcel = Parcel.obtain();
        new AlgorithmParams().writeToParcel(parcel, 0);
        parcel.writeByteArray(new byte[]{1, 2});
        parcel.setDataPosition(0);

        AlgorithmParams read = AlgorithmParams.CREATOR.createFromParcel(parcel);

        assertNull(read.getByteBlocks());
        assertNull(read.getExtraBlocks());
        assertArrayEquals(new byte[]{1, 2}, parcel.createByteArray());
        parcel.recycle();
    }
}
