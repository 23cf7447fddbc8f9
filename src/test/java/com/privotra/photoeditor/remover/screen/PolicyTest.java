/*
 * Opens the privacy policy screen with a plain intent and runs it through setup. It checks that
 * the screen's web view has JavaScript turned on and that the policy address is the last url the
 * view was asked to load.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.privotra.photoeditor.remover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy policy page, opened as Settings and VipPurchase open it. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @Test
    public void pageLoadsThePolicyWithJavaScript() {
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class)).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // The setting is read from the web view itself, so it holds whether the screen turns it on
        // before or after the load.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://policy-site.example/privacy", shadowOf(web).getLastLoadedUrl());
    }
}
