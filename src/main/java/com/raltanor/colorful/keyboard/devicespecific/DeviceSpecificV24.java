package com.raltanor.colorful.keyboard.devicespecific;

/**
 * Devices from API 24 on.
 */
public class DeviceSpecificV24 extends DeviceSpecificV19 {
    @Override
    public String getApiLevel() {
        return "DeviceSpecific_V24";
    }
}
