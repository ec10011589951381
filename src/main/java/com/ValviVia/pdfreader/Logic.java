/*
 * Opens documents from Unity-called static helpers, each taking the calling activity. A web
 * address opens through a system view intent, or inside WebviewActivity wrapped in a Google Docs
 * viewer link. A local PDF opens through a view intent, with the URI form chosen by Android
 * version. On creation the activity stores itself in a static context field.
 */
package com.ValviVia.pdfreader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.util.List;

public class Logic extends UnityPlayerActivity
{
    private static Context ctx;

    public void onCreate (Bundle savedInstanceState)
   {
        super.onCreate(savedInstanceState);
        ctx = this;
    }

    public static void OpenDocRemote(Activity curActivity, String docURL)
    {
        if (!docURL.startsWith("https://") && !docURL.startsWith("http://"))
        {
            docURL = "http://" + docURL;
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(docURL));
        // No ActivityNotFoundException handling here, so the exception reaches the caller when no
        // app can view the URI.
        curActivity.startActivity(i);
    }

    public static void OpenInGoogleDocs(Activity curActivity, String docURL)
    {
        Intent intent = new Intent(curActivity, WebviewActivity.class);
        // docURL is appended without encoding, so any "&" or "?" in it joins the viewer URL's own
        // query.
        String url = "https://docs.google.com/gview?embedded=true&url=" + docURL;
        intent.putExtra("url", url);
        curActivity.startActivity(intent);
    }


    public static void OpenDocLocal(Activity curActivity, String docPath)
        {
            File filePDF = new File(docPath);
            if(filePDF.exists())
            {
                Uri uriPath;
                final Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                // From Android N, file URIs cannot be shared with other apps, so a content URI is
                // built; the authority must equal the provider declared as package name plus
                // ".provider".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    uriPath = FileProvider.getUriForFile(UnityPlayer.currentActivity.getApplicationContext(), UnityPlayer.currentActivity.getPackageName() + ".provider", filePDF);
                    // Grant URI access to every activity that can view this PDF
                    shareIntent.setDataAndType(uriPath, "application/pdf");
                    // shareIntent only serves to find matching viewer apps, each granted read and
                    // write access before the separate openIntent launches.
                    List<ResolveInfo> resInfoList = UnityPlayer.currentActivity.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        UnityPlayer.currentActivity.grantUriPermission(packageName, uriPath, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                else
                {
                    uriPath = Uri.fromFile(filePDF);
                }

                Intent openIntent = new Intent(Intent.ACTION_VIEW);
                openIntent.setDataAndType(uriPath, "application/pdf");
                openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try
                {
                    curActivity.startActivity(openIntent);
                }
                catch (ActivityNotFoundException e)
                {
                    // A missing viewer, like a missing file below, is only logged; the caller gets
                    // no result or exception.
                    Log.i("PDFReader","Activity error = " + e.getMessage());
                }
            }
            else
            {
                Log.i("PDFReader","File not exists");
            }
        }


}
