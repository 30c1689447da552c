// Stand-in for the Connect SDK's media player capability of a TV.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.command.ServiceCommandError;

public interface MediaPlayer {
    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    interface LaunchListener {
        void onSuccess(MediaLaunchObject mediaLaunchObject);

        void onError(ServiceCommandError error);
    }

    class MediaLaunchObject {
    }
}
