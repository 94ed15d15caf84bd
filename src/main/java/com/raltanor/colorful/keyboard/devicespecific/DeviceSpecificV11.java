package com.raltanor.colorful.keyboard.devicespecific;

/**
 * Devices from API 11 on.
 */
public class DeviceSpecificV11 extends DeviceSpecificLowest {
    @Override
    public String getApiLevel() {
        return "DeviceSpecific_V11";
    }
}
