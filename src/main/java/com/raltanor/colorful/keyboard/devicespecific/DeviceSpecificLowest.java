package com.raltanor.colorful.keyboard.devicespecific;

/**
 * Devices below API 11 (Honeycomb).
 */
public class DeviceSpecificLowest implements DeviceSpecific {
    @Override
    public String getApiLevel() {
        return "DeviceSpecific_Lowest";
    }
}
