/*
 * Robolectric tests of DirectIntroActivity's five pages, shown one at a time by alpha. Four taps
 * on next step currentStep from 1 to 4 without leaving the screen, and the fifth tap starts
 * HomeNewActivity and finishes the intro. The back button on the first page skips straight to
 * home. While the intro runs, the magic and PIP category lists are fetched from the resource
 * server and stored as JSON in shared preferences; the test decodes them with Gson.
 */
package com.privotra.photoeditor.remover.screen;

import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.app;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.idleUntil;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.nextScreen;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.open;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.screenOf;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.startedNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The five intro pages, next/skip to home, and the catalogue prefetch behind them. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @BeforeClass
    public static void startResourceServer() throws Exception {
        OnboardingTestSupport.startResourceServer();
    }

    @Before
    public void forgetPreviousApplication() throws Exception {
        OnboardingTestSupport.forgetPreviousApplication();
    }

    @Test
    public void fivePagesOfNextLeadHomeAndTheFrameListsArePrefetched() throws Exception {
        DirectIntroActivity intro = open(DirectIntroActivity.class);
        View next = intro.findViewById(R.id.btnNext_2);
        TextView nextText = intro.findViewById(R.id.tvSkip);
        // The index in this array equals currentStep, and only page 0 is visible at first.
        int[] pages = {R.id.step1, R.id.step2Layout, R.id.step3Layout, R.id.step4Layout, R.id.step5Layout};
        assertEquals(1f, intro.findViewById(pages[0]).getAlpha(), 0f);
        assertEquals(0f, intro.findViewById(pages[1]).getAlpha(), 0f);

        // Tracing the first pass: after one tap currentStep is 1, pages[0] has alpha 0 and
        // pages[1] has alpha 1; the fourth pass ends on pages[4].
        for (int page = 1; page <= 4; page++) {
            next.performClick();
            assertEquals(page, intro.currentStep);
            // startedNow returning null means no other screen has been started yet.
            assertNull("page " + (page + 1) + " stays in the intro", startedNow(intro));
            // After the slide only the new page shows.
            assertEquals(0f, intro.findViewById(pages[page - 1]).getAlpha(), 0f);
            assertEquals(1f, intro.findViewById(pages[page]).getAlpha(), 0f);
        }
        // On the last page the button shows a different string; it is compared by resource id so
        // the check holds in any locale.
        assertEquals(intro.getString(2131952282), nextText.getText().toString());

        // The fifth tap, made from the last page, leaves the intro.
        next.performClick();
        assertEquals(HomeNewActivity.class.getName(), screenOf(nextScreen(intro)));
        assertTrue(intro.isFinishing());

        // Meanwhile the magic and PIP category lists were fetched and cached for home.
        SharedPreferences resources = app().getSharedPreferences("my_resource_shared_prefernces", Context.MODE_PRIVATE);
        // The prefetch runs asynchronously and may still be in progress after home opens, so the
        // test waits until both keys exist.
        assertTrue(idleUntil(() -> resources.contains("key_Frame_Magic") && resources.contains("key_Frame_Pip")));
        // TypeToken.getParameterized builds the List<FrameMagicCategoryHomeModel> type, so Gson
        // creates model objects rather than maps.
        List<FrameMagicCategoryHomeModel> magic = new Gson().fromJson(resources.getString("key_Frame_Magic", null),
                TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType());
        List<FrameMagicCategoryHomeModel> pip = new Gson().fromJson(resources.getString("key_Frame_Pip", null),
                TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType());
        assertEquals("Love", magic.get(0).getName());
        assertEquals(2, magic.get(0).getListFrameItem().size());
        assertEquals("Glass", pip.get(0).getName());
    }

    @Test
    public void skipLeadsHomeFromTheFirstPage() throws Exception {
        DirectIntroActivity intro = open(DirectIntroActivity.class);

        // On the first page this button acts as skip.
        intro.findViewById(R.id.btnBack_2).performClick();

        Intent home = nextScreen(intro);
        assertEquals(HomeNewActivity.class.getName(), screenOf(home));
        assertTrue(intro.isFinishing());
    }
}
