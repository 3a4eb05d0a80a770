/*
 * Plays a user through HGPreActivity, HGPreDlg and TermsActivity under Robolectric. Each test
 * builds a fresh launcher and clicks the dialog's views, then checks the stored agreement flag,
 * the queue of started activities and which activities finish. Robolectric gives every test a
 * fresh application, so each one starts unagreed. exits is shared with ScriptJobsTest for code
 * that calls System.exit.
 */
package com.cocos.game.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.talrodor.revive.Utils;
import com.zalvaza.dianzimuyu.heytap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class HGPreActivityTest {
    /** Runs the action with System.exit trapped, and tells whether it tried to exit. */
    public static boolean exits(Runnable action) {
        // A one-element array, because the anonymous class may capture only effectively final
        // locals yet must set the flag.
        boolean[] exited = {false};
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission keeps other checks, including the setSecurityManager(null)
            // in finally, from being denied, so only exit is intercepted.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                // Throwing stops System.exit from ending the JVM, and the exception unwinds out of
                // action.run into the catch below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } catch (SecurityException trapped) {
            // the exit that was trapped
        } finally {
            // Removed even when the action throws something else, so later code runs without the
            // trap.
            System.setSecurityManager(null);
        }
        return exited[0];
    }

    /**
     * setup() runs create through resume, so a dialog the activity opens while starting is already
     * showing when this returns.
     */
    private static Activity launch() {
        return Robolectric.buildActivity(HGPreActivity.class).setup().get();
    }

    private static boolean agreed(Activity activity) {
        return SharedInfoService.getInstance(activity).getIsAgreeProtocol();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so successive calls check successive
     * starts in order.
     */
    private static Intent assertStarted(Activity from, Class<?> activity) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void firstLaunchShowsTheAgreementDialog() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HGPreDlg && dialog.isShowing());
        assertEquals("《用户协议与隐私政策》", ((TextView) dialog.findViewById(R.id.tv_terms)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.btn_agree)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.btn_decline)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void agreeRecordsItStartsTheGameAndTheNextLaunchSkipsTheDialog() {
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // performClick runs the listener at once, so its effects can be asserted on the very next
        // line.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(agreed(activity));
        assertFalse(dialog.isShowing());
        assertStarted(activity, AppActivity.class);
        assertTrue(activity.isFinishing());

        Activity next = launch();
        // Getting the same dialog back shows that the second launch opened none, because the
        // agreement was stored by the first.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertStarted(next, AppActivity.class);
        assertTrue(next.isFinishing());
    }

    @Test
    public void declineFinishesAndExitsAndRecordsNothing() {
        Activity activity = launch();
        // Decline reaches System.exit, which is trapped, and the launcher must already be
        // finishing when control returns.
        assertTrue(exits(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_decline).performClick()));
        assertTrue(activity.isFinishing());
        assertFalse(agreed(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void termsLinkOpensTheTermsAndCloseReturnsToTheDialog() {
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_terms).performClick();
        Intent started = assertStarted(activity, TermsActivity.class);
        Activity terms = Robolectric.buildActivity(TermsActivity.class, started).setup().get();
        terms.findViewById(R.id.btn_close).performClick();
        assertTrue(terms.isFinishing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void permissionResultStartsTheGameOnlyForItsRequestCode() {
        HGPreActivity activity = (HGPreActivity) launch();
        // Request codes other than 100 start nothing; empty permission and result arrays are
        // enough for 100.
        activity.onRequestPermissionsResult(7, new String[0], new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertStarted(activity, AppActivity.class);
    }

    @Test
    public void gameScreenHandsItselfToUtils() {
        Activity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(game, Utils.mainActivity);
    }
}
