/* Stand-in for MFlisar's ChangelogBuilder (com.michaelflisar.changelog), because that library is
   not served here. Only the members MainActivity calls: it reads the app's raw resource
   "changelog" (<changelog><release versionName versionCode><new/><bugfix/><info/></release>) and
   shows the releases from the minimum version on in an AlertDialog. */
package com.michaelflisar.changelog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.util.Xml;
import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import java.io.IOException;
import java.io.InputStream;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ChangelogBuilder {
    private static final String TAG = "ChangelogBuilder";

    private int minVersionToShow = 0;
    private String title = "Changelog";
    private String okButtonLabel;
    private boolean rateButton;
    private String rateButtonLabel = "Rate";

    /** Releases with a smaller versionCode are left out. */
    public ChangelogBuilder withMinVersionToShow(int minVersionToShow) {
        this.minVersionToShow = minVersionToShow;
        return this;
    }

    public ChangelogBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public ChangelogBuilder withOkButtonLabel(String okButtonLabel) {
        this.okButtonLabel = okButtonLabel;
        return this;
    }

    public ChangelogBuilder withRateButton(boolean rateButton) {
        this.rateButton = rateButton;
        return this;
    }

    public ChangelogBuilder withRateButtonLabel(String rateButtonLabel) {
        this.rateButtonLabel = rateButtonLabel;
        return this;
    }

    /**
     * Shows a plain AlertDialog of text and returns it, unlike the library, which shows its own
     * dialog fragment with a list of releases and returns that fragment.
     */
    public AlertDialog buildAndShowDialog(AppCompatActivity activity, boolean darkTheme) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                darkTheme ? R.style.Theme_AppCompat_Dialog_Alert : R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(title)
                .setMessage(readReleases(activity))
                .setPositiveButton(okButtonLabel != null ? okButtonLabel : activity.getString(android.R.string.ok), null);
        if (rateButton) {
            builder.setNeutralButton(rateButtonLabel, (dialog, which) -> rate(activity));
        }
        return builder.show();
    }

    /** One paragraph per release: its versionName, then one line per item. */
    private String readReleases(Context context) {
        Resources res = context.getResources();
        StringBuilder text = new StringBuilder();
        try (InputStream in = res.openRawResource(res.getIdentifier("changelog", "raw", context.getPackageName()))) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            boolean shown = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if (tag.equals("release")) {
                    shown = Integer.parseInt(parser.getAttributeValue(null, "versionCode").trim()) >= minVersionToShow;
                    if (shown) {
                        text.append(text.length() > 0 ? "\n\n" : "").append(parser.getAttributeValue(null, "versionName"));
                    }
                } else if (shown && (tag.equals("new") || tag.equals("bugfix") || tag.equals("info"))) {
                    text.append("\n• ").append(parser.nextText().trim());
                }
            }
        } catch (Resources.NotFoundException | IOException | XmlPullParserException | NumberFormatException ex) {
            Log.e(TAG, "Cannot read the changelog", ex);
        }
        return text.toString();
    }

    private static void rate(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException ex) {
            Log.w(TAG, "No store to rate the app", ex);
        }
    }
}
