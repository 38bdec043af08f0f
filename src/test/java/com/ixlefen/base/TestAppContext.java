package com.ixlefen.base;

/**
 * Test-only application for tests that need AppContext.getInstance(). AppContext.onCreate runs the
 * signature check, which refuses this unsigned build, so onCreate does not call it.
 */
public class TestAppContext extends AppContext {

    @Override
    public void onCreate() {
    }

    @Override
    public String getAppName() {
        return "返利";
    }

    @Override
    public String getPreferenceName() {
        return "test";
    }

    @Override
    public int getNotificationIcon() {
        return 0;
    }

    @Override
    public int getLargeIcon() {
        return 0;
    }
}
