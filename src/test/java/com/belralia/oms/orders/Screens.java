package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.StandIn;

import static org.robolectric.Shadows.shadowOf;

/** The next screen a screen starts, once the network answers that lead to it have arrived. */
final class Screens {
    private Screens() {
    }

    static Intent next(Activity from, Class<?> screen) {
        final Intent[] found = new Intent[1];
        StandIn.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
