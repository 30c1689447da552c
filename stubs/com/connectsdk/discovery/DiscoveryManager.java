// Stand-in for the Connect SDK's discovery: it finds no TV by itself; its device list holds the
// devices that a test or a run adds.
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

import java.util.LinkedHashMap;
import java.util.Map;

public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static final DiscoveryManager INSTANCE = new DiscoveryManager();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();

    public static DiscoveryManager getInstance() {
        return INSTANCE;
    }

    public void registerDefaultDeviceTypes() {
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    /** Nothing is searched for: only added devices are listed. */
    public void start() {
    }

    public void addDevice(ConnectableDevice device) {
        devices.put(device.getIpAddress(), device);
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        return devices;
    }
}
