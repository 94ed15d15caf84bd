package com.raltanor.colorful.keyboard.devicespecific;

/**
 * What the keyboard may rely on for the device's Android version. mApp picks one implementation by
 * SDK level at start-up; each one names the lowest API level it covers.
 */
public interface DeviceSpecific {
    String getApiLevel();
}
