/*
 * Runs on an AsyncTask background thread and turns the first Location passed to execute into a
 * list holding one two-float point, latitude then longitude. Any other locations passed are
 * ignored.
 */
package speedtest.internet;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Turns a found location into map points: one [latitude, longitude] point.
 */
public class LocationLookupTask extends AsyncTask<Location, String, ArrayList<ArrayList<Float>>> {

    public LocationLookupTask(Context context) {
        // Reading a location's coordinates needs no context.
    }

    @Override
    protected ArrayList<ArrayList<Float>> doInBackground(Location... locations) {
        ArrayList<ArrayList<Float>> points = new ArrayList<>();
        // At least one location must be passed, since only index 0 is read.
        Location location = locations[0];
        points.add(new ArrayList<>(Arrays.asList((float) location.getLatitude(), (float) location.getLongitude())));
        return points;
    }
}
