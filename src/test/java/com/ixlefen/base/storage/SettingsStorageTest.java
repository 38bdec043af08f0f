package com.ixlefen.base.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlefen.fanli.entity.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStorageTest {

    private SettingsStorage newStorage() {
        return new SettingsStorage(RuntimeEnvironment.getApplication()) {
        };
    }

    @Test
    public void valuesOutliveTheStorageObjectUntilRemoved() {
        SettingsStorage writer = newStorage();
        writer.putString("push_id", "abc");
        writer.putBoolean("user_login", true);

        SettingsStorage reader = newStorage();
        assertEquals("abc", reader.getString("push_id"));
        assertTrue(reader.getBoolean("user_login", false));

        reader.remove("push_id");
        reader.remove("user_login");
        assertEquals("", reader.getString("push_id"));
        assertFalse(reader.getBoolean("user_login", false));
    }

    @Test
    public void objectsAreStoredAsJsonAndNullReadsBackAsNull() {
        SettingsStorage storage = newStorage();
        UserInfoBean user = new UserInfoBean();
        user.setUserid("42");
        user.setSession_token("token");
        storage.putObject("user_info", user);

        UserInfoBean read = storage.getObject("user_info", UserInfoBean.class);
        assertEquals("42", read.getUserid());
        assertEquals("token", read.getSession_token());

        // UserPrefs.setUserInfo(null) stores logged-out this way.
        storage.putObject("user_info", null);
        assertNull(storage.getObject("user_info", UserInfoBean.class));
        assertNull(storage.getObject("never_stored", UserInfoBean.class));
    }
}
