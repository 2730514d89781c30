/*
 * Shows the package names from the publisher_apps string array as a plain list, and a tap sends a
 * VIEW intent for that package's Play Store details page; if nothing can open the page, the
 * activity closes itself.
 */
package com.galrelia.cutegirl.wallpapers.hd.girls.wallpaper;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// The publisher's other apps, listed in the app; a tap opens that app's Play page.
public class AppListActivity extends ListActivity {

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each array string is both the row's text and, in onListItemClick, the package id that goes
    // into the store URL.
    setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.publisher_apps)));
}

@Override
protected void onListItemClick(ListView l, View v, int position, long id) {
    // getItemAtPosition returns the string at the tapped row, so a tap on row 0 opens
    // "...details?id=" plus the first array entry.
    Intent x = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + l.getItemAtPosition(position)));
    // NO_HISTORY drops the store page from the back stack once the user leaves it, and
    // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
    x.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    try {
        startActivity(x);
    } catch (android.content.ActivityNotFoundException e) {
        // No activity resolves the URL, so the list closes instead of letting the exception end
        // the app.
        finish();
    }
}
}
