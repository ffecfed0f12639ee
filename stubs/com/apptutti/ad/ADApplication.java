// Stand-in for the ad service's Application base class: it sets up no ad service.
package com.apptutti.ad;

import android.app.Application;

public class ADApplication extends Application {
}
