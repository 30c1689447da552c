// Stand-in for the Connect SDK's TV device: it connects when asked, and its MediaPlayer keeps the
// media that it was asked to play.
package com.connectsdk.device;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Connect SDK, where connecting reaches the TV and reports through listeners, this
 * stub's connect only sets a flag, and its player records media rather than sending it.
 */
public class ConnectableDevice {
    private final String ipAddress;
    private final String friendlyName;
    private final List<MediaInfo> playedMedia = new ArrayList<>();
    private boolean connected;

    private final MediaPlayer mediaPlayer = (mediaInfo, shouldLoop, listener) -> {
        if (!connected) {
            listener.onError(new ServiceCommandError("Device is not connected"));
            return;
        }
        playedMedia.add(mediaInfo);
        listener.onSuccess(new MediaPlayer.MediaLaunchObject());
    };

    public ConnectableDevice(String ipAddress, String friendlyName) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void connect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    public List<MediaInfo> getPlayedMedia() {
        return playedMedia;
    }

    public <T> T getCapability(Class<T> capability) {
        return capability.isInstance(mediaPlayer) ? capability.cast(mediaPlayer) : null;
    }
}
