package device;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Makes the device's id: a random UUID. With reuse set, the id made before is handed back.
 */
public class Cache {

    private String deviceId;

    @Inject
    public Cache() {
    }

    public synchronized String createDeviceId(boolean reuse) {
        if (!reuse || deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }
}
