package com.galvorio.bubblebubbles;

import static org.junit.Assert.assertSame;

import com.galvorio.bubblebubbles.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void start() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        new Device(activity);
        GdxGame game = (GdxGame) activity.getApplicationListener();
        assertSame(game.screenMenu, game.getScreen());
    }
}
