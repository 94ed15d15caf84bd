/*
 * Shows the audio permission layout and, as soon as the activity is created, asks the permission
 * manager to request the audio-recording permission for this activity.
 */
package com.gardevex.permission;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.raltanor.colorful.keyboard.R;
import com.permismsionManager.PermissionManagerKt;

public class RecordAudio_Permission extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_record_audio);
        PermissionManagerKt.requestAudioLibPermission(this);

    }

}
