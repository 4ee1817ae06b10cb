/*
 * Lazily creates one HttpProxyCacheServer shared by all callers; only the first call's context
 * builds it.
 */
package app.invision.radbotreceiver.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class Proxy {
    private static HttpProxyCacheServer server;
    public static HttpProxyCacheServer getInstance(Context context){
        if (server == null){
            server = new HttpProxyCacheServer(context);
        }

        return server;
    }
}
