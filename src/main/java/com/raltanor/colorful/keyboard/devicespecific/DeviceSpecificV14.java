package com.raltanor.colorful.keyboard.devicespecific;

/**
 * Devices from API 14 on.
 */
public class DeviceSpecificV14 extends DeviceSpecificV11 {
    @Override
    public String getApiLevel() {
        return "DeviceSpecific_V14";
    }
}
