/*
 * Test page built on MainActivity. It stores share and task result codes in lists instead of
 * acting on them, and counts the RefreshEvents that EventBus delivers.
 */
package com.aldetia.jointly;

import com.aldetia.jointly.main.activity.MainActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.RefreshEvent;

// 主页，记下分享、任务结果和收到的刷新事件
public class RecordingPage extends MainActivity {
    public final List<Integer> shareResults = new ArrayList<>();
    public final List<Integer> taskResults = new ArrayList<>();
    public int refreshes;

    @Override
    public void onShareResult(int resultCode) {
        shareResults.add(resultCode);
    }

    @Override
    public void onTaskResult(int resultCode) {
        taskResults.add(resultCode);
    }

    /**
     * EventBus calls this only while the page is registered as a subscriber.
     */
    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshes++;
    }
}
