/* Stand-in for the OpenTok Android SDK (com.opentok.android), which cannot be had here: no video service is reached; only the members the app calls. */
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** This device's camera and microphone as sent into a session; its view is a plain dark view. */
public class PublisherKit {

    /** Told when this publisher's stream starts and stops in a session, or fails. */
    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    private final View view;
    private final boolean videoTrack;
    private PublisherListener listener;
    private boolean publishAudio = true;
    private boolean publishVideo = true;
    Stream stream;

    PublisherKit(Context context, boolean videoTrack) {
        this.videoTrack = videoTrack;
        this.publishVideo = videoTrack;
        view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    PublisherListener getPublisherListener() {
        return listener;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    /** Video is sent only when the publisher was built with a video track. */
    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo && videoTrack;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public View getView() {
        return view;
    }

    public Stream getStream() {
        return stream;
    }
}
