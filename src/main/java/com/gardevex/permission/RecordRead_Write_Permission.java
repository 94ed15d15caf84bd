/*
 * Reuses the audio permission layout and leaves the screen orientation to the system. At creation
 * it then asks the permission manager to request media and storage access for this activity.
 */
package com.gardevex.permission;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.raltanor.colorful.keyboard.R;
import com.permismsionManager.PermissionManagerKt;

public class RecordRead_Write_Permission extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_record_audio);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);


        PermissionManagerKt.requestMediaStorageLibPermission(this);


    }


}
