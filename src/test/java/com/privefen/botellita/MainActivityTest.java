/*
 * Robolectric tests that start the app the way the launcher does, press its buttons and check what
 * the bottle animation, button labels, turn text, challenge text and sounds show afterwards. Each
 * test gets a freshly built MainActivity in the shared field. The helper reads the bottle's
 * current RotateAnimation so that a spin and the upright reset that follows it can be checked with
 * the same code.
 */
package com.privefen.botellita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.view.animation.RotateAnimation;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void startFromLauncher() throws Exception {
        // Robolectric decodes no media: the host tells it what the sounds are.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The class comes from the manifest's launch intent, so asSubclass throws if the launcher
        // activity is not a MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.privefen.botellita");
        activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(MainActivity.class), launch).setup().get();
    }

    @Test
    public void launcherOpensTheScreen() {
        assertEquals("Girar", activity.spinButton.getText().toString());
        // The tag is only an AdRequest if loadAd ran, because the stub AdView stores its request
        // there.
        assertTrue(activity.findViewById(R.id.adView).getTag() instanceof AdRequest);
        assertTrue(activity.spinSound != null && activity.challengeSound != null);
    }

    @Test
    public void spinTurnsTheBottleWithItsSound() {
        activity.spinButton.performClick();

        // The first spin animates from 0 to the random angle over 3600 ms.
        assertTurn(0, activity.rotationDegrees, 3600, "Va de Nuevo", "Si te señala cumple el Reto");
        assertTrue(activity.spinSound.isPlaying());
    }

    @Test
    public void nextPressSetsTheBottleUprightAndTheOneAfterSpinsAgain() {
        // The angle is random, so many rounds are run to cover it.
        for (int i = 0; i < 100; i++) {
            activity.spinButton.performClick();
            int degrees = activity.rotationDegrees;
            assertTrue(degrees >= 360 && degrees < 3960);
            activity.spinButton.performClick();
            // The second press turns the bottle from the leftover angle back upright. For example,
            // 1000 degrees goes from 280 to 360 over 360 ms.
            assertTurn(degrees % 360, 360, 360, "Girar", "Si te mueves Pierdes");
        }
    }

    @Test
    public void challengeButtonPlaysItsSoundAndCanShowEveryChallenge() {
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < 400; i++) {
            activity.challengeButton.performClick();
            shown.add(activity.challengeText.getText().toString());
        }
        assertTrue(activity.challengeSound.isPlaying());
        // This also fails if any text shown is not in the challenges array.
        assertEquals(new HashSet<>(Arrays.asList(activity.challenges)), shown);
    }

    private void assertTurn(float from, float to, long duration, String button, String turnText) {
        RotateAnimation turn = (RotateAnimation) activity.bottleImage.getAnimation();
        // RotateAnimation has no getters for its angles, so its private fields are read, and they
        // must match exactly.
        assertEquals(from, (float) getField(turn, "mFromDegrees"), 0);
        assertEquals(to, (float) getField(turn, "mToDegrees"), 0);
        assertEquals(duration, turn.getDuration());
        // fillAfter keeps the bottle at its final angle once the animation ends.
        assertTrue(turn.getFillAfter());
        assertEquals(button, activity.spinButton.getText().toString());
        assertEquals(turnText, activity.whoseTurnText.getText().toString());
    }
}
