/*
 * Checks DataCacheManager's round trip and expiry for one key. A missing entry reads as null; a
 * cached ApiEntity reads back. ageCache then rewrites the stored time stamp: at six days old the
 * entry is still returned, and at eight days it reads as null and its file under getCacheFile has
 * been deleted.
 */
package com.ixlefen.base.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.util.FileUtils;
import com.ixlefen.lib.social.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataCacheManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cachedObjectIsReadBackForSevenDaysThenDropped() throws Exception {
        assertNull(DataCacheManager.getCacheObject(context, "home", ApiEntity.class));

        assertTrue(DataCacheManager.cacheObject(context, "home", new ApiEntity<String>(200, "ok")));
        // Compared through toString, which yields "ok" for this entity.
        assertEquals("ok", DataCacheManager.getCacheObject(context, "home", ApiEntity.class).toString());

        ageCache("home", 6);
        assertEquals("ok", DataCacheManager.getCacheObject(context, "home", ApiEntity.class).toString());

        ageCache("home", 8);
        assertNull(DataCacheManager.getCacheObject(context, "home", ApiEntity.class));
        assertFalse(DataCacheManager.getCacheFile(context, "home").exists());
    }

    /**
     * Moves the cache entry's time stamp the given number of days into the past.
     */
    private void ageCache(String key, int days) throws Exception {
        File file = DataCacheManager.getCacheFile(context, key);
        DataCacheManager.CacheDataBean entry = JsonUtils.parseObject(FileUtils.readFile(file),
                DataCacheManager.CacheDataBean.class);
        // The stored time is in seconds, so days are converted to seconds: 6 days is 518400.
        entry.setCacheTime(System.currentTimeMillis() / 1000 - days * 24 * 60 * 60);
        // Written back as JSON so that the next get reads the aged time stamp.
        FileUtils.saveFile(file, JsonUtils.toJSONString(entry));
    }
}
