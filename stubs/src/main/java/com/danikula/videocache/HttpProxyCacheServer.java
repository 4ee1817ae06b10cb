/* Stand-in for danikula's video cache (com.danikula.videocache), which no registry here serves: only the members the app calls. */
package com.danikula.videocache;

import android.content.Context;

/** Caches nothing: the proxy URL of a video is the video's own URL. */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
