package com.raltanor.colorful.keyboard.devicespecific;

/**
 * Devices from API 19 on.
 */
public class DeviceSpecificV19 extends DeviceSpecificV16 {
    @Override
    public String getApiLevel() {
        return "DeviceSpecific_V19";
    }
}
