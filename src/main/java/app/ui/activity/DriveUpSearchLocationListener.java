/*
 * A single-method callback contract that receives a DriveUpSearchLocationActivity instance.
 */
package app.ui.activity;

import com.soldevex.feature.searchparking.ui.activity.DriveUpSearchLocationActivity;

public interface DriveUpSearchLocationListener {
    void onDriveUpSearchLocation(DriveUpSearchLocationActivity driveUpSearchLocationActivity);
}
