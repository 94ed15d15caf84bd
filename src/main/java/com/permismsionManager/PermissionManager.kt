package com.permismsionManager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

// Runtime permission checks and requests. From Android 13 the media permissions replace storage.
// Request codes: 2 images/storage, 3 external storage, 4 audio files, 5 camera, 6 microphone.

private fun storagePermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

private fun audioPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

private fun granted(context: Context, permissions: Array<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

fun checkMediaStorageLibPermission(context: Context): Boolean = granted(context, storagePermissions())

fun requestMediaStorageLibPermission(activity: Activity) =
    ActivityCompat.requestPermissions(activity, storagePermissions(), 2)

fun checkMediaStorageExternalLibPermission(context: Context): Boolean = granted(context, storagePermissions())

fun requestMediaStorageExternalLibPermission(activity: Activity) =
    ActivityCompat.requestPermissions(activity, storagePermissions(), 3)

fun checkMediaAudioStorageLibPermission(context: Context): Boolean = granted(context, audioPermissions())

fun requestMediaAudioStorageLibPermission(activity: Activity) =
    ActivityCompat.requestPermissions(activity, audioPermissions(), 4)

fun checkCameraLibPermission(context: Context): Boolean = granted(context, arrayOf(Manifest.permission.CAMERA))

fun requestCameraLibPermission(activity: Activity) =
    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 5)

fun requestAudioLibPermission(activity: Activity) =
    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 6)
