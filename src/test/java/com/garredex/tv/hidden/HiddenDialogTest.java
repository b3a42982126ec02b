/*
 * Drives the hidden server menu through the main screen: eleven taps on the version text raise a
 * password dialog, and the typed password with its positive button opens HiddenDialog. A preset
 * picked there and confirmed is written to shared preferences, and then the process ends. The one
 * test uses an AppHost made fresh in setUp and stopped in tearDown. The stored server is read back
 * and compared with the Gson JSON of a ServerList set to the same preset.
 */
package com.garredex.tv.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The hidden server list: eleven taps on the menu's version, the password, a preset chosen and
 * confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class HiddenDialogTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theVersionsHiddenMenuSavesTheChosenServersAndEndsTheApp() {
        MainActivity main = host.startMain();
        // Eleven clicks in a row raise the password dialog, which getLatestAlertDialog below
        // expects to be the newest alert.
        for (int i = 0; i < 11; i++) {
            main.findViewById(R.id.txt_version).performClick();
        }
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("<hidden-menu-password>");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the host for 300 ms so that the HiddenDialog opened after the password check exists
        // before getLatestDialog reads it.
        host.run(300);

        HiddenDialog hidden = (HiddenDialog) ShadowDialog.getLatestDialog();
        // the stub's server is none of the presets
        assertTrue(((RadioButton) hidden.findViewById(R.id.rb_hidden_dev)).isChecked());
        // Picks the staging preset, so the server saved on confirm is expected to be the staging
        // one.
        hidden.findViewById(R.id.rb_hidden_stg).performClick();

        // confirm ends the process
        assertTrue(AppHost.exits(() -> hidden.findViewById(R.id.btn_hidden_confirm).performClick()));

        SharedPreferencesManager spm = new SharedPreferencesManager(host.app);
        // The expected value is built the same way as the stored one, a ServerList set to staging
        // and serialized by Gson, so the two JSON strings must match exactly.
        ServerList stg = new ServerList();
        stg.setStgServer();
        assertEquals(new Gson().toJson(stg), spm.getServer());
        // The flag must be set along with the JSON; false is the default when it is absent, so a
        // missing write fails here.
        assertTrue(spm.getPreferenceBoolean("PREF_SETTING_SERVER", false));
        assertTrue(main.isFinishing());
    }
}
