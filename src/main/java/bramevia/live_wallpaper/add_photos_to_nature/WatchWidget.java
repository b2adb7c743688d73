/*
 * Home screen widget provider. On each update it gives every listed widget instance the widget
 * layout, where tapping the image view launches Main_Page.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class WatchWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.widget);
        Intent viewActivity=new Intent(context, Main_Page.class);
        // Request code 0 with flags 0 makes repeated updates get the matching existing
        // PendingIntent for the same Main_Page intent.
        PendingIntent pendingIntent= PendingIntent.getActivity(context, 0, viewActivity, 0);
        views.setOnClickPendingIntent(R.id.image, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

}
