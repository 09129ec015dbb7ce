/*
 * Loads the excluded-package list and the type 0 style entries from the database into the shared
 * service fields. If the package is not excluded, it schedules WindowSetupTask on the main looper;
 * otherwise it shuts the service down. The database reads happen here, and window work is handed
 * to the main thread.
 */
package app.accessibility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;
import com.priverex.textstyle.fancyfonts.fancy.datastore.AppDatabase;

import app.db.FontItem;

public final class InitializeBubbleTask implements Runnable {
    public final FloatingBubbleService service;
    public final String packageName;

    public InitializeBubbleTask(FloatingBubbleService service, String packageName) {
        this.service = service;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        FloatingBubbleService service = this.service;
        String packageName = this.packageName;
        Context context = service.serviceInstance;
        service.excludedPackages = AppDatabase.getInstance(context).settingsDao().getAll();
        // If packageName is in the excluded list, the bubble is torn down and the service stops
        // instead.
        if(!service.excludedPackages.contains(packageName)){
            // Replaces the service's entries on every run; StyleListAdapter reads this same list.
            service.entries = AppDatabase.getInstance(context).textDecoratorDao().getByType(0);
            for (FontItem item : service.entries){
                // The first entry with isFav == 1 wins; if none, selectedIndex and currentEntry
                // keep their previous values.
                if(item.isFav == 1){
                    service.selectedIndex = item.id;
                    service.currentEntry = item;
                    break;
                }
            }
            // Window and view setup is posted to the main looper instead of being done on this
            // thread.
            new Handler(Looper.getMainLooper()).post(new WindowSetupTask(service));
        }else {
            service.removeViews();
            // The timeout is cancelled and the flag cleared before stopSelf.
            service.bubbleTimeout.cancel();
            service.timerActive = false;
            service.stopSelf();
        }
    }
}
