/*
 * Robolectric tests call Logic's static open methods on a set-up Logic activity and check which
 * intent, if any, it then starts. opened() pops the next started intent off the shadow's queue, so
 * each open call is checked at once and a stray start cannot leak into a later assertion. Start is
 * a manual run driven by the url and path system properties.
 */
package com.ValviVia.pdfreader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogicTest
{
    private final Logic logic = Robolectric.buildActivity(Logic.class).setup().get();

    private static String opened(Activity activity)
    {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? "nothing" : intent.getAction() + " " + Uri.decode(intent.toUri(0));
    }

    @Test
    public void remoteAddsOnlyMissingScheme()
    {
        for (String url : new String[] {"a.org", "http://a.org", "https://a.org"})
        {
            Logic.OpenDocRemote(logic, url);
            assertEquals("android.intent.action.VIEW " + (url.contains("://") ? url : "http://" + url), opened(logic));
        }
    }

    @Test
    public void googleDocsLoadsViewer()
    {
        Logic.OpenInGoogleDocs(logic, "a.org");
        Intent intent = shadowOf(logic).getNextStartedActivity();
        // Launching WebviewActivity with the captured intent makes its WebView load the url extra,
        // exposing the viewer address built from it.
        WebView view = (WebView) shadowOf(Robolectric.buildActivity(WebviewActivity.class, intent).setup().get()).getContentView();
        assertEquals("https://docs.google.com/gview?embedded=true&url=a.org", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void localViewsOnlyExistingFile() throws Exception
    {
        File pdf = new File(logic.getCacheDir(), "d.pdf");
        pdf.createNewFile();
        Logic.OpenDocLocal(logic, pdf.getPath());
        assertEquals("android.intent.action.VIEW content://com.ValviVia.pdfreader.provider/root" + pdf.getCanonicalPath()
            + "#Intent;type=application/pdf;launchFlags=0x4000000;end", opened(logic));
        // A path that does not exist must start nothing.
        Logic.OpenDocLocal(logic, pdf.getPath() + "x");
        assertEquals("nothing", opened(logic));
    }

    // The README's start: Unity's part.
    @RunWith(RobolectricTestRunner.class)
    public static class Start
    {
        @Test
        public void start()
        {
            Robolectric.buildActivity(Logic.class).setup();
            // Read only after setup, since the stub assigns it in UnityPlayerActivity.onCreate.
            Activity unity = UnityPlayer.currentActivity;
            Logic.OpenDocRemote(unity, System.getProperty("url"));
            System.out.println(opened(unity));
            Logic.OpenInGoogleDocs(unity, System.getProperty("url"));
            System.out.println(opened(unity));
            Logic.OpenDocLocal(unity, System.getProperty("path"));
            System.out.println(opened(unity));
        }
    }
}
