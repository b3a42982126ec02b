package com.garredex.tv;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Robolectric is the app's host here. Retrofit and OkHttp tell a device by the VM's name and only
 * then deliver the network callbacks on the main looper, as the app's code expects: the host
 * gives them a device's VM name before any test (surefire registers this listener).
 */
public class DeviceVmName extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        System.setProperty("java.vm.name", "Dalvik");
    }
}
