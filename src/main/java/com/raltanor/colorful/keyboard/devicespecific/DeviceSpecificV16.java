package com.raltanor.colorful.keyboard.devicespecific;

/**
 * Devices from API 16 on.
 */
public class DeviceSpecificV16 extends DeviceSpecificV14 {
    @Override
    public String getApiLevel() {
        return "DeviceSpecific_V16";
    }
}
