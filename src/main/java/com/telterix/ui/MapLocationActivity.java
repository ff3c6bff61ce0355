package com.telterix.ui;

import android.app.Activity;

/**
 * This screen is not in this part of the app; it only opens.
 */
public class MapLocationActivity extends Activity {
}
