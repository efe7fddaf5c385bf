// Stand-in for Play services tasks (com.google.android.gms.tasks; the result type of the ML Kit stand-in, not served): completion callback.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
