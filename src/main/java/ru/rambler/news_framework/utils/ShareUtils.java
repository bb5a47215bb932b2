/*
 * Starts Android intents for dialing, sending email and sharing plain text. sendEmail lists the
 * installed apps that accept a plain-text send. It pins an "android.email" package to the RFC 822
 * intent and offers other mail apps as extra chooser entries. setupEasyShareAction binds text to
 * the menu's share provider through setShareContent, and hides the share item when there is
 * nothing to share.
 */
package ru.rambler.news_framework.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ShareActionProvider;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.news_framework.R;

public class ShareUtils {

    private static final String TAG = ShareUtils.class.getName();
    private static final String TEXT_PLAIN = "text/plain";
    private static final String MESSAGE_RFC822 = "message/rfc822";

    public static void dial(Activity context, String number) {
        // The number is appended to "tel:" as given. ACTION_VIEW hands it to a dialer rather than
        // placing the call.
        Uri phoneNumber = Uri.parse("tel:" + number);
        final Intent dial = new Intent(Intent.ACTION_VIEW, phoneNumber);
        // startActivity throws ActivityNotFoundException if no app handles the intent, and the
        // exception is not caught here.
        context.startActivity(dial);
    }

    public static void sendEmail(Activity context, String label, String subject, String body) {
        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        // message/rfc822 narrows handlers to email clients, while the query below uses text/plain
        // to get a wider list that is then filtered by package name.
        emailIntent.setType(MESSAGE_RFC822);
        PackageManager pm = context.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType(TEXT_PLAIN);
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        List<Intent> intentList = new ArrayList<>();
        for (ResolveInfo aResInfo : resInfo) {
            String packageName = aResInfo.activityInfo.packageName;
            // "android.email" also contains "mail", so this test must come first. When several
            // packages match it, the last one found is pinned.
            if (packageName.contains("android.email")) {
                emailIntent.setPackage(packageName);
            } else if (packageName.contains("mail")) {
                // Each other mail app gets its own text/plain intent pinned to its package,
                // carrying the same subject and body.
                Intent intent = new Intent(Intent.ACTION_SEND).setType(TEXT_PLAIN).setPackage(packageName)
                        .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
                intentList.add(intent);
            }
        }
        // With other mail apps found, the chooser offers emailIntent plus those extras. With none,
        // emailIntent is started directly, pinned if a stock email app was found and otherwise
        // resolved by the system.
        if (!intentList.isEmpty()) {
            final Intent chooserIntent = Intent.createChooser(emailIntent, label);
            Intent initialIntents[] = intentList.toArray(new Intent[intentList.size()]);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
            context.startActivity(chooserIntent);
        } else {
            context.startActivity(emailIntent);
        }
    }

    /** @param text The text of shared message. */
    public static void setupEasyShareAction(@Nullable Menu menu, @Nullable String text) {
        if (menu != null) {
            MenuItem shareItem = menu.findItem(R.id.action_share);
            if (shareItem != null) {
                // The item's action provider must be the framework ShareActionProvider, or this
                // cast fails.
                ShareActionProvider shareAP = (ShareActionProvider) shareItem.getActionProvider();
                // A missing provider, or null or empty text, hides the item. A null menu or a menu
                // without action_share is left untouched.
                if (shareAP != null && text != null && !text.isEmpty()) {
                    setShareContent(shareAP, text);
                    shareItem.setVisible(true);
                } else {
                    shareItem.setVisible(false);
                }
            }
        }
    }

    public static void setShareContent(ShareActionProvider shareAP, String text) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType(TEXT_PLAIN);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareAP.setShareIntent(sharingIntent);
    }

}
