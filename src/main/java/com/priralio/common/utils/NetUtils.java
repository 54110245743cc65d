/*
 * Fetches a news feed over HTTP and passes the parsed news list to a caller-supplied callback.
 * getNews checks connectivity, runs a blocking GET on an IO thread, then hands the body string to
 * onSuccess. There it is parsed with Gson into NewsResult, and the callback gets either onSucces
 * with getNews() or onError with null. When the device is not connected, neither callback is
 * invoked.
 */
package com.priralio.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.priralio.common.beans.NewsResult;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class NetUtils {

    private static String Tag = "NetUtils";
    public static String  API_GET_NEWS = "http://www.news-feed.example/news/book/news.json";


    /**
     * Receives the outcome of getNews; onSucces gets the news list, and every onError call in this
     * class passes null.
     */
    public interface ResponseCallBack {
        void onSucces(Object o);

        void onError(String errStr);

    }

    public static void getNews(final ResponseCallBack responseCallBack) {
        if (NetworkUtils.isConnected()) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() {
                    Log.i(Tag, "getNews onRequeset:" + API_GET_NEWS);
                    try {
                        return OkHttpUtils.get()
                                .url(API_GET_NEWS)
                                .build()
                                .execute()
                                .body()
                                .string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // An IOException ends here with null, which the empty check in onSuccess turns
                    // into onError(null).
                    return null;
                }

                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Log.i(Tag, "getNews onResponse:" + result);
                        try {
                            NewsResult newsResult = new Gson().fromJson(result, NewsResult.class);
                            // A null parse result and a thrown parse exception both end in
                            // onError(null).
                            if (newsResult != null) {
                                responseCallBack.onSucces(newsResult.getNews());
                                Log.i(Tag,"getNews onResponse result"+ newsResult.getNews());
                            } else {
                                responseCallBack.onError(null);
                                Log.i(Tag,"getNews onResponse result is null");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i(Tag,"getNews onResponse Exception"+e.getMessage());
                            responseCallBack.onError(null);
                        }
                    } else {
                        Log.i(Tag,"getNews onResponse is null");
                        responseCallBack.onError(null);
                    }
                }
            });
        }
    }


}
