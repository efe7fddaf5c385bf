// Stand-in for Play services tasks (com.google.android.gms.tasks; the result type of the ML Kit stand-in, not served): failure callback.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
