// Stand-in for Play services tasks (com.google.android.gms.tasks; the result type of the ML Kit stand-in, not served): success callback.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
